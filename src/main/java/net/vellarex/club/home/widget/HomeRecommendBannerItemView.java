/*
 * Shows one recommendation banner card and routes a tap to the matching detail screen. setData
 * must run first: it stores the info in mInfo and draws the cover plus a corner badge. onClick
 * later reads mInfo, branches on its tarType code and logs the click. Several targets are reached
 * only through LoginUtils.goLoginPage, whose callbacks read mInfo when they run rather than when
 * the tap happens. Live targets build a stream URL in goLive.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.bean.HomeRecommendInfoV2;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commontopic.utils.TopicRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;

/**
 * @ Description : 推荐列表组件
 */
public class HomeRecommendBannerItemView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;
    /**
     * Null until setData is called. onClick dereferences it without a check, so a click before
     * setData throws NullPointerException.
     */
    private HomeRecommendInfoV2 mInfo;

    public HomeRecommendBannerItemView(Context context) {
        this(context, null);
    }

    public HomeRecommendBannerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeRecommendBannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = this.getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widegt_recommend_banner_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // The whole card is the click target; no child view gets a listener here.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tarType is compared as a string, so codes must arrive as text such as "3". A null or
        // unmatched code navigates nowhere but is still logged at the end.
        String tarType = mInfo.getTarType();
        if ("3".equals(tarType)) {//活动详情
            String type = mInfo.getType();
            // Within activity targets, type 7 or 5 opens the live stream with the channel id, and
            // any other type opens the activity detail page.
            if ("7".equals(type) || "5".equals(type)) {
                goLive(mInfo.getLiveChannelId(), mInfo.getTarId());
            } else {
                ActivityRouteUtil.goActivityDetailsActivity(getContext(),
                        mInfo.getTarId(), ChamberActivityUtils.isNewActivity(mInfo.getActivityType()));
            }
        } else if ("5".equals(tarType)) {//课程详情
            // This branch is login-gated. The callback re-checks mInfo and skips an empty course
            // id, using Android's TextUtils.isEmpty rather than the project's isNull used in the
            // other branches.
            LoginUtils.goLoginPage(this.getContext(), result -> {
                if (mInfo == null) return;
                String courseId = mInfo.getTarId();
                if (TextUtils.isEmpty(courseId)) return;
                CourseRouteUtil.goCourseDetails(this.getContext(), courseId);
            });
        } else if ("7".equals(tarType) || "8".equals(tarType)) {
            //动态详情
            DynamicRouteUtil.goDynamicDetails(getContext(), mInfo.getTarId());
        } else if ("10".equals(tarType) || "15".equals(tarType)) {
            //新闻文章详情
            NewsRouteUtil.goNewsArticleDetailsActivity(getContext(), mInfo.getTarId());
        } else if ("6".equals(tarType)) {//视频详情
            LoginUtils.goLoginPage(getContext(), result -> {
                // mInfo is read when the callback fires, so a setData call made before login
                // completes changes which video opens.
                String tarId = mInfo.getTarId();
                if (net.vellarex.club.commonysh.utils.TextUtils.isNull(tarId)) {
                    return;
                }
                HomeRouteUtils.goHomeVideoBrowseActivity(getContext(), tarId);
            });
        } else if ("1".equals(tarType)) {//空中商学院详情
            goToFFDetailsActivity(getContext(), mInfo.getTarId());
        } else if ("13".equals(tarType)) {//usLink打开外部链接
            LoginUtils.goLoginPage(getContext(), result -> {
                USLinkRouteManager.start(mInfo.getAppLink(), getContext());
            });
        } else if ("14".equals(tarType)) {//APP内部跳转H5详情
            WebRouteUtil.goWebActivity(getContext(), "", mInfo.getAppLink(), false);
        } else if ("9".equals(tarType)) {//话题详情
            TopicRouteUtil.goTopicDetailsActivity(getContext(), mInfo.getTarId());
        } else if ("4".equals(tarType)) {//供需详情
            LoginUtils.goLoginPage(getContext(), result -> {
                if (net.vellarex.club.commonysh.utils.TextUtils.isNull(mInfo.getTarId())) {
                    return;
                }

                SupplyDemandRouteUtil.goSupplyDemandDetail(getContext(), mInfo.getTarId());
            });
        } else if ("18".equals(tarType)) {//图直详情
            LoginUtils.goLoginPage(getContext(), result -> {
                if (net.vellarex.club.commonysh.utils.TextUtils.isNull(mInfo.getTarId())) {
                    return;
                }

                PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getContext(), mInfo.getTarId());
            });
        }
        // This runs for every tap right after dispatch, so login-gated navigation may not have
        // happened yet when the click is logged. mInfo is serialized to JSON for the log payload.
        HomeLogUtils.sendT133ClickLog(tarType, GsonUtils.creatJsonString(mInfo));
    }

    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    private void goToFFDetailsActivity(Context context, String articleId) {
        FireFlyRouteUtils.goToFFDetailsActivity(context, articleId);
    }

    public void setData(HomeRecommendInfoV2 info) {
        mInfo = info;

        getHolder().$(R.id.iv_cover, CommonHolder.class).imageDefault(info.getCoverImg(), R.drawable.common_ic_flow_def_img);

        // A corner URL that passes isNull always wins and is shown. Otherwise a built-in badge is
        // chosen by type but shown only for tarType 3. For example, an empty cornerUrl with type
        // "2" and tarType "5" sets the registering drawable yet hides iv_status.
        String cornerUrl = info.getCornerUrl();
        if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(cornerUrl)) {
            getHolder().$(R.id.iv_status)
                    .image(cornerUrl)
                    .visible(true);
        } else {
            setStatusImage(info.getType());

            getHolder().$(R.id.iv_status, CommonHolder.class)
                    .visible("3".equals(info.getTarType()));
        }
    }

    /**
     * 跳转直播
     */
    private void goLive(String channelId, String activityId) {
        // Values are joined without URL encoding. For example, channel id "abc" gives liveVideoUrl
        // + "?channelId=abc&token=" followed by the user's open id, and a null channel id becomes
        // the text "null".
        String liveUrl = AppGradles.liveVideoUrl + "?channelId=" + channelId + "&token=" + UserInfoManager.getKdOpenId();
        // The current activity is cast to BaseActivity, so this throws ClassCastException if the
        // foreground activity is of another type.
        ActivityPolyvLiveUtils.goLiveActivityByAddress((BaseActivity) ActivityUtils.getCurrent(), liveUrl, "", "", activityId);

    }

    private void setStatusImage(String type) {
        // When isNull rejects type, or the code is outside 1–5 and 7, iv_status keeps its previous
        // image. Types 3, 7 and 5 load animated GIFs, and the others load static drawables.
        if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(type)) {
            if ("1".equals(type)) {//报名预告
                getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(R.drawable.common_ic_announce_advance));
            } else if ("2".equals(type)) {//报名中
                getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(R.drawable.common_ic_live_registering));
            } else if ("3".equals(type) || "7".equals(type)) {//图文直播/直播
                getHolder().$(R.id.iv_status, CommonHolder.class).imageGif(ResUtils.getDrawable(R.drawable.common_ic_live_hot));
            } else if ("4".equals(type)) {//进行中 我的活动
                getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(R.drawable.common_ic_progress));
            } else if ("5".equals(type)) {//我的活动进行中（显示直播）
                getHolder().$(R.id.iv_status, CommonHolder.class).imageGif(ResUtils.getDrawable(R.drawable.common_ic_live_streaming));
            }
        }
    }
}
