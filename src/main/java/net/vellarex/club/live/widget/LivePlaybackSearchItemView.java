/*
 * Binds a LiveInfo to a search result card and, for playback items, plays a muted, looping video
 * preview inside the card. The player view comes from LivePlaybackViewManager and is moved into
 * the card that calls startPlay, out of any other parent. isPlaybackStarted tracks whether the
 * player is already set up with this card's source. canStartPlayback records the latest start or
 * stop request; the prepared callback and resumePlay both check it. bindView clears the started
 * flag for recycled cards, and onDestroy clears both flags.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.source.UrlSource;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseutils.utils.MathUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.functionalivideo.player.widget.AliyunRenderView;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.live.R;
import net.vellarex.club.live.utils.LivePlaybackViewManager;

public class LivePlaybackSearchItemView extends FrameLayout implements IView<WidgetHolder>, IBindView2<LiveInfo, CommonHolder>, OnDestroyListener {
    private WidgetHolder mHolder = getHolder();
    private AliyunRenderView mPlaybackARV;
    private UrlSource mPlaybackUrlSource;
    /**
     * Adapter position from the last bindView. It is written onto the player view as a tag.
     */
    protected int currentPosition;

    private boolean isLive;
    private boolean isPlayback;
    /**
     * True from startPlay until stopPlay or onDestroy. A prepare that finishes while this is false
     * does not start playback.
     */
    protected boolean canStartPlayback;
    /**
     * False after bind, after a player error, or when the player is moved in from another parent.
     * In those cases the next startPlay sets the source and prepares again instead of just calling
     * start().
     */
    private boolean isPlaybackStarted;
    private FrameLayout mPlaybackParentFl;

    public LivePlaybackSearchItemView(@NonNull Context context) {
        super(context);
        mPlaybackUrlSource = new UrlSource();
        init(null);
    }

    public LivePlaybackSearchItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPlaybackUrlSource = new UrlSource();
        init(attrs);
    }

    public LivePlaybackSearchItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlaybackUrlSource = new UrlSource();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_playback_search_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        mPlaybackParentFl = (FrameLayout) getHolder().f(R.id.fl_playback_parent);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder2, int lastposition, View head, int currentPosition, LiveInfo liveInfo, int type) {
        isPlaybackStarted = false;
        this.currentPosition = currentPosition;
        mPlaybackUrlSource.setUri(liveInfo.getUrl());
        // A missing cover falls back to a default drawable resource, so cover holds either that
        // resource id or the item's cover value.
        Object cover = TextUtils.isNull(liveInfo.getCover()) ? R.drawable.common_ic_flow_def_img : liveInfo.getCover();
        String name = TextUtils.isNull(liveInfo.getName()) ? "" : liveInfo.getName();
        String virtualLikes = "" + liveInfo.getVirtualLikes();
        String nickname = liveInfo.getMlChannelRoleSpeakerVO() == null ? "" : liveInfo.getMlChannelRoleSpeakerVO().getNickname();
        // Type "2" marks a playback item and "1" a live item. Only type "2" cards ever play; any
        // other type behaves like live for playback.
        isPlayback = "2".equals(liveInfo.getType());
        isLive = "1".equals(liveInfo.getType());

        getHolder().$(R.id.tv_anchor_name).text(nickname);
        getHolder().$(R.id.tv_praise_count).text(MathUtils.numberToTenThousandOne(virtualLikes, 10000));
        getHolder().$(R.id.tv_live_title).text(name);
        getHolder().$(R.id.iv_live_cover).image(cover);
        // The status label is shown only on live items.
        getHolder().$(R.id.tv_live_status).text(getLiveStatusText(liveInfo.getLiveStatus())).visible(isLive);
    }

    @Override
    public void onDestroy() {
        isPlaybackStarted = false;
        canStartPlayback = false;
    }

    public void startPlay(){
        canStartPlayback = true;
        // Live and non-playback cards only record the request.
        if (isLive || !isPlayback) {
            return;
        }
        boolean urlNull = TextUtils.isNull(mPlaybackUrlSource.getUri());
        // The player is attached even when the URL is missing, so it is moved into this card and
        // stopped there.
        addPlaybackViewToParent();
        if (urlNull) {
            if (mPlaybackARV != null) {
                mPlaybackARV.stop();
            }
            return;
        }
        mPlaybackARV.setVisibility(VISIBLE);
        // If the player is already set up for this card, it resumes. Otherwise the source is set
        // and prepared, and the prepared listener starts playback.
        if (isPlaybackStarted) {
            mPlaybackARV.start();
        } else {
            mPlaybackARV.setDataSource(mPlaybackUrlSource);
            mPlaybackARV.setLoop(true);
            mPlaybackARV.prepare();
        }
        isPlaybackStarted= true;
    }

    public void resumePlay(){
        // Restarts only when a start was requested and did not stick, for example after an error
        // cleared isPlaybackStarted.
        if (canStartPlayback && !isPlaybackStarted) {
            startPlay();
        }
    }

    public void stopPlay(){
        // Cleared before the early returns, so a prepare still in progress will not start playback
        // afterwards.
        canStartPlayback = false;
        if (isLive || !isPlayback) {
            return;
        }
        if (!isPlaybackStarted) {
            return;
        }
        if (mPlaybackARV != null) {
            mPlaybackARV.setVisibility(GONE);
            // Pause keeps isPlaybackStarted true, so the next startPlay calls start() instead of
            // preparing again.
            mPlaybackARV.pause();
        }
    }


    private void addPlaybackViewToParent() {
        mPlaybackARV = LivePlaybackViewManager.getInstance().get(getContext());
        if (mPlaybackARV == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mPlaybackARV.getParent();
        mPlaybackARV.setTag(R.id.live_playback_item_view_position, currentPosition);
        // Already in this card's frame, so the current state is kept and startPlay can resume.
        if (parent == mPlaybackParentFl) {
            return;
        }
        // The player comes from another item with that item's source, so it must be set up again.
        isPlaybackStarted = false;
        if (parent != null) {
            parent.removeView(mPlaybackARV);
        }
        mPlaybackARV.setMute(true);

        // The listeners are replaced on every move, so their callbacks read this card's flags.
        mPlaybackARV.setOnPreparedListener(() -> {
            if (!canStartPlayback) {
                return;
            }
            mPlaybackARV.start();
        });

        mPlaybackARV.setOnErrorListener((info) -> {
            isPlaybackStarted = false;
        });
        // Added at the frame's current width and height, in pixels.
        mPlaybackParentFl.addView(mPlaybackARV, mPlaybackParentFl.getWidth(), mPlaybackParentFl.getHeight());
    }

    private String getLiveStatusText(String status) {
        // Any status other than "unStart" or "live", including null, shows the finished text.
        if ("unStart".equals(status)) {
            return ResUtils.getString(R.string.live_status_await);
        } else if ("live".equals(status)) {
            return ResUtils.getString(R.string.live_status_playing);
        } else {
            return ResUtils.getString(R.string.live_status_finish);
        }
    }
}
