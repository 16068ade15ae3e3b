/*
 * Shows the stored countdown entries in a list the user can drag and swipe, lets them add, open,
 * edit or delete entries, and keeps home-screen widgets in step. onCreateView inflates and binds
 * the view once, then initData opens the "Compile" store, loads every row into compileDataList and
 * hands it to the adapter. Deletes, a resume after Constents.ISRESU is set, and outside calls to
 * updateList all go through the handler, which reloads the rows, filters them by the category
 * shown in title_tv and refreshes every widget. Picking a category in CompileTypeChangeActivity
 * returns through onActivityResult and filters the list again without reloading it.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.db.DBOperateDao;
import com.example.a14409.countdownday.entity.original.CompileType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.CompileActivity;
import com.example.a14409.countdownday.ui.activity.CompileTypeChangeActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.ui.activity.more.MoreActivity;
import com.example.a14409.countdownday.ui.adapter.MainRecyclerViewAdapter;
import com.example.a14409.countdownday.ui.constant.ADConstant;
import com.example.a14409.countdownday.ui.view.DeleteDialog;
import com.example.a14409.countdownday.utils.AppMarketUtil;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.example.a14409.countdownday.widght.MyDayWidget;
import com.example.a14409.countdownday.widght.UpdateWidgetService;
import com.example.a14409.countdownday.widght.WidgetBean;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.eventbus.Subscribe;
import com.snmi.sdk.AdView;
import com.snmi.sdk.BannerListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMovementListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MainFragment extends Fragment {
    /**
     * Request code for the category picker opened from the title; onActivityResult acts only on
     * results that carry it.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Cached root view, so inflation, binding and listener setup run only the first time
     * onCreateView is called and later calls return the same view.
     */
    private View mRootView;
    private final MainRecyclerViewAdapter mainRecyclerViewAdapter = new MainRecyclerViewAdapter();
    private CompileData compile;
    private SQLCreate sqlCreate;
    private DeleteDialog deleteDialog;
    private int list;


    ImageView iv_add;
    TextView title_tv;
    View title_menu;
    SwipeRecyclerView recyclerMain;
    private RecyclerView recyclerView;
    private ImageView head_portrait;
    LinearLayout ll_main;

    /**
     * Full, unfiltered set of rows from the store. The adapter holds this list itself after
     * initData, or a filtered copy after fillData; filtering never changes this list.
     */
    private List<CompileData> compileDataList = new ArrayList<>();
    /**
     * Read once in initData from the stored "is_open_ad" value, which defaults to false, and
     * decides whether the banner is shown.
     */
    private boolean isOpen;
    AdView rl_bannerView;

    //data更新
    private Handler handler = new Handler() {
        // The message's what value is ignored, so every message runs the same full reload, filter
        // and widget refresh.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reload must come first, because fillData filters compileDataList and
            // upDateWidget reflects the stored rows.
            compileDataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
            // Filters by the current title so the category on screen stays the same after a
            // reload.
            fillData(title_tv.getText().toString());
            upDateWidget();
        }
    };

    /**
     * Long-press handler on an item child: asks for confirmation, then deletes the row by
     * "compileid" and posts a reload through handler instead of editing the adapter, so both the
     * list and the widgets reflect the store.
     */
    private BaseQuickAdapter.OnItemChildLongClickListener onLongClickListener = new BaseQuickAdapter.OnItemChildLongClickListener() {
        @Override
        public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes the list the adapter currently shows, which may be filtered, so
            // the item has to come from the adapter and not from compileDataList.
            final CompileData _data = (CompileData) adapter.getItem(position);
            // The dialog cannot be cancelled, so it closes only through one of its two buttons;
            // the cancel button does nothing.
            new AlertDialog.Builder(getActivity()).setMessage("是否删除< " + _data.headline + " >这个提醒?").
                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sqlCreate.delete("compileid", _data);
                            SmToast.toast("删除成功");
                            handler.sendEmptyMessage(1);
                            MobclickAgent.onEvent(getContext(), "data_delete", _data.toString());
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setCancelable(false).create().show();
            return false;
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ll_main is looked up by hand because the binding does not set it. ButterKnife.bind must
        // run before setListener and initData, because both use the bound views.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_main, container, false);
            ll_main = mRootView.findViewById(R.id.ll_main);
            ButterKnife.bind(this, mRootView);
            setListener();
            initData();
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView subscribes once for each view
        // lifetime; onEvent(null) applies the current background straight away.
        LocalEvent.theme.register(this);
        onEvent(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalEvent.theme.unregister(this);
    }

    @Subscribe
    public void onEvent(String str) {
        if (mRootView != null) {
            ViewUtils.setBg(mRootView.findViewById(R.id.ll_main));
        }
    }

    private void setListener() {

        // The add button opens CompileActivity in type "0" mode with the whole unfiltered list. It
        // passes the current category as "defType" only when the title text is a name that
        // CompileType knows.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getActivity(), CompileActivity.class);
                intent.putExtra("type", "0");
                String str = title_tv.getText().toString();
                if (CompileType.hasName(str)) {
                    intent.putExtra("defType", str);
                }
                intent.putExtra("CompileData", (Serializable) compileDataList);
                startActivity(intent);
                MobclickAgent.onEvent(getContext(), "data_add");
            }
        });
        // Opens the category picker; its result comes back through onActivityResult with
        // REQUEST_CODE.
        title_tv.setOnClickListener(v -> CompileTypeChangeActivity.start(this, title_tv, REQUEST_CODE));
        title_menu.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MoreActivity.class));
            MobclickAgent.onEvent(MyApplication.getAppContext(), "btn_setting");
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for an OK result from the picker.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String text = data.getStringExtra("text");
            title_tv.setText(text);
            // Filters the rows already in memory and does not read the store again.
            fillData(text);
        }
    }

    /**
     * The title "倒计时" shows every row; any other text keeps only rows whose type equals it
     * exactly. For example, rows typed A, B, A under the title A give two rows. A new list is
     * always built, so compileDataList itself is never changed.
     */
    private void fillData(String text) {
        ArrayList<CompileData> _list = new ArrayList<>();
        if ("倒计时".equals(text)) {
            _list.addAll(compileDataList);
        } else {
            // Collections2.filter returns a live view of compileDataList, so it is copied into
            // _list before the adapter gets it.
            Collection<CompileData> result = Collections2.filter(compileDataList, new Predicate<CompileData>() {
                @Override
                public boolean apply(@Nullable CompileData input) {
                    return text.equals(input.type);
                }
            });
            for (CompileData c : result) {
                _list.add(c);
            }
        }

        mainRecyclerViewAdapter.setNewData(_list);
    }

    /**
     * The store must exist before the first load. The listeners must be attached before SetAdapter
     * installs the adapter. The adapter first gets the unfiltered list, whatever the title says.
     */
    private void initData() {
        setBackGround();
        sqlCreate = new SQLCreate(getActivity(), "Compile");
        compileDataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
        // Starts the widget update service as a foreground service each time the view is first
        // built.
        ContextCompat.startForegroundService(getActivity(),new Intent(getActivity(), UpdateWidgetService.class));
        isOpen = (boolean) SPUtil.get(getActivity(), "is_open_ad", false);
        Log.d("isopen", isOpen + "");
        if (isOpen) {
            rl_bannerView.setVisibility(View.VISIBLE);
            rl_bannerView.setAdListener(new BannerMonitor(ADConstant.BANNER_ONE, getActivity()));
        } else {
            rl_bannerView.setVisibility(View.GONE);
        }

        // Edit and delete come from the right-hand swipe menu built by mSwipeMenuCreator, not from
        // swiping the whole item.
        recyclerMain.setLongPressDragEnabled(true); // 长按拖拽
        recyclerMain.setItemViewSwipeEnabled(false); // 侧滑删除
        // 菜单点击监听。
        recyclerMain.setOnItemMenuClickListener(mItemMenuClickListener);
        recyclerMain.setOnItemMovementListener(mItemMovementListener);

        recyclerMain.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerMain.setOnItemMenuClickListener(mItemMenuClickListener);


        // Tapping an item child opens ShowActivity with that entry.
        mainRecyclerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final Object _data = adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ShowActivity.class);
                intent.putExtra("CompileData", (Serializable) _data);
                startActivity(intent);
                MobclickAgent.onEvent(getContext(), "data_enter", _data.toString());
            }
        });
        mainRecyclerViewAdapter.setOnItemChildLongClickListener(onLongClickListener);
        // Sets a vertical LinearLayoutManager, so mItemMovementListener allows dragging only up
        // and down.
        SetAdapter(recyclerMain, mainRecyclerViewAdapter, 2);
        mainRecyclerViewAdapter.setNewData(compileDataList);
    }

    public void setBackGround() {
    }

    /**
     * where is passed to openLoadAnimation as the animation type; initData passes 2.
     */
    private void SetAdapter(RecyclerView recyclerView, BaseQuickAdapter adapter, int where) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter.openLoadAnimation(where);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Constents.ISRESU is shared with other screens and is cleared before the work, so each
        // time it is set causes only one reload.
        if (Constents.ISRESU) {
            Constents.ISRESU = false;
            // The stored "addSize" value is raised from 2 to 3 before AppMarketUtil.goThirdApp
            // runs, so later resumes do not call it again unless the value goes back to 2.
            int size = (int) SPUtil.get(getActivity(), "addSize", 0);
            if (size == 2) {
                SPUtil.put(getActivity(), "addSize", 3);
                AppMarketUtil.goThirdApp(getActivity());
            }
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Only redraws the adapter's current data; it does not reload from the store.
     */
    public void refresh() {
        mainRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 更新桌面内容，保持与应用内数据相同
     * 此方法可以在数据更新的时候调用，比如增加、删除或者更改了某条记录的时候
     */
    public void upDateWidget() {
        // Rows with widget id -1 are not tied to a placed widget and are skipped; every other id
        // is redrawn through MyDayWidget.updateAppWidget.
        List<WidgetBean> widgetBeanList = DBOperateDao.getInstance(MyApplication.getAppContext()).alterAllWidgetData();

        Log.d("MyDayWidget", widgetBeanList.toString());
        for (WidgetBean widgetBean : widgetBeanList) {
            //判断当前WidgetItem是否对应一款Widget
            if (widgetBean.getWidgetId() != -1) {
                //随着你的数据的改变，Widget显示内容随之改变
                MyDayWidget.updateAppWidget(MyApplication.getAppContext(), AppWidgetManager.getInstance(MyApplication.getAppContext()), widgetBean.getWidgetId());
            }
        }

    }

    /**
     * Entry point for other classes to ask for the same reload, filter and widget refresh that the
     * handler runs.
     */
    public void updateList() {
        handler.sendEmptyMessage(1);
    }

    /**
     * Closes the open menu first. Only right-side menus are handled, and positions 0 and 1 match
     * the order in which mSwipeMenuCreator adds edit and then delete, so changing that order means
     * changing this switch too.
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                switch (menuPosition) {
                    case 0://编辑
                        Intent intent = new Intent(getActivity(), ShowActivity.class);
                        // The edit item opens ShowActivity with the entry, the same screen a tap
                        // on the item opens.
                        intent.putExtra("CompileData", mainRecyclerViewAdapter.getItem(adapterPosition));
                        getActivity().startActivity(intent);
                        break;
                    case 1://删除
                        // Same confirm, delete and reload flow as the long-press handler, applied
                        // to the item at adapterPosition in the current list.
                        final CompileData _data = mainRecyclerViewAdapter.getItem(adapterPosition);
                        new AlertDialog.Builder(getActivity()).setMessage("是否删除< " + _data.headline + " >这个提醒?").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        sqlCreate.delete("compileid", _data);
                                        SmToast.toast("删除成功");
                                        handler.sendEmptyMessage(1);
                                        MobclickAgent.onEvent(getContext(), "data_delete", _data.toString());
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setCancelable(false).create().show();

                        break;
                }
            }
        }
    };
    /**
     * RecyclerView的Item的Move事件监听。
     */
    private OnItemMovementListener mItemMovementListener = new OnItemMovementListener() {

        // Returns 0 for adapter position 0 and for the first row after any headers, so those rows
        // cannot be dragged. Other rows move along the scroll axis, or in all four directions in a
        // grid.
        @Override
        public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();
            if (position == 0) return 0;
            // 假如你有HeaderView，这里有HeaderView的情况下不能拖动
            if (position - recyclerMain.getHeaderCount() == 0) return 0;


            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so this check must come before the
            // linear one or grids would fall into the linear branch.
            if (manager instanceof GridLayoutManager) { // 网格布局。
                return ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (manager instanceof LinearLayoutManager) { // 线性布局。
                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) manager);
                if (linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
            }
            return 0;
        }

        // Swipe flags run across the scroll axis: left and right for vertical lists, up and down
        // for horizontal ones. The first row, and the first row after any headers, get 0.
        @Override
        public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();
            // 不管任何时候，第一个Item都不允许侧滑删除。
            if (position == 0) return 0;
            // 假如你有HeaderView，这里有HeaderView的情况下不能拖动
            if (position - recyclerMain.getHeaderCount() == 0) return 0;

            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = ((GridLayoutManager) manager);
                if (gridLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                } else {
                    return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
            } else if (manager instanceof LinearLayoutManager) { // 线性布局。
                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) manager);
                if (linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                } else {
                    return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
            }
            return 0;

        }
    };
    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Both items get the same width, taken from the dp_100 dimension in pixels, and fill
            // the row's height. Nothing is added to leftMenu, so only right-side menu clicks can
            // reach mItemMenuClickListener.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_100);

            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getActivity())
                    .setText("编辑")
                    .setBackground(getActivity().getResources().getDrawable(R.drawable.drawable_edit_bg))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setTextSize(19)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(swipeMenuItem); // 菜单1。

            SwipeMenuItem swipeMenuItem1 = new SwipeMenuItem(getActivity())
                    .setText("删除").setBackground(getActivity().getResources().getDrawable(R.drawable.drawable_delete_bg))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setTextSize(19)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(swipeMenuItem1);
        }
    };

    /**
     * Banner listener set in initData with a location id and context; every callback is empty, so
     * banner events cause nothing on this screen.
     */
    public class BannerMonitor implements BannerListener {
        private String locationID;
        private Context mContext;

        public BannerMonitor(String locationID, Context mContext) {
            this.locationID = locationID;
            this.mContext = mContext;
        }

        @Override
        public void bannerClosed() {

        }

        @Override
        public void bannerClicked() {

        }

        @Override
        public void bannerShown(String s) {

        }

        @Override
        public void noAdFound() {

        }

        @Override
        public void adpageClosed() {

        }

        @Override
        public void qtClicked(String s) {

        }
    }
}
