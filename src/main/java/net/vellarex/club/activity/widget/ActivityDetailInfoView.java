/*
 * Shows one activity's detail card: title, cover, activity and sign-up time ranges, a location row
 * with a navigation button, a live-play button and a rotating list of sign-ups. The constructors
 * end in init, which hides the play button and routes both clickable views to onClick. Callers
 * then push data in through setDetailInfo, setApplyListInfo and updateLiveStatus. setDetailInfo
 * caches the item and a composed address, and a later navigation click reads both, while play
 * clicks are only forwarded to the listener set by setOnActivityDetailInfoViewClickListener.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.listener.OnActivityDetailInfoViewClickListener;
import net.vellarex.club.commonactivity.bean.ActivityApplyListInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonwidget.MarqueeView;
import net.vellarex.club.commonwidget.dialog.NavigationDialog;
import net.vellarex.club.commonwidget.util.MarqueeFactory;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivityDetailInfoView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Assigned during field initialisation, which runs after the superclass constructor and before
     * the init call in the three-argument constructor.
     */
    private WidgetHolder mHolder = getHolder();
    /**
     * Null until setDetailInfo receives a non-null item; while it is null a navigation click does
     * nothing.
     */
    private ChamberInvestmentPromotionActivitiesInfo.ListDTO mDetailInfo;
    /**
     * Starts false, so init leaves the play button hidden until updateLiveStatus(true) is called.
     */
    private boolean mIsOnLive = false;
    /**
     * Province, city, area and street text joined with no separator; handed to the navigation
     * dialog together with the coordinates.
     */
    private String mAddress;
    /**
     * Optional; while unset, play clicks are silently dropped.
     */
    private OnActivityDetailInfoViewClickListener mOnActivityDetailInfoViewClickListener;

    public void setOnActivityDetailInfoViewClickListener(OnActivityDetailInfoViewClickListener onActivityDetailInfoViewClickListener) {
        mOnActivityDetailInfoViewClickListener = onActivityDetailInfoViewClickListener;
    }

    /**
     * The other two constructors chain here; attrs are passed to init, which does not use its
     * argument.
     */
    public ActivityDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivityDetailInfoView(Context context) {
        this(context, null);
    }

    public ActivityDetailInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_widget_detail_info, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // The empty layout hook runs first, then the initial play-button visibility, then the
        // click wiring.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        setLiveStatus();
    }

    @Override
    public void initEvent() {
        // Both views share this handler, which tells them apart by view id.
        getHolder().$(R.id.tv_navigation).listener(this);
        getHolder().$(R.id.iv_play).listener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.tv_navigation == i) {
            if (null != mDetailInfo) {
                // Uses the latitude and longitude of the last item given to setDetailInfo plus the
                // address built in setAddress, so both reflect the same call.
                getHolder().$(NavigationDialog.class).setLongitudeAndLatitude(mDetailInfo.latitude, mDetailInfo.longitude, mAddress).show();
            }
        } else if (R.id.iv_play == i) {
            if (null != mOnActivityDetailInfoViewClickListener) {
                mOnActivityDetailInfoViewClickListener.goActivityLive();
            }
        }
    }

    /**
     * 设置活动详情
     */
    public void setDetailInfo(ChamberInvestmentPromotionActivitiesInfo.ListDTO pIndustryActivitiesInfo) {
        // A null item is ignored and whatever was shown before stays on screen.
        if (null == pIndustryActivitiesInfo) return;
        mDetailInfo = pIndustryActivitiesInfo;
        // 设置名称
        getHolder().$(R.id.tv_title).text(mDetailInfo.activityName);
        // 封面
        getHolder().$(R.id.iv_cover).imageDefault(mDetailInfo.headImage, R.drawable.activity_ic_detail_cover_def);
        // The helpers below read mDetailInfo or the passed item, so the assignment above must come
        // first.
        setActivityTime(mDetailInfo);
        setApplyTime(mDetailInfo);
        setAddress();
    }

    private void setAddress() {
        this.mAddress = mDetailInfo.getProvince() + mDetailInfo.getCity() + mDetailInfo.getArea() + mDetailInfo.getAddressInfo();

        // One flag drives three views: the location row, the navigation button and its icon are
        // shown or hidden together, while the row's text is set either way.
        boolean isAddressEmpty = TextUtils.isNull(this.mAddress);
        ImageTwoTextView imageTwoTextView = getHolder().f(R.id.imgtv_location, ImageTwoTextView.class);
        imageTwoTextView.setImage(R.drawable.shape_oval_solid_e74c18);
        imageTwoTextView.setKey("活动地点：");
        imageTwoTextView.setValue(mAddress);

        getHolder().$(R.id.imgtv_location).visible(!isAddressEmpty);
        getHolder().$(R.id.tv_navigation).visible(!isAddressEmpty);
        getHolder().$(R.id.iv_location).visible(!isAddressEmpty);
    }

    private void setApplyTime(ChamberInvestmentPromotionActivitiesInfo.ListDTO pIndustryActivitiesInfo) {
        ImageTwoTextView imageTwoTextView = getHolder().f(R.id.imgtv_sign_up, ImageTwoTextView.class);
        String tStartTime = pIndustryActivitiesInfo.getApplyStartTime();
        String startTime = "";
        if (!android.text.TextUtils.isEmpty(tStartTime)) {
            // The raw value is a numeric string parsed as a long; an empty or null side is not
            // parsed and stays an empty string before both sides are combined into the range text.
            startTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(tStartTime));
        }

        String tEndTime = pIndustryActivitiesInfo.getApplyEndTime();
        String endTime = "";
        if (!android.text.TextUtils.isEmpty(tEndTime)) {
            endTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(tEndTime));
        }

        imageTwoTextView.setImage(R.drawable.shape_oval_solid_2abc6f);
        imageTwoTextView.setKey("报名时间：");
        imageTwoTextView.setValue(TimeUtils.getStartEndTime(startTime, endTime));
        // Keeps the combined start and end range on one line.
        imageTwoTextView.setSingleLineValue();
    }

    private void setActivityTime(ChamberInvestmentPromotionActivitiesInfo.ListDTO pIndustryActivitiesInfo) {
        // Same steps as setApplyTime, but reading the activity start and end fields and using a
        // different dot drawable.
        ImageTwoTextView imageTwoTextView = getHolder().f(R.id.imgtv_activity, ImageTwoTextView.class);
        String tStartTime = pIndustryActivitiesInfo.getActivityStartTime();
        String startTime = "";
        if (!android.text.TextUtils.isEmpty(tStartTime)) {
            startTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(tStartTime));
        }

        String tEndTime = pIndustryActivitiesInfo.getActivityEndTime();
        String endTime = "";
        if (!android.text.TextUtils.isEmpty(tEndTime)) {
            endTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(tEndTime));
        }

        imageTwoTextView.setImage(R.drawable.shape_oval_solid_bc822a);
        imageTwoTextView.setKey("活动时间：");
        imageTwoTextView.setValue(TimeUtils.getStartEndTime(startTime, endTime));
        imageTwoTextView.setSingleLineValue();
    }

    public void setApplyListInfo(List<ActivityApplyListInfo> pActivityAttendInfo) {
        // The list must be non-null because size() is read first; an empty list returns early and
        // leaves the marquee as it was.
        if (pActivityAttendInfo.size() == 0) return;
        // A fresh factory is built on every call with the whole list, then set on the marquee
        // before flipping starts.
        MarqueeFactory<LinearLayout, ActivityApplyListInfo> simpleMarqueeFactory = new ActivityMarqueeComplexView(getContext());
        simpleMarqueeFactory.setData(pActivityAttendInfo);
        // 设置样式
        mHolder.f(R.id.marqueeView, MarqueeView.class).setMarqueeFactory(simpleMarqueeFactory);
        // 轮播
        mHolder.f(R.id.marqueeView, MarqueeView.class).startFlipping();
    }

    /**
     * 设置直播状态
     */
    private void setLiveStatus() {
        // Visibility follows the stored flag only, so it changes only through init or
        // updateLiveStatus.
        getHolder().$(R.id.iv_play).visible(mIsOnLive);
    }

    /**
     * 设置直播状态
     */
    public void updateLiveStatus(boolean pIsOnLive) {
        // The flag is stored first so that setLiveStatus, here and on any later init, reads the
        // new value.
        mIsOnLive = pIsOnLive;
        setLiveStatus();
    }
}
