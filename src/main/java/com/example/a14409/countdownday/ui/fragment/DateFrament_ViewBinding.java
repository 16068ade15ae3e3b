/*
 * Connects DateFrament's view fields to the views in a given layout, and routes taps on the date
 * text and the date row to its onViewClicked. The constructor looks up each id in source, casts
 * the view to the field's type and assigns it; unbind clears those fields and both click
 * listeners. One instance serves one bind, and unbind may succeed only once per instance.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class DateFrament_ViewBinding implements Unbinder {
  private DateFrament target;

  /**
   * Kept, like llDateClickView, only so that unbind can detach the listener set on it.
   */
  private View dateClickView;

  private View llDateClickView;

  @UiThread
  public DateFrament_ViewBinding(final DateFrament target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent; the same view is
    // then cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    dateClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before passing the view to
    // onViewClicked, which tells the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are found and cast in one step.
    target.beforeDay = Utils.findRequiredViewAsType(source, R.id.before_day, "field 'beforeDay'", EditText.class);
    target.beforeDate = Utils.findRequiredViewAsType(source, R.id.before_date, "field 'beforeDate'", TextView.class);
    target.afterDay = Utils.findRequiredViewAsType(source, R.id.after_day, "field 'afterDay'", EditText.class);
    target.afterDate = Utils.findRequiredViewAsType(source, R.id.after_date, "field 'afterDate'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.weekBefore = Utils.findRequiredViewAsType(source, R.id.week_before, "field 'weekBefore'", TextView.class);
    target.llDateBefore = Utils.findRequiredViewAsType(source, R.id.ll_date_before, "field 'llDateBefore'", LinearLayout.class);
    target.weekAfter = Utils.findRequiredViewAsType(source, R.id.week_after, "field 'weekAfter'", TextView.class);
    target.llDateAfter = Utils.findRequiredViewAsType(source, R.id.ll_date_after, "field 'llDateAfter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateFrament target = this.target;
    // target is nulled by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.beforeDay = null;
    target.beforeDate = null;
    target.afterDay = null;
    target.afterDate = null;
    target.llMain = null;
    target.week = null;
    target.llDate = null;
    target.weekBefore = null;
    target.llDateBefore = null;
    target.weekAfter = null;
    target.llDateAfter = null;

    // Removing the listeners drops their captured reference to target, so these views no longer
    // refer to the fragment.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    llDateClickView.setOnClickListener(null);
    llDateClickView = null;
  }
}
