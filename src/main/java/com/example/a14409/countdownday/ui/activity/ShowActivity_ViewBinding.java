/*
 * Fills ShowActivity's annotated view fields by looking up each id in a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity's window decor view as the root.
 * findRequiredView and findRequiredViewAsType throw if an id is missing or of the wrong type, so
 * the layout must contain every bound view.
 */
package com.example.a14409.countdownday.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class ShowActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private ShowActivity target;

  @UiThread
  public ShowActivity_ViewBinding(ShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowActivity_ViewBinding(ShowActivity target, View source) {
    this.target = target;

    target.showBack = Utils.findRequiredViewAsType(source, R.id.show_back, "field 'showBack'", ImageView.class);
    target.modification = Utils.findRequiredViewAsType(source, R.id.modification, "field 'modification'", ImageView.class);
    target.bgModification = Utils.findRequiredViewAsType(source, R.id.bg_modification, "field 'bgModification'", ImageView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'showName'", TextView.class);
    target.showDay = Utils.findRequiredViewAsType(source, R.id.show_day, "field 'showDay'", TextView.class);
    target.showTime = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'showTime'", TextView.class);
    target.showDayState = Utils.findRequiredViewAsType(source, R.id.show_day_state, "field 'showDayState'", TextView.class);
    target.showSpace = Utils.findRequiredView(source, R.id.show_space, "field 'showSpace'");
    target.showBg = Utils.findRequiredViewAsType(source, R.id.show_bg, "field 'showBg'", ImageView.class);
    target.showSave = Utils.findRequiredView(source, R.id.show_save, "field 'showSave'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.showShare = Utils.findRequiredViewAsType(source, R.id.show_share, "field 'showShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowActivity target = this.target;
    // A second unbind is rejected instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity's fields from holding views after unbinding.
    target.showBack = null;
    target.modification = null;
    target.bgModification = null;
    target.showName = null;
    target.showDay = null;
    target.showTime = null;
    target.showDayState = null;
    target.showSpace = null;
    target.showBg = null;
    target.showSave = null;
    target.textView = null;
    target.titleBar = null;
    target.showShare = null;
  }
}
