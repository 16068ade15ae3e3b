/*
 * Connects MainFragment's package-visible view fields to the views in its inflated layout and
 * clears them again. The constructor looks up each id in source and fails if a view is missing or
 * has the wrong type. unbind sets the fields back to null.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;
import com.snmi.sdk.AdView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // title_menu is found as a plain View, without a type check, because the field's type is View.
    target.title_menu = Utils.findRequiredView(source, R.id.title_menu, "field 'title_menu'");
    target.recyclerMain = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'recyclerMain'", SwipeRecyclerView.class);
    target.rl_bannerView = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_bannerView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // target is set to null after the first unbind, so a second call throws here instead of
    // clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_add = null;
    target.title_tv = null;
    target.title_menu = null;
    target.recyclerMain = null;
    target.rl_bannerView = null;
  }
}
