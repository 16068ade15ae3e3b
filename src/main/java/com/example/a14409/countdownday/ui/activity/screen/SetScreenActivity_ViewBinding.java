/*
 * Binds SetScreenActivity's views into its fields and sends clicks on three views to its onClick.
 * The one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor finds each id under the given root and throws if a required view is missing or has
 * the wrong type. Every listener is a DebouncingOnClickListener. The three clickable views are
 * also kept here, so unbind can detach their listeners. unbind may run once per binding, and a
 * second call throws.
 */
package com.example.a14409.countdownday.ui.activity.screen;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class SetScreenActivity_ViewBinding  implements Unbinder {
  private SetScreenActivity target;

  /**
   * Kept only so unbind can remove the listeners; head_clean and head_sub have no field on the
   * activity, so this is the only reference held to them.
   */
  private View screenIconClickView;
  private View headCleanClickView;
  private View headSubClickView;

  public SetScreenActivity_ViewBinding(SetScreenActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public SetScreenActivity_ViewBinding(final SetScreenActivity target, View source) {
    this.target = target;

    View view;
    target.screen_now_time = Utils.findRequiredViewAsType(source, R.id.screen_now_time, "field 'screen_now_time'", TextView.class);
    target.screen_now_date = Utils.findRequiredViewAsType(source, R.id.screen_now_date, "field 'screen_now_date'", TextView.class);
    target.screen_msg_1_1 = Utils.findRequiredViewAsType(source, R.id.screen_msg_1_1, "field 'screen_msg_1_1'", TextView.class);
    target.screen_msg_2 = Utils.findRequiredViewAsType(source, R.id.screen_msg_2, "field 'screen_msg_2'", TextView.class);
    target.screen_msg_3 = Utils.findRequiredViewAsType(source, R.id.screen_msg_3, "field 'screen_msg_3'", TextView.class);
    target.screen_msg_4 = Utils.findRequiredViewAsType(source, R.id.screen_msg_4, "field 'screen_msg_4'", TextView.class);
    target.rl_head = Utils.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    // screen_icon is both stored on the activity and given a click listener, so the one found View
    // serves both.
    view = Utils.findRequiredView(source, R.id.screen_icon, "field 'screen_icon' and method 'onClick'");
    target.screen_icon = view;
    screenIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.screen_scroll = Utils.findRequiredViewAsType(source, R.id.screen_scroll, "field 'screen_scroll'", HorizontalScrollView.class);
    // head_clean is looked up only to attach the listener, which is why the description names a
    // method but no field.
    view = Utils.findRequiredView(source, R.id.head_clean, "method 'onClick'");
    headCleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_sub, "method 'onClick'");
    headSubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetScreenActivity target = this.target;
    // Clearing this.target first is what makes a repeated unbind hit this check instead of
    // dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screen_now_time = null;
    target.screen_now_date = null;
    target.screen_msg_1_1 = null;
    target.screen_msg_2 = null;
    target.screen_msg_3 = null;
    target.screen_msg_4 = null;
    target.rl_head = null;
    target.screen_icon = null;
    target.screen_scroll = null;

    // Listeners are removed from the stored views rather than from activity fields, because those
    // fields have just been set to null.
    screenIconClickView.setOnClickListener(null);
    screenIconClickView = null;
    headCleanClickView.setOnClickListener(null);
    headCleanClickView = null;
    headSubClickView.setOnClickListener(null);
    headSubClickView = null;
  }
}
