/*
 * A playback card for a finished live channel: bindView shows the cover, the view and like counts
 * and the video duration from the item's nested channel data. Any nested object may be null, so
 * each value starts at 0 or an empty string and is overwritten only when present. With no channel
 * data the card shows the empty cover, zero counts and a zero duration.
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
import net.vellarex.club.commonwidget.RoundImageTextView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.sdep.R;

public class SDEPLivePlaybackItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPLiveListInfo.ListDTO, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();
    public SDEPLivePlaybackItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SDEPLivePlaybackItemView(@NonNull Context context) {
        this(context, null);
    }


    public SDEPLivePlaybackItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_live_playback_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }


    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The corner radius is set once at setup rather than per bind, since it does not depend on
        // the item.
        getHolder().f(R.id.rcl, RoundConstraintLayout.class).setRadius(8.0F);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, SDEPLiveListInfo.ListDTO item) {
        // These defaults are kept when the channel, its pv-and-likes object or its playback video
        // is null.
        int popularity = 0;
        int like = 0;
        String coverUrl = "";
        String duration = "";
        SDEPLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO = item.getMlChannelQueryListVO();
        if (null != mlChannelQueryListVO) {
            coverUrl = mlChannelQueryListVO.getSplashImg();
            SDEPLiveListInfo.MlChannelQueryListVODTO.PvAndLikesDTO pvAndLikes = mlChannelQueryListVO.getPvAndLikes();
            if (null != pvAndLikes) {
                // Page views feed the popularity badge and likes feed the like badge.
                like = pvAndLikes.getLikes();
                popularity = pvAndLikes.getPageView();
            }
            
            SDEPLiveListInfo.MlChannelQueryListVODTO.PlaybackVideoVODTO playbackVideoVO = mlChannelQueryListVO.getPlaybackVideoVO();
            if (null != playbackVideoVO) {
                duration = playbackVideoVO.getDuration();
            }
        }
        getHolder().$(R.id.iv_cover)
                .image(TextUtils.isNull(coverUrl) ? R.drawable.common_ic_live_playback_cover_empty : coverUrl);
        getHolder().f(R.id.ritv_popularity, RoundImageTextView.class)
                .setContent(TextUtils.getDisplayValue3(String.valueOf(popularity)));
        getHolder().f(R.id.ritv_like, RoundImageTextView.class)
                .setContent(TextUtils.getDisplayValue3(String.valueOf(like)));
        getHolder().$(R.id.tv_time)
                .text(TimeUtils.formatSecondDateTime(TextUtils.isNull(duration) ? 0L : Long.parseLong(duration)));
        
    }
}
