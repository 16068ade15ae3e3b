/*
 * Connects MoreActivity to its layout with ButterKnife helpers. The constructor looks up each
 * required view by id, assigns countStyle and styleSelected on the activity, and puts a debouncing
 * click listener on fourteen rows that all forward to MoreActivity.click. Each clickable view is
 * also kept in a field so unbind can detach its listener. unbind may run only once, and a second
 * call throws IllegalStateException.
 */
package com.example.a14409.countdownday.ui.activity.more;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class MoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MoreActivity target;

  /**
   * Views that received click listeners, kept only so unbind can clear them.
   */
  private View countStyleView;
  private View backView;
  private View desktopView;
  private View remindStateView;
  private View remindTimeView;
  private View orderView;
  private View themeView;
  private View fontSizeView;
  private View serverView;
  private View feedbackView;
  private View agreementUserView;
  private View agreementServerView;
  private View checkUpdateView;
  private View desktopConfigView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in this
    // description string, when the id is absent; every listed id must therefore exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.count_style, "field 'countStyle' and method 'click'");
    target.countStyle = Utils.castView(view, R.id.count_style, "field 'countStyle'", RelativeLayout.class);
    countStyleView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has finished
    // posting, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // styleSelected gets no listener; taps are handled by its count_style row.
    target.styleSelected = Utils.findRequiredViewAsType(source, R.id.style_selected, "field 'styleSelected'", TextView.class);
    // From here on, the rows are bound only for clicks; click() tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_desktop, "method 'click'");
    desktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Tapping the remind row also reaches click(), separately from the switch listener installed
    // in setListener.
    view = Utils.findRequiredView(source, R.id.more_remind_state, "method 'click'");
    remindStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_remind_time, "method 'click'");
    remindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_order, "method 'click'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_theme, "method 'click'");
    themeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_fontsize, "method 'click'");
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_server, "method 'click'");
    serverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_feedback, "method 'click'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_user, "method 'click'");
    agreementUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_server, "method 'click'");
    agreementServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_check_update, "method 'click'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_desktop_config, "method 'click'");
    desktopConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countStyle = null;
    target.styleSelected = null;

    // Detaching each listener removes the views' reference to the activity held through the
    // anonymous listeners.
    countStyleView.setOnClickListener(null);
    countStyleView = null;
    backView.setOnClickListener(null);
    backView = null;
    desktopView.setOnClickListener(null);
    desktopView = null;
    remindStateView.setOnClickListener(null);
    remindStateView = null;
    remindTimeView.setOnClickListener(null);
    remindTimeView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    themeView.setOnClickListener(null);
    themeView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
    serverView.setOnClickListener(null);
    serverView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    agreementUserView.setOnClickListener(null);
    agreementUserView = null;
    agreementServerView.setOnClickListener(null);
    agreementServerView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    desktopConfigView.setOnClickListener(null);
    desktopConfigView = null;
  }
}
