/*
 * Binds DateComputeActivity's back, getDate, getDays and content views and sends clicks on the
 * first three to onViewClicked through debouncing listeners. With one argument the constructor
 * searches the window's decor view. Each required view is checked for presence and type, and a
 * mismatch throws. The clickable views are kept so unbind can detach their listeners, and unbind
 * throws if it is called twice.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class DateComputeActivity_ViewBinding  implements Unbinder {
  private DateComputeActivity target;

  /**
   * References used only by unbind to clear listeners after the activity fields are nulled.
   */
  private View backClickView;
  private View getDateClickView;
  private View getDaysClickView;

  public DateComputeActivity_ViewBinding(DateComputeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DateComputeActivity_ViewBinding(final DateComputeActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast to its field type, while the same untyped reference
    // receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getDate, "field 'getDate' and method 'onViewClicked'");
    target.getDate = Utils.castView(view, R.id.getDate, "field 'getDate'", RadioButton.class);
    getDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getDays, "field 'getDays' and method 'onViewClicked'");
    target.getDays = Utils.castView(view, R.id.getDays, "field 'getDays'", RadioButton.class);
    getDaysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // content gets no listener, so unbind only nulls its field.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DateComputeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.back = null;
    target.getDate = null;
    target.getDays = null;
    target.content = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    getDateClickView.setOnClickListener(null);
    getDateClickView = null;
    getDaysClickView.setOnClickListener(null);
    getDaysClickView = null;
  }
}
