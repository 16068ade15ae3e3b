/*
 * Connects an inflated layout to a MineFragment. The constructor looks up twelve views by id and
 * stores each in the matching fragment field. Seven of those views also get a click listener that
 * forwards to the fragment's single onViewClicked method. unbind must be called once: it clears
 * the fields and detaches the listeners, and a second call throws. The seven clickable views are
 * also held here, so their listeners can still be removed after the fragment's fields are set to
 * null.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; null means the bindings have already been
   * cleared.
   */
  private MineFragment target;

  /**
   * Each of these seven fields keeps the untyped View that got a listener, so unbind can detach it
   * without going through target.
   */
  private View ivBackView;

  private View userAreaView;

  private View userGroupView;

  private View moreFeedbackView;

  private View moreAgreementUserView;

  private View moreAgreementServerView;

  private View moreCheckUpdateView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first and then cast for the field. The
    // description string names both the field and the method and goes into the error raised when
    // the id is missing from source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the tapped view, so onViewClicked has to
        // tell them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.titleMenu = Utils.findRequiredViewAsType(source, R.id.title_menu, "field 'titleMenu'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_area, "field 'userArea' and method 'onViewClicked'");
    target.userArea = Utils.castView(view, R.id.user_area, "field 'userArea'", RelativeLayout.class);
    userAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userGroup, "field 'userGroup' and method 'onViewClicked'");
    target.userGroup = Utils.castView(view, R.id.userGroup, "field 'userGroup'", RelativeLayout.class);
    userGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_feedback, "field 'moreFeedback' and method 'onViewClicked'");
    target.moreFeedback = Utils.castView(view, R.id.more_feedback, "field 'moreFeedback'", RelativeLayout.class);
    moreFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_user, "field 'moreAgreementUser' and method 'onViewClicked'");
    target.moreAgreementUser = Utils.castView(view, R.id.more_agreement_user, "field 'moreAgreementUser'", RelativeLayout.class);
    moreAgreementUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_server, "field 'moreAgreementServer' and method 'onViewClicked'");
    target.moreAgreementServer = Utils.castView(view, R.id.more_agreement_server, "field 'moreAgreementServer'", RelativeLayout.class);
    moreAgreementServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_check_update, "field 'moreCheckUpdate' and method 'onViewClicked'");
    target.moreCheckUpdate = Utils.castView(view, R.id.more_check_update, "field 'moreCheckUpdate'", RelativeLayout.class);
    moreCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llMain is bound but gets no listener, so it has no entry among the saved views.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Reading target into a local first lets the field be cleared before the views are released; a
    // second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets it drop its references to this view tree.
    target.ivBack = null;
    target.titleMenu = null;
    target.ivAdd = null;
    target.titleTv = null;
    target.userLogo = null;
    target.userArea = null;
    target.userGroup = null;
    target.moreFeedback = null;
    target.moreAgreementUser = null;
    target.moreAgreementServer = null;
    target.moreCheckUpdate = null;
    target.llMain = null;

    // Removing each listener stops the view from keeping alive the anonymous listener, which
    // captures target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    userAreaView.setOnClickListener(null);
    userAreaView = null;
    userGroupView.setOnClickListener(null);
    userGroupView = null;
    moreFeedbackView.setOnClickListener(null);
    moreFeedbackView = null;
    moreAgreementUserView.setOnClickListener(null);
    moreAgreementUserView = null;
    moreAgreementServerView.setOnClickListener(null);
    moreAgreementServerView = null;
    moreCheckUpdateView.setOnClickListener(null);
    moreCheckUpdateView = null;
  }
}
