/*
 * Shows a scrollable list of united-meeting activities under a header row, and sends taps on each
 * activity to its details, registration, picture live album or live room. initData asks
 * SDEPPresenter for the list. The reply reaches onBind under the "Get_United_Meeting_List" tag,
 * and initList rebuilds the adapter with an empty string as row 0 followed by the activity beans;
 * the view-type listener maps these to the header view and the item views. Every tap handler also
 * sends a T223 click log whose type code says which action ran. Scroll state goes to an optional
 * outside listener, and an "Activity_Applies_Verifies" reply either opens registration for
 * mActivityId or shows the refusal reason in a dialog.
 */
package net.vellarex.club.sdep.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonactivity.bean.ActivityAppliesVerifiesInfo;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonsdep.bean.SDEPUnitedMeetingActivityInfo;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.utils.SDEPLogUtils;
import net.vellarex.club.sdep.widget.SDEPUnitedMeetingActivityItemView;
import net.vellarex.club.sdep.widget.SDEPUnitedMeetingHeadImgView;

public class SDEPUnitedMeetingFragment extends BaseFragment<CommonHolder> {
    /**
     * View type codes shared by the type listener, the layout registration in initLayout and the
     * click handlers; 0 is left for items of any other class.
     */
    private static final int Head_Img = 1;
    private static final int Activity_Item = 2;
    /**
     * Optional receiver of scroll state, set through setOnScrollStateChangedListener; while it is
     * null, scroll changes are ignored.
     */
    private OnScrollStateChangedListener mStateChangedListener;
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (null == mStateChangedListener) return;
            // Idle reports 0 and any other state, dragging or settling, reports 2, so the receiver
            // only learns whether the list is still or moving.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mStateChangedListener.onScrollStateChangedListener(0);
            } else {
                mStateChangedListener.onScrollStateChangedListener(2);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
    /**
     * Activity id read by the Activity_Applies_Verifies branch of onBind; the shown code sets it
     * only when a row's apply button is tapped.
     */
    private String mActivityId;
    private OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object itemData, CommonAdapter<T> adapter) {
            // The header placeholder is the empty string added by initList, so any String item
            // renders as the header image. A bean renders as an activity card, and anything else
            // gets type 0, which has no layout registered here.
            if (itemData instanceof String) return Head_Img;
            if (itemData instanceof SDEPUnitedMeetingActivityInfo) return Activity_Item;
            return 0;
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_fragment_united_meeting;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));
        // Each view type code is paired with its item view class, matching the codes that
        // mOnGetItemViewTypeListener returns.
        $(CommonAdapter.class).layout(SDEPUnitedMeetingActivityItemView.class, Activity_Item)
                .layout(SDEPUnitedMeetingHeadImgView.class, Head_Img)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        // The bar is made taller by the status bar height and padded at the top by the same
        // amount, so its 44dp content sits below the status bar; for example a 72px status bar and
        // 132px for 44dp give a 204px bar with 72px top padding.
        $(R.id.nbv_bar)
                .heightPx(ResUtils.dpToPx(44)
                        + ResUtils.getStatusBarHeight())
                .paddingTopPx(ResUtils.getStatusBarHeight());
    }

    @Override
    public void initEvent() {
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mScrollListener);
        $(CommonAdapter.class).setOnItemListeners();
        // These four child ids are exactly the ones onClickItemChildView branches on.
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_go_details, R.id.tv_go_apply, R.id.tv_picture_live, R.id.tv_go_watch);
    }

    @Override
    public void initData() {
        // The result is handled in onBind under the Get_United_Meeting_List tag.
        $(SDEPPresenter.class).getUnitedMeetingList();
    }

    /**
     * 设置滑动监听
     *
     * @param stateChangedListener 监听
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener stateChangedListener) {
        mStateChangedListener = stateChangedListener;
    }

    @Override
    public void onClickItemView(int position, @NonNull Object itemData, int viewType,
                                @NonNull View itemView, Object adapter, View listView) {
        super.onClickItemView(position, itemData, viewType, itemView, adapter, listView);
        //活动板块
        if (Activity_Item == viewType && itemData instanceof SDEPUnitedMeetingActivityInfo) {
            String id = ((SDEPUnitedMeetingActivityInfo) itemData).getId();
            ActivityRouteUtil.goActivityDetailsActivityV2(getContext(), id);
            SDEPLogUtils.sendT223ClickLog(1, id);
            return;
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, @NonNull View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, itemData, viewType, itemView, adapter, listView);
        if (itemData instanceof SDEPUnitedMeetingActivityInfo) {
            SDEPUnitedMeetingActivityInfo activityInfo = (SDEPUnitedMeetingActivityInfo) itemData;
            int id = itemView.getId();
            String activityId = activityInfo.getId();
            //查看详情
            if (R.id.tv_go_details == id) {
                ActivityRouteUtil.goActivityDetailsActivityV2(getContext(), activityInfo.getId());
                // Log type codes are 1 for details and card taps, 2 for apply, 3 for picture live
                // and 4 for watch.
                SDEPLogUtils.sendT223ClickLog(1, activityId);
                return;
            }
            //点击报名
            if (R.id.tv_go_apply == id) {
                // Stored for the Activity_Applies_Verifies branch of onBind, which reuses it when
                // it opens registration; this tap itself opens registration at once with the same
                // flags and request code 2045.
                mActivityId = activityInfo.getId();
                boolean source = false;
                boolean checkVerifier = false;
                boolean noLogin = false;
                int requestCode = 2045;
                ActivityRouteUtil.goToActivityPromotionRegisterActivityV3(getContext(), source, true,
                        checkVerifier, null, activityId, noLogin, requestCode);
                SDEPLogUtils.sendT223ClickLog(2, activityId);
                return;
            }
            //进入图片直播
            if (R.id.tv_picture_live == id) {
                //图片直播跳转
                PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getContext(),
                        activityInfo.getAlbumId());
                SDEPLogUtils.sendT223ClickLog(3, activityId);
                return;
            }
            //去看录播、直播
            if (R.id.tv_go_watch == id) {
                String channelId = activityInfo.getLiveChannelId();
                // Only the channel id and the activity id are used to open the live room.
                goLive(channelId, activityInfo.getId());
                SDEPLogUtils.sendT223ClickLog(4, activityId);
                return;
            }
        }

    }

    @Override
    public boolean onBind(String requestTag, Object holder, NetWorkBindInfo<?> requestInfo, Object data, Object extra, boolean success) {

        // Any non-list reply, including a failed one, still calls initList with null, so the list
        // is rebuilt rather than left as it was.
        if ("Get_United_Meeting_List".equals(requestTag)) {
            if (data instanceof List && data != null) {
                initList((List<SDEPUnitedMeetingActivityInfo>) data);
            } else {
                initList(null);
            }
        }
        //判断是否可以报名
        if ("Activity_Applies_Verifies".equals(requestTag)) {
            // The loading indicator is closed before the data check, so it does not stay open when
            // the reply carries no ActivityAppliesVerifiesInfo.
            $(LoadingProxy.class).close();
            if (data instanceof ActivityAppliesVerifiesInfo) {
                ActivityAppliesVerifiesInfo info = (ActivityAppliesVerifiesInfo) data;
                String applyPower = info.getApplyPower();
                // An applyPower that is present and not "0" opens registration for mActivityId
                // with the same flags as the apply button; "0" or a missing value shows the
                // refusal dialog instead.
                if (!TextUtils.isNull(applyPower) && !applyPower.equals("0")) {
                    boolean source = false;
                    boolean checkVerifier = false;
                    boolean noLogin = false;
                    int requestCode = 2045;
                    ActivityRouteUtil.goToActivityPromotionRegisterActivityV3(getContext(),
                            source, true, checkVerifier, null, mActivityId, noLogin,
                            requestCode);
                } else {
                    appliesVerifies(info.getNoAuthReason());
                }
            }
        }
        // The two tags are handled independently, and the super result is returned in every case.
        return super.onBind(requestTag, holder, requestInfo, data, extra, success);
    }

    private void initList(List<SDEPUnitedMeetingActivityInfo> infos) {
        $(CommonAdapter.class).clear();
        // The empty string becomes row 0, and the type listener renders it as the header, so the
        // header always comes before the activity rows.
        $(CommonAdapter.class).addItem("");
        $(CommonAdapter.class).addItems(infos);
    }

    //进入直播
    private void goLive(String channelId, String activityId) {
        String url = AppGradles.liveVideoUrl;
        String userId = UserInfoManager.getKdOpenId();
        // The current activity is cast to BaseActivity, so this must run while the foreground
        // activity is one.
        ActivityPolyvLiveUtils.goLiveActivityByChannelId((BaseActivity) ActivityUtils.getCurrent(),
                channelId, "", "", activityId);
    }

    private void appliesVerifies(String NoAuthReason) {
        // Each code from "1" to "5" selects its own message, and at most one matches. Any other
        // value leaves the dialog content empty; null does not throw, because the literal is the
        // receiver of equals.
        String reason = "";
        //已报名
        if ("1".equals(NoAuthReason)) {
            reason = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_1);
        }
        //已相关活动互斥
        if ("2".equals(NoAuthReason)) {
            reason = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_2);
        }
        //报名时间未到
        if ("3".equals(NoAuthReason)) {
            reason = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_3);
        }
        //已报名结束
        if ("4".equals(NoAuthReason)) {
            reason = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_4);
        }
        //活动停用
        if ("5".equals(NoAuthReason)) {
            reason = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_5);
        }
        // The dialog has one submit button, labelled with the go-home string.
        $(SingleButtonDialog.class)
                .setContent(reason)
                .setContentColor(ResUtils.getColor(R.color.black_333333))
                .setSubmit(ResUtils.getString(R.string.common_go_home))
                .setSubmitColor(ResUtils.getColor(R.color.theme_main)).show();

    }

}
