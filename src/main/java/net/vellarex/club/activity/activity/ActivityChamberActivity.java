/*
 * Shows the activities of one chamber. initData reads the chamber key, name and logo from the
 * intent and asks ActivityPresenter for the chamber's activities. When the "Get_Chamber_Activity"
 * page data arrives, onBind adds either the list fragment or an empty-state fragment, and shows or
 * hides the share button and background to match. Tapping share goes through
 * LoginUtils.goLoginPage. Its callback builds the two WeChat share options on first use and opens
 * the share page. The share listener then formats text from the user's nickname and the chamber
 * name and sends a chamber link to chats or to moments.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.FragmentUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.fragment.ActivityChamberFragment;
import net.vellarex.club.activity.fragment.ActivityChamberFragmentEmpty;
import net.vellarex.club.commonactivity.bean.ActivityHotInfo;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.commonchamber.intent.ChamberIntents;

/**
 * Describe：商会会议页面
 */
public class ActivityChamberActivity extends BaseActivity<CommonHolder> {

    /**
     * Built on the first share tap and reused after that.
     */
    private List<ShareItemInfo> mShareItemInfoList;
    /**
     * Chamber key from the intent; used for the list request, the list fragment and both share
     * calls.
     */
    private String mCKey;
    private String mChamberName;
    private String mChamberLogo;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.activity_activity_chamber;
    }

    @Override
    public void initLayout() {
        // The background image shows until data arrives and is hidden once the list has records.
        $(R.id.iv_service_bottom_second_bg).image(Background_Url);
        $(R.id.ll_share).marginTopDp(8);
    }

    @Override
    public void initEvent() {
        $(R.id.ll_share).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent lacks these extras the fields stay null, and the list request is still
            // sent with a null key.
            mCKey = intent.getStringExtra(ActivityIntents.Activity_Chamber_CKey);
            mChamberName = intent.getStringExtra(ActivityIntents.Activity_Chamber_Name);
            mChamberLogo = intent.getStringExtra(ActivityIntents.Activity_Chamber_Logo);
        }
        //商会会议
        $(ActivityPresenter.class).getChamberActivityList(true, mCKey, ActivityHotInfo.Activity_Type_1);
    }


    @Override
    public boolean onBind(String bind, Object sender, NetWorkBindInfo<?> info, Object data,
            Object realData, boolean success) {

        // Handles only page data from this bind; all other binds go straight to super.
        if (bind.equals("Get_Chamber_Activity") && data instanceof ActivityPageDataInfo) {
            // Any record selects the list fragment; zero records select the empty-state fragment.
            if (((ActivityPageDataInfo) data).getRecords().size() > 0) {
                $(R.id.ll_share).visible(true);
                $(R.id.iv_service_bottom_second_bg).visible(false);
                $(R.id.nbv_bar).bgColor(ResUtils.getColor(R.color.white));
                // setCkey returns the fragment itself, so the key is set while it is created.
                ActivityChamberFragment activityChamberFragment = new ActivityChamberFragment().setCkey(mCKey);
                Bundle bundle = new Bundle();
                // Tells the fragment it is shown inside the chamber home context.
                bundle.putBoolean(ChamberIntents.Is_Chamber_Home, true);
                activityChamberFragment.setBundle(bundle);
                FragmentUtils.add(this, R.id.fl_root, activityChamberFragment, "ActivityChamberFragment");
            } else {
                // Empty state: hides sharing and leaves the background image visible.
                $(R.id.ll_share).visible(false);
                $(R.id.iv_service_bottom_second_bg).visible(true);
                ActivityChamberFragmentEmpty fragmentEmpty = new ActivityChamberFragmentEmpty();
                FragmentUtils.add(this, R.id.fl_root, fragmentEmpty, "ActivityChamberFragmentEmpty");
            }
        }

        // super is called for every bind, including the one handled above.
        return super.onBind(bind, sender, info, data, realData, success);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_share == id) {
            // The share sheet is opened from the callback given to goLoginPage; the isLogin value
            // is not checked here.
            LoginUtils.goLoginPage(this, isLogin -> {
                if (mShareItemInfoList == null) {
                    mShareItemInfoList = new ArrayList<>();
                    // The "微信" and "分享" labels are the same strings disposeShare compares against,
                    // so the two must stay identical.
                    ShareItemInfo wechat = ShareItemInfo.build("微信", "分享",
                            R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                    mShareItemInfoList.add(wechat);

                    ShareItemInfo circle = ShareItemInfo.build("微信朋友圈", "分享",
                            R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments);
                    mShareItemInfoList.add(circle);
                }
                // Results come back to mSimpleOnShareResultListener below.
                ShareUtils.goSharePage(this, mShareItemInfoList, mSimpleOnShareResultListener);
            });

        }
    }

    private static final String Share_Picture_Url = "https://cdn.example/test/dynamic/common_ic_share_dynamic_list.png";
    private static final String Background_Url = "https://cdn.example/app/activity/common_activity_bg.png";

    /**
     * 实际处理分享工作
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo info, Object tag, OnShareResultListener onShareResultListener,
                OnDialogListener dialogListener) {
            String shareApp = info.getMediaType();
            String action = info.getActionType();

            // Fills the text resource with two values in this order: the current user's nickname,
            // then the chamber name.
            String shareContent = String.format(ResUtils.getString(R.string.common_share_chamber_activity),
                    UserInfoManager.getNickName(), mChamberName);

            // Both branches need the "分享" action, and a media type that matches neither label
            // shares nothing.
            if ("微信".equals(shareApp) && "分享".equals(action)) {
                //微信分享
                ShareUtils.shareChamberActivityUrl(false, mChamberName,
                        shareContent, Share_Picture_Url, mCKey, mChamberName, mChamberLogo, null);
            } else if ("微信朋友圈".equals(shareApp) && "分享".equals(action)) {
                //朋友圈
                ShareUtils.shareChamberActivityUrl(true,
                        shareContent, "", mChamberLogo, mCKey, mChamberName, mChamberLogo, null);
            }
        }
    };
}
