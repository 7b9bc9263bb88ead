/*
 * Fills one activity card: title, cover image, time range, address, plain-text introduction, and
 * up to four buttons whose visibility and spacing depend on the item's fields. The constructor
 * computes a spacing value from the screen width before inflating the layout. bindView also needs
 * the list size, so the last card gets a rounded bottom and extra padding. getTime supplies the
 * formatted date range used for the time row.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPUnitedMeetingActivityInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.sdep.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Description: 一组一会，首页活动列表
 */
public class SDEPUnitedMeetingActivityItemView extends FrameLayout implements IView<WidgetHolder>,
        IBindView2<SDEPUnitedMeetingActivityInfo, CommonHolder> {
    private WidgetHolder mHolder;
    //第二个按钮和第一个按钮之间的边距
    private int padding;

    public SDEPUnitedMeetingActivityItemView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPUnitedMeetingActivityItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPUnitedMeetingActivityItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Share of width left over after 336 dp, split three ways and capped at 8 dp; at 3 px per
        // dp, a 1080 px screen gives (1080 − 1008) / 3 = 24 px, equal to the cap, and a 1050 px
        // screen gives 14 px.
        float v = (ResUtils.getScreenWidth() - ResUtils.dpToPx(336)) / 3f;
        padding = (int) Math.min(v, ResUtils.dpToPx(8));
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_united_meeting_activity_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View rootView, int position, SDEPUnitedMeetingActivityInfo itemData, int size) {
        // With size 3, only position 2 takes this branch; earlier cards get the flat purple colour
        // and 12 dp bottom padding.
        if (position + 1 == size) {
            getHolder().$(R.id.cl_content).bgRes(R.drawable.sdep_shape_12_bottom_6f46fc).paddingBottomDp(20);
        } else {
            getHolder().$(R.id.cl_content).bgColor(ResUtils.getColor(R.color.purple_6F46FC)).paddingBottomDp(12);
        }

        getHolder().$(R.id.tv_title).text(itemData.getActivityName());
        getHolder().$(R.id.iv_cover).imageDefault(itemData.getHeadImage(), R.drawable.sdep_ic_activity_default__bg);

        // getTime runs twice here, once for the text and once for the visibility test; both calls
        // see the same item.
        getHolder().$(R.id.tv_time).text(getTime(itemData)).visible(!TextUtils.isNull(getTime(itemData)));
        getHolder().$(R.id.tv_address).text(itemData.getAddressInfo()).visible(!TextUtils.isNull(itemData.getAddressInfo()));
        String content = "";
        // Jsoup keeps only the text of the parsed HTML, so "<p>Hi <b>all</b></p>" becomes "Hi
        // all".
        if (!TextUtils.isNull(itemData.getIntroduce())) {
            //去除HTML标签，只保留文本
            Document parse = Jsoup.parse(itemData.getIntroduce());
            content = parse.text();
        }
        getHolder().$(R.id.tv_content).text(content).visible(!TextUtils.isNull(content));
        //观看按钮
        boolean isShowWatch = "4".equals(itemData.getActivityButtonType()) || "5".equals(itemData.getActivityButtonType());
        getHolder().$(R.id.tv_go_watch).visible(isShowWatch);
        //图文直播按钮
        boolean isShowPictureLive = !TextUtils.isNull(itemData.getAlbumId());
        getHolder().$(R.id.tv_picture_live).visible(isShowPictureLive).marginRightPx(isShowWatch ? padding : 0);
        //报名按钮
        boolean isShowApply = "5".equals(itemData.getThirdButtonType());
        // Each button gets the spacing as its right margin only when a button checked before it is
        // visible; with only watch shown, picture live gets padding, apply gets padding, and
        // details gets padding.
        getHolder().$(R.id.tv_go_apply).visible(isShowApply).marginRightPx(isShowPictureLive || isShowWatch ? padding : 0);
        //详情
        getHolder().$(R.id.tv_go_details).marginRightPx(isShowApply || isShowPictureLive || isShowWatch ? padding : 0);
    }

    private String getTime(SDEPUnitedMeetingActivityInfo itemData) {
        // A missing time falls back to 0 before formatting; a non-numeric string makes
        // Long.parseLong throw NumberFormatException and the bind fails.
        long start = TextUtils.isNull(itemData.getActivityStartTime()) ? 0L : Long.parseLong(itemData.getActivityStartTime());
        long end = TextUtils.isNull(itemData.getActivityEndTime()) ? 0L : Long.parseLong(itemData.getActivityEndTime());
        return TimeUtils.getFormatYmdC(start) + "~" + TimeUtils.getFormatYmdC(end);
    }
}
