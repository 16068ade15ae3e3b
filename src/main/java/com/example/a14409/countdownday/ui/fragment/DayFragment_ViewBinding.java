/*
 * Binds DayFragment's fields to views in a given layout: two date texts, their two rows, a days
 * text, two weekday texts and the main layout. Four of them, srcDate, dstDate, llSrc and llDst,
 * receive click listeners that all call the same target.onViewClicked with the tapped view, so
 * that method must tell them apart by id. unbind nulls each field, detaches the four listeners and
 * throws if called a second time.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class DayFragment_ViewBinding implements Unbinder {
  private DayFragment target;

  /**
   * These four references exist only so that unbind can remove the listeners set on them.
   */
  private View srcDateClickView;

  private View dstDateClickView;

  private View llSrcClickView;

  private View llDstClickView;

  /**
   * Construction sets listeners on views and is marked for the main thread.
   */
  @UiThread
  public DayFragment_ViewBinding(final DayFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once with findRequiredView, which fails with the given
    // description if the id is absent, then cast into its field and given a listener, so the field
    // and the listener share one view.
    view = Utils.findRequiredView(source, R.id.src_date, "field 'srcDate' and method 'onViewClicked'");
    target.srcDate = Utils.castView(view, R.id.src_date, "field 'srcDate'", TextView.class);
    srcDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dst_date, "field 'dstDate' and method 'onViewClicked'");
    target.dstDate = Utils.castView(view, R.id.dst_date, "field 'dstDate'", TextView.class);
    dstDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are fetched and cast in one step.
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.weekSrc = Utils.findRequiredViewAsType(source, R.id.week_src, "field 'weekSrc'", TextView.class);
    target.weekDst = Utils.findRequiredViewAsType(source, R.id.week_dst, "field 'weekDst'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_src, "field 'llSrc' and method 'onViewClicked'");
    target.llSrc = Utils.castView(view, R.id.ll_src, "field 'llSrc'", LinearLayout.class);
    llSrcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dst, "field 'llDst' and method 'onViewClicked'");
    target.llDst = Utils.castView(view, R.id.ll_dst, "field 'llDst'", LinearLayout.class);
    llDstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DayFragment target = this.target;
    // The bindings can be cleared only once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srcDate = null;
    target.dstDate = null;
    target.days = null;
    target.weekSrc = null;
    target.weekDst = null;
    target.llMain = null;
    target.llSrc = null;
    target.llDst = null;

    // Clearing each listener releases the captured target, so these views no longer refer to the
    // fragment.
    srcDateClickView.setOnClickListener(null);
    srcDateClickView = null;
    dstDateClickView.setOnClickListener(null);
    dstDateClickView = null;
    llSrcClickView.setOnClickListener(null);
    llSrcClickView = null;
    llDstClickView.setOnClickListener(null);
    llDstClickView = null;
  }
}
