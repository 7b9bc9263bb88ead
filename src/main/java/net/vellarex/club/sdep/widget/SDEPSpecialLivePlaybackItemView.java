/*
 * Binds one playback entry into a card showing cover, popularity, likes, duration and activity
 * name. bindView reads the nested channel data with a null check at each level and falls back to
 * empty strings and zeros. It then writes every one of these fields, so a recycled card does not
 * keep values from its previous item. The card's corner radius is set once, during construction,
 * in initLayout.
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

import net.csdn.roundview.RoundConstraintLayout;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPLiveListInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialLiveInfo;
import net.vellarex.club.commonwidget.RoundImageTextView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.sdep.R;

/**
 * 描述：专家团直播回看和专家访谈回看列表item
 */
public class SDEPSpecialLivePlaybackItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPSpecialLiveInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public SDEPSpecialLivePlaybackItemView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPSpecialLivePlaybackItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPSpecialLivePlaybackItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_live_playback_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        RoundConstraintLayout rcl = getHolder().f(R.id.rcl, RoundConstraintLayout.class);
        // Radius 8 is set once here because it does not depend on the bound item.
        rcl.setRadius(8F);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SDEPSpecialLiveInfo item) {
        SDEPLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO = item.getMlChannelQueryListVO();

        // Defaults used when the channel, its counts or its playback video are missing: an item
        // with no channel shows the empty cover, 0 popularity, 0 likes and a zero duration.
        String splashImg = "";
        int likes = 0;
        int pageView = 0;
        String time = "";

        if (mlChannelQueryListVO != null) {
            splashImg = mlChannelQueryListVO.getSplashImg();// 封面

            SDEPLiveListInfo.MlChannelQueryListVODTO.PvAndLikesDTO pvAndLikesDTO = mlChannelQueryListVO.getPvAndLikes();//    热度点赞数
            if (pvAndLikesDTO != null) {
                likes = pvAndLikesDTO.getLikes();// 点赞数
                pageView = pvAndLikesDTO.getPageView();// 热度
            }

            SDEPLiveListInfo.MlChannelQueryListVODTO.PlaybackVideoVODTO playbackVideoVO = mlChannelQueryListVO.getPlaybackVideoVO();// 回看视频
            if (playbackVideoVO != null) {
                time = playbackVideoVO.getDuration();// 回看视频时间
            }
        }
        // An empty or null cover URL switches to the placeholder drawable, so image receives
        // either a resource id or a URL string.
        getHolder().$(R.id.iv_cover).image(TextUtils.isNull(splashImg) ? R.drawable.common_ic_live_playback_cover_empty : splashImg);

        // Counts are converted to strings and then formatted by getDisplayValue3 before display.
        getHolder().f(R.id.ritv_popularity, RoundImageTextView.class)
                .setContent(net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue3(String.valueOf(pageView)));
        getHolder().f(R.id.ritv_like, RoundImageTextView.class)
                .setContent(net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue3(String.valueOf(likes)));

        // The duration string must be numeric, since Long.parseLong throws otherwise. For example,
        // "125" becomes 125L and an empty value becomes 0L before TimeUtils.formatSecondDateTime
        // formats it.
        getHolder().$(R.id.tv_time).text(TimeUtils.formatSecondDateTime(TextUtils.isNull(time) ? 0L : Long.parseLong(time)));
        // The title is forced visible on every bind.
        getHolder().$(R.id.tv_title).text(item.getActivityName()).visible(true);
    }
}
