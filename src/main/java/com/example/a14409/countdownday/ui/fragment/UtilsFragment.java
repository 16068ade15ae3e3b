/*
 * Shows a two-column staggered grid of tool entries, each an icon and a title, and repaints its
 * root background whenever a String is posted to LocalEvent.theme. The view tree is inflated and
 * filled only on the first onCreateView and is cached in mRootView; later calls bind ButterKnife
 * again to the same tree. onViewCreated registers for theme events and applies the current
 * background at once. onDestroyView unregisters and releases the binding, so the two must stay
 * paired.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.util.UtilBean;
import com.example.a14409.countdownday.ui.adapter.UtilsAdapter;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class UtilsFragment extends Fragment {
    /**
     * Filled by ButterKnife binding and, for recyclerUtil, again by findViewById in initView.
     */
    RecyclerView recyclerUtil;
    LinearLayout llMain;
    private View mRootView;
    Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The root view is inflated once and reused on later calls
      if (mRootView == null) {
          // Inflated without a parent; the caller attaches the returned view.
          mRootView = inflater.inflate(R.layout.fragment_util, null);
          // This binding fills the fields before initView uses the layout.
          ButterKnife.bind(this, mRootView);
          initView(mRootView);

      }
      // Runs on every call, reuse included, so unbinder always holds the binding that
      // onDestroyView will release.
      unbinder = ButterKnife.bind(this, mRootView);
      return mRootView;
  }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is undone in onDestroyView; because the view is kept, the next
        // onViewCreated registers again.
        LocalEvent.theme.register(this);
        // Calling the handler directly with null applies the background now instead of waiting for
        // the first theme event.
        onEvent(null);
    }

    /**
     * Guava EventBus calls this for every String posted to the bus; the message text is ignored
     * and only triggers a repaint.
     */
    @Subscribe
    public void onEvent(String msg) {
        // The check covers a call made before onCreateView has inflated the view.
        if (mRootView != null) {
            ViewUtils.setBg(mRootView.findViewById(R.id.ll_main));
        }
    }



    @Override
    public void onDestroyView() {
      super.onDestroyView();
        LocalEvent.theme.unregister(this);
        unbinder.unbind();
    }

    /**
     * Filled only by initView, which runs once per fragment instance because of the mRootView
     * check, so entries are not added twice.
     */
    private List<UtilBean> list = new ArrayList<>();
    private void initView(View view) {
        // titles and drawables are paired by index and must have the same length; the loop runs
        // over titles, so a shorter drawables array would throw.
        String titles[] = {"日期计算器", "计时器", "日历"};
        int drawables[] = {R.mipmap.calculator, R.mipmap.timer, R.mipmap.calendar};
        for (int i = 0; i < titles.length; i++) {
            list.add(new UtilBean(drawables[i],titles[i]));
        }
        recyclerUtil = view.findViewById(R.id.recycler_util);
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerUtil.setLayoutManager(staggeredGridLayoutManager);
        UtilsAdapter utilsAdapter = new UtilsAdapter(getActivity(), list);
        recyclerUtil.setAdapter(utilsAdapter);

    }
}
