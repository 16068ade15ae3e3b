/*
 * Settings-style screen that opens the user group dialog, the user agreement and privacy policy
 * pages, an app upgrade check and the feedback screen. The view is inflated once and cached.
 * ButterKnife fills the @BindView fields and routes the five clickable rows to onViewClicked, and
 * the theme bus is subscribed for each view lifetime, as in MainFragment.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.ui.view.UserGroupDialog;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.CommonUtils;
import com.snmi.baselibrary.view.CommonPrivacyPolicyDialog;
import com.snmi.lib.ui.FeedBackActivity;
import com.tencent.bugly.beta.Beta;

public class MineFragment extends Fragment {

    @BindView(R.id.user_area)
    RelativeLayout userArea;
    @BindView(R.id.user_logo)
    ImageView userLogo;
    @BindView(R.id.userGroup)
    RelativeLayout userGroup;
    @BindView(R.id.more_agreement_user)
    RelativeLayout moreAgreementUser;
    @BindView(R.id.more_agreement_server)
    RelativeLayout moreAgreementServer;
    @BindView(R.id.more_check_update)
    RelativeLayout moreCheckUpdate;
    @BindView(R.id.more_feedback)
    RelativeLayout moreFeedback;
    ImageView ivBack;
    ImageView ivAdd;
    TextView titleTv;
    ImageView titleMenu;
    LinearLayout llMain;

    private View mRootView;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_mine, null);
            ButterKnife.bind(this, mRootView);
            initView(mRootView);
        }
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalEvent.theme.register(this);
        onEvent(null);
    }

    @Subscribe
    public void onEvent(String str) {
        if (mRootView != null) {
            ViewUtils.setBg(mRootView.findViewById(R.id.ll_main));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalEvent.theme.unregister(this);
        // unbinder is set in onCreateView, so this relies on onCreateView having run for this
        // view.
        unbinder.unbind();
    }


    private void initView(View root) {
    }

    /**
     * One handler for the five bound ids; it branches on the clicked view's id.
     */
    @OnClick({R.id.userGroup, R.id.more_agreement_user, R.id.more_agreement_server, R.id.more_check_update, R.id.more_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userGroup:
                final UserGroupDialog commentDialog = new UserGroupDialog(getActivity(), R.style.image_dialog);
                commentDialog.show();
                break;
            case R.id.more_agreement_user:
                // The agreement page is started inside the Runnable given to
                // CommonPrivacyPolicyDialog.ReqLink, so it opens only when ReqLink runs that
                // Runnable.
                CommonPrivacyPolicyDialog.ReqLink(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.startPrivacyActivity(getActivity(), "用户协议");

                    }
                });

                break;
            case R.id.more_agreement_server:
                CommonPrivacyPolicyDialog.ReqLink(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.startPrivacyActivity(getActivity(), "隐私政策");

                    }
                });
                break;
            case R.id.more_check_update:
                // Starts an app upgrade check through Beta when the row is tapped.
                Beta.checkAppUpgrade(true, false);
                break;

            case R.id.more_feedback:
                // Opens the feedback screen from the shared library.
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            default:
                break;
        }
    }
}
