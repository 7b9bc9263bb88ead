/*
 * Shows one second-level theme's activities as a paged, pull-to-refresh list and handles the
 * details, apply and live buttons on each row. initData reads the theme id and name from the
 * bundle, then sends the first page request and a user-info request; every presenter reply comes
 * back through onBind, which picks a branch by its tag. mPage is shared by the refresh and
 * load-more listeners and by onBind: the listeners send it, and onBind decides whether to clear
 * the list, advance the page or stop loading more. Row clicks record the tapped position and item
 * so that the later verification, config and booking replies can act on them.
 */
package net.vellarex.club.sdep.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonactivity.bean.ActivityAppliesVerifiesInfo;
import net.vellarex.club.commonactivity.bean.KdUserInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonsdep.bean.SDEPThemeActivityInfo;
import net.vellarex.club.commonsdep.event.SDEPEvent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.activity.SDEPActivity;
import net.vellarex.club.sdep.utils.SDEPLogUtils;
import net.vellarex.club.sdep.widget.SDEPActvityListItemView;

/**
 * 2级主题下的活动列表
 */
public class SDEPThemeActivityFragment extends BaseFragment<CommonHolder> {
    private RecyclerView mRcyclerView;
    private AppRefreshLayout mRefreshLayout;
    /**
     * Next page to request. It starts at 1, pull-to-refresh resets it to 1, and it is advanced
     * only in onBind after a page has been added.
     */
    private Integer mPage = 1;
    private Integer mPageSize = 10;
    private String mThemeId;
    private String mThemeName;
    /**
     * Set by the parent before data loads; while it is null, scroll states are not forwarded.
     */
    private OnScrollStateChangedListener mStateChangedListener;
    /**
     * Filled from the Get_User_Info reply and used as the token parameter of the live URL.
     */
    private String mKdOpenId;
    /**
     * Channel id for the live URL. goLive stores it just before it requests the config that the
     * Get_Config reply turns into that URL.
     */
    private String mChannelId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.include_app_refresh_layout;
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class))
                .marginTopDp(12);
        // Each row of the shared adapter is rendered by SDEPActvityListItemView.
        $(CommonAdapter.class).layout(SDEPActvityListItemView.class);
        mRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        mRefreshLayout.setEnableLoadMore(true);
        mRcyclerView = f(R.id.rv, RecyclerView.class);
        // Scroll state changes reach mStateChangedListener through mOnScrollListener.
        mRcyclerView.addOnScrollListener(mOnScrollListener);
    }


    @Override
    public void initData() {
        // With no bundle, mThemeId and mThemeName stay null.
        Bundle bundle = getBundle();
        if (null != bundle) {
            mThemeId = bundle.getString("Theme_Id");
            mThemeName = bundle.getString("Theme_Name");
        }
        // Holder state 1 stays until the first Theme_Two_Level reply switches it to 2 for an empty
        // list or 3 for rows.
        $(CommonHolderView.class).show(1);
        // First page request; its reply reaches onBind under the Theme_Two_Level tag.
        $(SDEPPresenter.class).themeTwoLevel("", mThemeId, mPage, mPageSize);

        // Runs alongside the list request, and its Get_User_Info reply supplies mKdOpenId.
        $(ActivityPresenter.class).getUserInfo(UserInfoManager.getToken());
    }



    @Override
    public void initEvent() {
        mRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        $(CommonAdapter.class).setOnItemListeners();
        // Only taps on these three child views reach onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(
                R.id.tv_go_details, R.id.tv_go_apply, R.id.tv_live);
    }


    /**
     * ****************↓***********刷新/加载**********↓******************
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Restarting at page 1 makes onBind clear the adapter and re-enable load-more when the
            // reply arrives.
            mPage = 1;
            $(SDEPPresenter.class).themeTwoLevel("", mThemeId, mPage, mPageSize);
        }
    };
    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // Sends the current mPage, which onBind already advanced after the previous page;
            // after page 1 of 3 was added, this asks for page 2.
            $(SDEPPresenter.class).themeTwoLevel("", mThemeId, mPage, mPageSize);
        }
    };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Without a listener, scroll states are dropped.
            if (mStateChangedListener == null) {
                return;
            }
            // Idle is reported as 0, and every other state, dragging or settling, is reported as
            // 2.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mStateChangedListener.onScrollStateChangedListener(0);
            } else {
                mStateChangedListener.onScrollStateChangedListener(2);
            }
        }
    };
    /**
     * ****************↑***********刷新/加载**********↑******************
     */

    private int mPos;
    /**
     * Row last tapped, with its position kept in mPos; the Post_Live_Booking reply reads the row
     * again from the adapter at mPos.
     */
    private SDEPThemeActivityInfo.SDEPThemeActivityListInfo mCurrentItem;
    /**
     * Activity id of the last tapped row, reused by the applies-verification reply and the live
     * URL.
     */
    private String mActivityId;

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
        // itemView is the tapped child view, so its id tells which of the three registered buttons
        // was hit.
        int viewId = itemView.getId();
        mPos = position;
        mCurrentItem = (SDEPThemeActivityInfo.SDEPThemeActivityListInfo) data;
        String id = mCurrentItem.getId();
        SDEPThemeActivityInfo.ActivityForOtherListVO otherInfo = mCurrentItem.getActivityForOtherListVO();
        // Details and apply both need the nested other-info record; without it only the log call
        // runs.
        if (R.id.tv_go_details == viewId) {
            if (null != otherInfo) {
                mActivityId = otherInfo.getId();
                ActivityRouteUtil.goActivityDetails(
                        getActivity(), mActivityId, id, ChamberActivityUtils.isNewActivity(otherInfo.getActivityType()));
            }
            SDEPLogUtils.sendT148Log(mThemeName);
        } else if (R.id.tv_go_apply == viewId) {
            if (null != otherInfo) {
                mActivityId = otherInfo.getId();
                // The loading view stays shown until the Activity_Applies_Verifies reply closes it
                // in onBind.
                $(LoadingProxy.class).show(false);
                $(ActivityPresenter.class).appliesVerifies(mActivityId);
            }
            SDEPLogUtils.sendT149Log(mThemeName);
        } else if (R.id.tv_live == viewId) {
            String liveType = mCurrentItem.getLiveType();
            String status = null == otherInfo ? "" : otherInfo.getStatus();
            // A liveType of "4" or "-1" only restyles tv_live as disabled. Otherwise the
            // other-info status picks the action, and with no other-info record the status is "",
            // so only the log call runs.
            if ("4".equals(liveType) || "-1".equals(liveType)) {
                //不可预约
                getHolder()
                        .$(R.id.tv_live)
                        .isEnabled(false)
                        .bg(ResUtils.getDrawable(R.drawable.shape_16_stroke_dcdee0))
                        .textColor(ResUtils.getColor(R.color.gray_999999));

            } else {
                // Status "2" and "3" both send Switch_Live_Tab, and "1" and "4" post a booking;
                // any other status does nothing. The booking sends "2" when the row's appointment
                // flag is true and "1" otherwise.
                if ("2".equals(status)) {
                    //直播中
                    EventManager.send(SDEPEvent.Switch_Live_Tab);
                } else if ("1".equals(status) || "4".equals(status)) {
                    //未开始 可预约
                    $(SDEPPresenter.class).postLiveBooking(
                            mCurrentItem.getChannelId(), mCurrentItem.getId(), mCurrentItem.getAppointmentFlag() ? "2" : "1");

                } else if ("3".equals(status)) {
                    //已结束
                    EventManager.send(SDEPEvent.Switch_Live_Tab);
                }
            }
            SDEPLogUtils.sendT150Log(mThemeName);
        }
    }

    /**
     * Stores the activity id. If the row carries a playback video record, it saves that record's
     * channel id and asks for the LIVE_PLAY_H5 config, and the Get_Config reply then opens the
     * live page; without the record only a toast is shown.
     */
    private void goLive(SDEPThemeActivityInfo.SDEPThemeActivityListInfo listInfo, String activityId) {
        SDEPThemeActivityInfo.MlChannelQueryListVO mlChannelQueryListVO
                = listInfo.getMlChannelQueryListVO();
        mActivityId = activityId;
        if (null != mlChannelQueryListVO && null != mlChannelQueryListVO.getPlaybackVideoVO()) {
            mChannelId = mlChannelQueryListVO.getPlaybackVideoVO().getChannelId();
            $(SDEPPresenter.class).getConfig("LIVE_PLAY_H5");
        } else {
            ToastUtils.showToast(ResUtils.getString(R.string.common_sdep_live_tip));
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Replies are matched by tag, and every branch falls through to the superclass onBind call
        // at the end.
        if ("Theme_Two_Level".equals(tag)) {
            if (data instanceof SDEPThemeActivityInfo) {
                SDEPThemeActivityInfo sdepThemeActivityInfo = (SDEPThemeActivityInfo) data;
                // On page 1 the list is cleared first, so a refresh replaces rows instead of
                // appending. An empty or null first page shows holder state 2 and returns before
                // finishLoadMore is called.
                if (mPage == 1) {
                    mRefreshLayout.setEnableLoadMore(true);
                    mRefreshLayout.finishRefresh();
                    $(CommonAdapter.class).clear();
                    if (null == sdepThemeActivityInfo.getList() || sdepThemeActivityInfo.getList().size() == 0) {
                        $(CommonHolderView.class).show(2);
                        return super.onBind(tag, sender, bindInfo, data, extra, success);
                    }
                }
                // A non-empty first page and every later page append their rows and show holder
                // state 3.
                mRefreshLayout.finishLoadMore(true);
                $(CommonHolderView.class).show(3);
                $(CommonAdapter.class).addItems(sdepThemeActivityInfo.getList());

                // Example with 3 total pages: the replies for pages 1 and 2 raise mPage to 2 and
                // then 3. The page-3 reply matches getTotalPages, which turns load-more off while
                // mPage stays at 3.
                if (mPage == sdepThemeActivityInfo.getTotalPages()) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mPage++;
                }
            }
        } else if ("Activity_Applies_Verifies".equals(tag)) {
            //验证是否可报名
            $(LoadingProxy.class).close();
            // The loading view is closed before the type check, so it also closes when the reply
            // lacks the expected data.
            if (data instanceof ActivityAppliesVerifiesInfo) {
                ActivityAppliesVerifiesInfo info = (ActivityAppliesVerifiesInfo) data;
                String applyPower = info.getApplyPower();
                // An applyPower that passes TextUtils.isNull and is not "0" opens the registration
                // screen for mActivityId under this theme. Otherwise the noAuthReason code is
                // passed to appliesVerifies.
                if (!TextUtils.isNull(applyPower) && !applyPower.equals("0")) {
                    ActivityRouteUtil.goToActivityPromotionRegisterActivityV2(
                            getContext(), false, true,
                            false, null, mActivityId, mThemeId, 2045);
                } else {
                    //不可报名
                    String noAuthReason = info.getNoAuthReason();
                    appliesVerifies(noAuthReason);
                }
            }
        } else if ("Get_User_Info".equals(tag)) {
            if (data instanceof KdUserInfo) {
                KdUserInfo userInfo = (KdUserInfo) data;
                mKdOpenId = userInfo.getKdOpenId();
            }
        } else if ("Get_Config".equals(tag)) {
            if (data instanceof String) {
                // The URL is the config string plus channelId=mChannelId and token=mKdOpenId. It
                // relies on goLive having set the channel and on the earlier user-info reply
                // having set the token.
                String url = (String) data + "?channelId=" + mChannelId + "&token=" + mKdOpenId;
                ActivityPolyvLiveUtils.goLiveActivityByAddress((SDEPActivity) getActivity(),
                        url, "", "", mActivityId);
            }
        } else if ("Post_Live_Booking".equals(tag)) {
            // The booking flag flips only when success is true; mPos must still point to the row
            // that was tapped.
            if (success) {
                // This local shadows the field. Re-reading the row at mPos flips the flag on the
                // adapter's own item before the list is redrawn.
                SDEPThemeActivityInfo.SDEPThemeActivityListInfo mCurrentItem =
                        (SDEPThemeActivityInfo.SDEPThemeActivityListInfo) $(CommonAdapter.class).getItem(mPos);
                mCurrentItem.setAppointmentFlag(!mCurrentItem.getAppointmentFlag());
                $(CommonAdapter.class).notifyDataSetChanged();
            }
        }
        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }


    /**
     * Maps reason codes "1" to "5" to texts; any other code, or a null noAuthReason, gives a
     * dialog with empty content.
     */
    private void appliesVerifies(String noAuthReason) {
        //不可报名
        String reason = "";
        if ("1".equals(noAuthReason)) {
            reason = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_1);
        }
        if ("2".equals(noAuthReason)) {
            reason = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_2);
        }
        if ("3".equals(noAuthReason)) {
            reason = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_3);
        }
        if ("4".equals(noAuthReason)) {
            reason = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_4);
        }
        if ("5".equals(noAuthReason)) {
            reason = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_5);
        }
        $(SingleButtonDialog.class).setContent(reason)
                .setContentColor((ResUtils.getColor(R.color.black_333333)))
                .setSubmit(ResUtils.getString(R.string.common_go_home))
                .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                .show();
    }

    /**
     * SDEPThemeFragment calls this right after creating each page, before the page is shown.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener stateChangedListener) {
        mStateChangedListener = stateChangedListener;
    }

}
