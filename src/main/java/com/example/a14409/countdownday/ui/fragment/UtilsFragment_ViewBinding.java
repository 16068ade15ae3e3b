/*
 * Binds recyclerUtil and llMain of a UtilsFragment from an inflated view, failing if either id is
 * missing or has the wrong type. unbind nulls both fields and may be called once; a second call
 * throws because target is already null.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class UtilsFragment_ViewBinding implements Unbinder {
  private UtilsFragment target;

  public UtilsFragment_ViewBinding(UtilsFragment target, View source) {
    this.target = target;

    target.recyclerUtil = Utils.findRequiredViewAsType(source, R.id.recycler_util, "field 'recyclerUtil'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UtilsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerUtil = null;
    target.llMain = null;
  }
}
