/*
 * A card in an activity cover list. bindView fills the title, cover, margins, live status badge, a
 * flexbox list of labels and the start time. When the item has a ckey it also fills a host info
 * block with a follow button, and it finishes by applying the skin through ActivitySkinUtils. The
 * host view's follow-status callback restyles tv_follow. Some views are set through the
 * CommonHolder passed in and the rest through this view's own WidgetHolder.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayoutManager;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivitySkinUtils;
import net.vellarex.club.commonactivity.bean.ActivityApplyCoverListInfo;
import net.vellarex.club.commonysh.bean.CommonHostInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.CommonHostInfoView;

public class ActivityLiveclassifyItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityApplyCoverListInfo, CommonHolder> {

    private WidgetHolder mHolder = getHolder();

    public ActivityLiveclassifyItemView(Context context) {
        this(context, null);
    }

    public ActivityLiveclassifyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityLiveclassifyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_widget_live_classify_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ActivityApplyCoverListInfo item) {
        // The title is hidden when the activity name is empty, but the text is still set.
        holder.$(R.id.tv_title).text(item.getActivityName()).visible(!TextUtils.isNull(item.getActivityName()));
        holder.$(R.id.iv_cover).image(item.getHeadImage());
        holder.$(R.id.cl_root).marginTopDp(12f).marginBottomDp(12f);
        // An empty status type skips updateLiveStatus and hides iv_live_status.
        if (!TextUtils.isNull(item.getChannelLiveStatusType())) {
            updateLiveStatus(item);
        } else {
            getHolder().$(R.id.iv_live_status).visible(false);
        }
        // A new FlexboxLayoutManager is created on each bind. The list is hidden when labels are
        // null or empty, but setItems still receives them.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        getHolder().$(R.id.rv_label).layoutManager(layoutManager)
                .adapter(getHolder().$(CommonAdapter.class))
                .visible(!(item.getLabels() == null || item.getLabels().size() == 0))
        ;
        // Each label row is an ActivityLabelView, so labels over 6 characters are shown truncated.
        getHolder().$(CommonAdapter.class).layout(ActivityLabelView.class);
        getHolder().$(CommonAdapter.class).setItems(item.getLabels());

        String time = item.getActivityStartTime();
        // The start time is a numeric string parsed with Long.parseLong, which throws
        // NumberFormatException for non-numeric text; an empty value leaves tv_airtime untouched.
        if (!TextUtils.isNull(time)) {
            String startTime = TimeUtils.getFormatDate(Long.parseLong(time));
            holder.$(R.id.tv_airtime).text(ResUtils.getString(R.string.common_activity_airtime, startTime));
        }

        // Without a ckey the divider and host view are hidden; upateCommonHostInfoView makes both
        // visible again for items that have one.
        if (!TextUtils.isNull(item.getCkey())) {
            upateCommonHostInfoView(item);
        } else {
            getHolder().$(R.id.line).visible(false);
            getHolder().$(R.id.chiv).visible(false);
        }

        // The skin is applied last, after all the content above has been bound.
        ActivitySkinUtils.coverActivityLiveclassifyItemView(this);
    }

    private void upateCommonHostInfoView(ActivityApplyCoverListInfo info) {
        getHolder().$(R.id.line).visible(true);
        getHolder().$(R.id.chiv).visible(true);
        // A null follow status is passed as false.
        CommonHostInfo hostInfo = new CommonHostInfo(
                info.getCkey(),
                info.getCkeyName(),
                info.getId(),
                info.getChamberLogo(),
                info.getChamberNum(),
                info.getFollowStatus() != null ? info.getFollowStatus() : false
        );
        CommonHostInfoView chiv = getHolder().f(R.id.chiv, CommonHostInfoView.class);
        // 设置活动主办方名称和会所号的字体颜色
        chiv.setHostLableTextColor(R.color.white);
        chiv.setHostNameTextColor(R.color.white);

        // Status "1" or "3" shows the follow prompt and "2" the followed style. Status "4" shows
        // common_followed_2 when isMutual is true and common_mutual_follow otherwise. Any other
        // status leaves tv_follow as it was, and the callback returns true in every case.
        chiv.getCommonFollowView()
                .setOnFollowUiListener((status, isMutual) -> {
                    if ("1".equals(status) || "3".equals(status)) {
                        getHolder().$(R.id.tv_follow).visible(true).text(net.vellarex.club.commonwidget.R.string.common_plus_follow)
                                .textColor(ResUtils.getColor(R.color.theme_main))
                                .bgRes(R.drawable.activity_shape_unfollow_or_follow_me_status_bg);
                    } else if ("2".equals(status)) {
                        getHolder().$(R.id.tv_follow).visible(true).text(net.vellarex.club.commonwidget.R.string.common_followed)
                                .textColor(ResUtils.getColor(R.color.black_333333))
                                .bgRes(R.drawable.activity_shape_follow_or_follow_other_status_bg);
                    } else if ("4".equals(status)) {
                        if (isMutual) {
                            getHolder().$(R.id.tv_follow).visible(true).text(net.vellarex.club.commonwidget.R.string.common_followed_2)
                                    .textColor(ResUtils.getColor(R.color.black_999999))
                                    .bgRes(R.drawable.activity_shape_follow_or_follow_other_status_bg);
                        } else {
                            getHolder().$(R.id.tv_follow).visible(true).text(net.vellarex.club.commonwidget.R.string.common_mutual_follow)
                                    .textColor(ResUtils.getColor(R.color.black_333333))
                                    .bgRes(R.drawable.shape_4_stroke_999999);
                        }
                    }
                    return true;
                });

        // The text colours, follow callback and classify flag are all set before setDetails passes
        // hostInfo in.
        chiv.setIsActivityClassify(true)
                .setDetails(hostInfo);
        chiv.setType("2");
    }

    private void updateLiveStatus(ActivityApplyCoverListInfo info) {
        //直播还是回放 直播状态类别：0:直播中 1:直播回放
        String channelLiveStatusType = info.getChannelLiveStatusType();
        // "0" shows the on-live icon, "1" the playback icon, and any other non-empty value hides
        // the badge.
        if ("0".equals(channelLiveStatusType)) { //直播中
            getHolder().$(R.id.iv_live_status).visible(true).image(ResUtils.getDrawable(R.drawable.common_ic_on_live));
        } else if ("1".equals(channelLiveStatusType)) { //回放
            getHolder().$(R.id.iv_live_status).visible(true).image(ResUtils.getDrawable(R.drawable.common_ic_playback2));
        } else {
            getHolder().$(R.id.iv_live_status).visible(false);
        }
    }

}
