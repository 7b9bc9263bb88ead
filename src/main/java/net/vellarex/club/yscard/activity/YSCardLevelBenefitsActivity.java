/*
 * Shows the level benefits of one membership card in two lists plus a popular-benefits header, and
 * handles the action button on each benefit row. initData reads the card id from the intent and
 * sends the popular-benefits and level-benefits requests, and onBind routes each response by API
 * name. Level benefits of type 8 go to the offline list and all others to the online list, where
 * type 7 rows use the coupon layout. A click on a row's tv_right is dispatched by benefit type to
 * course, activity, link, customer-service or coupon handling. A successful coupon claim or a
 * Reset_Level_Benefit_List event requests the level list again. Both lists share one scroll
 * listener that hides the floating assistant button while scrolling and shows it again when
 * scrolling stops.
 */
package net.vellarex.club.yscard.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonyscard.bean.YSCardLevelBenefitsInfo;
import net.vellarex.club.commonyscard.bean.YSCardPopularBenefitsInfo;
import net.vellarex.club.commonyscard.data.YSCardApis;
import net.vellarex.club.commonyscard.event.YSCardEvent;
import net.vellarex.club.commonyscard.intent.YSCardIntent;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.request.YSCardLevelBenefitsCouponRequest;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.dialog.YSCardAssistantDialog;
import net.vellarex.club.yscard.dialog.YSCardLevelBenefitsCustomerServiceDialog;
import net.vellarex.club.yscard.dialog.YSCardLevelBenefitsViewCardDialog;
import net.vellarex.club.yscard.helper.YSCardFloatingAnimateHelper;
import net.vellarex.club.yscard.utils.YSCardViewUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;
import net.vellarex.club.yscard.widget.YSCardLevelBenefitsCouponView;
import net.vellarex.club.yscard.widget.YSCardLevelBenefitsOfflineView;
import net.vellarex.club.yscard.widget.YSCardLevelBenefitsView;
import net.vellarex.club.yscard.widget.YSCardPopularBenefitsView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 等级进阶会员权益
 */
public class YSCardLevelBenefitsActivity extends BaseActivity<CommonHolder> {

    /**
     * Keys that tell the two adapters apart: Online feeds rv, the main list, and Offline feeds
     * rv_offline inside cv_offline.
     */
    private static final String Online = "Online";
    private static final String Offline = "Offline";

    /**
     * Card id from the YSCardIntent.Id extra; while it is null or empty no level-benefits request
     * is ever sent, so both lists stay empty.
     */
    private String mCardId;

    private YSCardFloatingAnimateHelper mFloatingAnimateHelper;
    /**
     * Shared by both lists through mOnScrollListener, so hideFloatingButton runs once when a
     * scroll starts rather than again on each DRAGGING/SETTLING change.
     */
    private boolean mRecycleViewScroll;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.yscard_activity_level_benefits;
    }

    @Override
    public void initLayout() {
        //  刷新控件
        f(R.id.arl, AppRefreshLayout.class)
                .setEnableRefresh(false)
                .setEnableLoadMore(false);

        //  RecycleView
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class, Online));
        // View type 0 is the plain benefit row and 7 the coupon row; these numbers must match what
        // mOnGetItemViewTypeListener returns.
        $(CommonAdapter.class, Online)
                .layout(YSCardLevelBenefitsView.class, 0)
                .layout(YSCardLevelBenefitsCouponView.class, 7)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        $(R.id.rv_offline).linearManager(true)
                .adapter($(CommonAdapter.class, Offline));
        $(CommonAdapter.class, Offline)
                .layout(YSCardLevelBenefitsOfflineView.class);

        //  图片以及浮动效果
        mFloatingAnimateHelper = new YSCardFloatingAnimateHelper();
        mFloatingAnimateHelper.setImageView(f(R.id.iv_floating, ImageView.class));
    }

    /**
     * Returns 7 only for a YSCardLevelBenefitsInfo whose type is 7 and 0 for everything else, so a
     * type 3 benefit, or an item of another class, gets the plain YSCardLevelBenefitsView.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            int result = 0;
            if (item instanceof YSCardLevelBenefitsInfo){
                YSCardLevelBenefitsInfo bean = (YSCardLevelBenefitsInfo) item;
                if (7 == bean.getType()){
                    result = 7;
                }
            }
            return result;
        }
    };

    @Override
    public void initEvent() {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so abs
        // turns an offset of -120 into 120 for the nav bar update.
        f(R.id.abl, AppBarLayout.class)
                .addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                    //  透明度
                    updateNavBarWhenScrollChange(Math.abs(verticalOffset))
                );
        // Only the online adapter gets item listeners, and only tv_right child clicks are routed
        // to onClickItemChildView; offline rows have no click handling here.
        $(CommonAdapter.class, Online).setOnItemListeners();
        $(CommonAdapter.class, Online).addChildClickViewIds(R.id.tv_right);
        // Both lists use the same listener instance, so they share the mRecycleViewScroll flag.
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
        f(R.id.rv_offline, RecyclerView.class).addOnScrollListener(mOnScrollListener);

        // Clicks on the floating image reach onClick, which opens the assistant dialog.
        $(R.id.iv_floating).listener(this);
    }

    @Override
    public void initData() {
        // The two requests below are independent; their results arrive in onBind in whatever order
        // the network returns them.
        Intent intent = getIntent();
        if (intent != null){
            mCardId = intent.getStringExtra(YSCardIntent.Id);
        }

        //  获取会员福利
        $(YSCardPresenter.class).getPopularBenefitsList(1, 100);
        //  获取权益列表
        getLevelBenefitsList();
    }

    /**
     * 获取权益列表
     *
     */
    private void getLevelBenefitsList(){
        // Shared by initData, the reset event and a successful coupon claim, so a missing card id
        // silently disables every refresh.
        if (TextUtils.isEmpty(mCardId)) return;
        $(YSCardPresenter.class).getLevelBenefitsList(mCardId);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event){
        // The base handler runs first; this class only adds the list refresh on top of it.
        super.onEvent(event);

        // The reset event re-requests the level list; the result replaces both adapters' items in
        // onBind.
        if(event.isIt(YSCardEvent.Reset_Level_Benefit_List)){
            //  刷新权益列表
            getLevelBenefitsList();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Other views routed to onClick are left to the base class.
        if (R.id.iv_floating == id){
            $(YSCardAssistantDialog.class).show();
        }
    }

    /**
     * Only tv_right clicks on YSCardLevelBenefitsInfo rows are handled. Types 1, 2 and 3 set
     * clickResult (3, 2 and 1) and send the T253 log at the end; types 4 to 7 send their own logs
     * inside their branches, and unknown types do nothing.
     */
    @Override
    public void onClickItemChildView(int position, Object bean, int viewType, View child, Object adapter, View listView) {
        super.onClickItemChildView(position, bean, viewType, child, adapter, listView);
        int i = child.getId();
        if (R.id.tv_right == i && bean instanceof YSCardLevelBenefitsInfo){
            //  点击事件
            YSCardLevelBenefitsInfo levelBenefitsInfo = (YSCardLevelBenefitsInfo) bean;
            // type is an Integer compared with int literals, so each comparison unboxes it.
            Integer type = levelBenefitsInfo.getType();
            String id = levelBenefitsInfo.getId();
            Integer clickResult = null;
            if (1 == type){
                clickResult = 3;
            }else if (2 == type){
                clickResult = 2;
            }else if (3 == type){
                //  课程点击事件
                CourseRouteUtil.goCourseBusinessSchoolV2(this);
                clickResult = 1;
            }else if (4 == type){
                //  活动跳转
                onClickActivity(levelBenefitsInfo);
            }else if (5 == type){
                //  自定义
                String status = levelBenefitsInfo.getStatus();
                // Only statuses "0" and "2" are actionable; any other status makes the button do
                // nothing.
                if ("0".equals(status) || "2".equals(status)){
                    onClickCustom(levelBenefitsInfo);
                }
            }else if (6 == type){
                //  专属客服
                String status = levelBenefitsInfo.getStatus();
                YSCardLevelBenefitsInfo.DetailVODTO detailVO = levelBenefitsInfo.getDetailVO();
                // The detail check comes before the status check, so a row without detail data
                // does nothing whatever its status.
                if (detailVO == null) return;
                if ("0".equals(status) || "2".equals(status)){
                    String toastPicture = detailVO.getToastPicture();
                    // No log is sent and no dialog is shown when there is no picture to display.
                    if (TextUtils.isEmpty(toastPicture)) return;
                    //  T255 专属客服
                    YsCardLogUtils.sendT255ClickLog();
                    $(YSCardLevelBenefitsCustomerServiceDialog.class)
                            .setImage(toastPicture).show();
                }
            }else if (7 == type){
                //  领取优惠券
                onClickCoupon(levelBenefitsInfo, id);
            }

            // Null for types 4 to 7, so T253 is logged only for types 1 to 3; for example, type 2
            // logs result 2 with the benefit id.
            if (clickResult != null){
                //  T253点击按钮弹窗点击事件
                YsCardLogUtils.sendT253ClickLog(clickResult, id);
            }
        }
    }

    /**
     * 点击活动跳转
     *
     * @param levelBenefitsInfo YSCardLevelBenefitsInfo
     */
    private void onClickActivity(YSCardLevelBenefitsInfo levelBenefitsInfo){
        // Uses only the first entry of the activity list and stops quietly if the detail, the
        // list, that entry or its id is missing.
        YSCardLevelBenefitsInfo.DetailVODTO detailVO = levelBenefitsInfo.getDetailVO();
        if (detailVO == null) return;
        List<YSCardLevelBenefitsInfo.ActivityListDTO> activityList = detailVO.getActivityList();
        if (activityList == null || activityList.isEmpty()) return;
        //  获取第一个活动
        YSCardLevelBenefitsInfo.ActivityListDTO activityListDTO = activityList.get(0);
        if (activityListDTO == null) return;
        String activityId = activityListDTO.getId();
        if (TextUtils.isEmpty(activityId)) return;
        //  活动类型
        boolean isNewActivity = ChamberActivityUtils.isNewActivity(activityListDTO.getActivityType());
        // Counts as sent when the user has not applied and the activity status is "4"; the T254
        // log then carries 2, otherwise 1. The log is sent before the navigation.
        boolean isSentActivity = !activityListDTO.isApplyStatus() && "4".equals(activityListDTO.getActivityStatus());
        //  T254点击按钮活动点击事件
        YsCardLogUtils.sendT254ClickLog(isSentActivity ? 2 : 1, activityId);
        ActivityRouteUtil.goActivityDetails(this, activityId, null, isNewActivity);
    }

    /**
     * 点击自定义
     *
     * @param levelBenefitsInfo YSCardLevelBenefitsInfo
     */
    private void onClickCustom(YSCardLevelBenefitsInfo levelBenefitsInfo){
        // A missing detail stops here, before the T257 log.
        YSCardLevelBenefitsInfo.DetailVODTO detailVO = levelBenefitsInfo.getDetailVO();
        if (detailVO == null) return;

        String wxLink = detailVO.getWxLink();
        String appLink = detailVO.getAppLink();
        //  T257点击自定义点击事件
        YsCardLogUtils.sendT257ClickLog();
        String linkedType = detailVO.getLinkedType();
        /*
         * 关联方式 1:微信链接;2:APP链接;3:微信小程序
         */
        if ("1".equals(linkedType)){
            //  微信链接
            if (TextUtils.isEmpty(wxLink)) return;
            // Type 1 opens wxLink in the in-app web page with an empty title.
            WebRouteUtil.goWebActivity(this, "", wxLink, false);
        }else if ("2".equals(linkedType)){
            //  APP链接
            if (TextUtils.isEmpty(appLink)) return;
            // Type 2 uses appLink; types 1 and 3 both read wxLink.
            USLinkRouteManager.start(appLink, this);
        }else if ("3".equals(linkedType)){
            //  微信小程序
            if (TextUtils.isEmpty(wxLink)) return;
            // Type 3 treats wxLink as the argument for the mini program launch, not as a web URL.
            WeChatUtils.openMallMiniProgram(this, wxLink);
        }
    }

    /**
     * 领取优惠券
     *
     * @param levelBenefitsInfo YSCardLevelBenefitsInfo
     * @param id String
     */
    private void onClickCoupon(YSCardLevelBenefitsInfo levelBenefitsInfo, String id){
        // Only the first coupon of the benefit is used, and both the benefit id and the coupon id
        // must be non-empty before anything is sent or logged.
        YSCardLevelBenefitsInfo.DetailVODTO detailVO = levelBenefitsInfo.getDetailVO();
        if (detailVO == null) return;
        List<YSCardLevelBenefitsInfo.BenefitCouponInfoListDTO> benefitCouponInfoList = detailVO.getBenefitCouponInfoList();
        if (benefitCouponInfoList == null || benefitCouponInfoList.isEmpty()) return;
        YSCardLevelBenefitsInfo.BenefitCouponInfoListDTO infoListDTO = benefitCouponInfoList.get(0);
        if (infoListDTO == null) return;
        String couponId = infoListDTO.getId();
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(couponId)) return;

        String status = infoListDTO.getStatus();
        Integer clickResult = null;
        // Status "0" claims the coupon and status "2" opens the view-card dialog; any other status
        // does nothing and sends no T256 log.
        if ("0".equals(status)){
            //  T256领取按钮点击事件
            clickResult = 1;
            //  领取优惠券接口
            $(LoadingProxy.class).show(false);
            // The loading dialog shown here is closed in onBind when the
            // Post_Level_Benefits_Coupon response arrives, whether it succeeded or not.
            YSCardLevelBenefitsCouponRequest couponRequest = new YSCardLevelBenefitsCouponRequest();
            couponRequest.setDetailId(couponId);
            couponRequest.setId(id);
            // The claim sends status "2", the value this method treats as already claimed, so
            // after the list reloads the same button opens the view-card dialog.
            couponRequest.setStatus("2");
            $(YSCardPresenter.class).postLevelBenefitsCoupon(couponRequest);
        }else if ("2".equals(status)){
            //  T256领取按钮点击事件
            clickResult = 2;
            //  查看卡券弹窗
            YSCardLevelBenefitsViewCardDialog viewCardDialog = $(YSCardLevelBenefitsViewCardDialog.class);
            // The dialog gets the coupon id, benefit id, card id and the coupon's custom name.
            viewCardDialog.initView(couponId, id, mCardId, infoListDTO.getCustomName()).show();
        }

        if (clickResult != null){
            //  T256领取按钮点击事件
            YsCardLogUtils.sendT256ClickLog(clickResult, couponId);
        }
    }

    /**
     * Each branch handles one API; the base class's onBind always runs afterwards and its result
     * is returned.
     */
    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> bindInfo, Object bean, Object extra, boolean isSuccess){
        if(YSCardApis.Get_Popular_Benefits_List.equals(api)){
            if(bean instanceof YSCardPopularBenefitsInfo){
                //  解析数据
                YSCardPopularBenefitsInfo popularBenefitsInfo = (YSCardPopularBenefitsInfo) bean;
                List<YSCardPopularBenefitsInfo> list = popularBenefitsInfo.getList();
                // A null or empty list hides both the popular benefits view and the background
                // image iv_bg.
                boolean visible = list != null && !list.isEmpty();
                f(R.id.pbv, YSCardPopularBenefitsView.class)
                        .initList(list)
                        .setVisibility(visible ? View.VISIBLE : View.GONE);
                //  是否显示背景图
                $(R.id.iv_bg).visible(visible);
            }
        }else if (YSCardApis.Get_Level_Benefits_List.equals(api)){
            // Stays null when the response is not a List; the adapters are then left unchanged and
            // cv_offline is hidden.
            List<YSCardLevelBenefitsInfo> offlineList = null;
            if (bean instanceof List){
                List<YSCardLevelBenefitsInfo> list = (List<YSCardLevelBenefitsInfo>) bean;
                List<YSCardLevelBenefitsInfo> onlineList = new ArrayList<>();
                offlineList = new ArrayList<>();
                // Null items and items with a null type are dropped. For example, types [1, 8, 7,
                // null] give online [1, 7] and offline [8].
                for (YSCardLevelBenefitsInfo info : list) {
                    if (info == null) continue;
                    Integer type = info.getType();
                    if (type == null) continue;
                    // Comparing with Integer.valueOf(8) avoids unboxing; type is already known to
                    // be non-null here.
                    if (Integer.valueOf(8).equals(type)){
                        offlineList.add(info);
                    }else {
                        onlineList.add(info);
                    }
                }

                //  数据给适配器
                $(CommonAdapter.class, Online).takeData(onlineList.size() - 1);
                $(CommonAdapter.class, Online).setItems(onlineList);

                $(CommonAdapter.class, Offline).takeData(offlineList.size() - 1);
                $(CommonAdapter.class, Offline).setItems(offlineList);
            }
            // The offline card is shown only when at least one type 8 benefit was returned.
            $(R.id.cv_offline)
                    .visible(offlineList != null && !offlineList.isEmpty());
        }else if (YSCardApis.Post_Level_Benefits_Coupon.equals(api)){
            //  隐藏加载框
            $(LoadingProxy.class).close();
            if (isSuccess){
                ToastUtils.showToast(R.string.common_receiving_success);
                //  刷新权益列表
                getLevelBenefitsList();
            }
        }
        return super.onBind(api, sender, bindInfo, bean, extra, isSuccess);
    }

    /**
     * 改变颜色
     *
     * @param offset int
     */
    private void updateNavBarWhenScrollChange(int offset) {
        // Passes the black back icon and black color resources along with the offset to the shared
        // helper.
        YSCardViewUtils.updateNavBarWhenScrollChange(this, offset
                , R.drawable.yscard_ic_detaile_page_navbar_back_black
                , R.color.black_000000);
    }

    /**
     * 列表滚动监听，滚动时隐藏浮动按钮
     */
    private final RecyclerView.OnScrollListener mOnScrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState)
                {
                    // On idle the flag is reset so that the next drag or fling hides the button
                    // again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 停止滚动
                        mRecycleViewScroll = false;
                        mFloatingAnimateHelper.showFloatingButton();
                    } else if ((RecyclerView.SCROLL_STATE_DRAGGING == newState
                            || RecyclerView.SCROLL_STATE_SETTLING == newState)
                            && !mRecycleViewScroll) { // 刚开始滚动
                        // Set before hiding, so later DRAGGING/SETTLING changes in the same scroll
                        // skip this branch.
                        mRecycleViewScroll = true;
                        mFloatingAnimateHelper.hideFloatingButton();
                    }
                }
            };

}
