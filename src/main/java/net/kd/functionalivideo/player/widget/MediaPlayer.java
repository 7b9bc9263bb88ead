/*
 * A tap-to-play tile: a cover image, a play icon and a duration label sit over an empty area, and
 * a tap builds an AliyunRenderView beneath them, feeds it a VidSts made from mVideoId and the STS
 * fields in VideoPlayerConfig, and starts playback once prepared. Before that, releaseAllVideos
 * tears down whatever was playing, then the new player is registered with MediaManager and this
 * view with VideoPlayerManager, which lets other tiles or the back key stop it. onStateRelease
 * removes the render view and shows the cover again, and a tap on the current tile resumes it.
 */
package net.kd.functionalivideo.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;

import net.kd.functionalivideo.player.constants.VideoPlayerConfig;
import net.kd.functionalivideo.player.manager.MediaManager;
import net.kd.functionalivideo.player.manager.VideoPlayerManager;

/**
 * 点播视频的播放控件：显示封面和时长，点击后用STS凭证播放视频ID
 */
public class MediaPlayer extends PlayerRenderView implements View.OnClickListener {
    private final ImageView mCover;
    private final ImageView mStart;
    private final TextView mTotalTips;
    /**
     * Non-null only from a tap that starts playback until onStateRelease; isCurrentPlay depends on
     * it.
     */
    private AliyunRenderView mRenderView;
    /**
     * Set by setUp; taps do nothing while it is empty.
     */
    private String mVideoId;

    public MediaPlayer(@NonNull Context context) {
        this(context, null);
    }

    public MediaPlayer(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStart = new ImageView(context);
        mStart.setImageResource(android.R.drawable.ic_media_play);
        addView(mStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTotalTips = new TextView(context);
        mTotalTips.setTextColor(0xFFFFFFFF);
        addView(mTotalTips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        // The whole tile is the click target, so taps on the cover, icon or label all reach
        // onClick.
        setOnClickListener(this);
    }

    public void setUp(String videoId) {
        mVideoId = videoId;
    }

    /**
     * 显示封面与时长文字，空值不改变原来的显示
     */
    public void setCover(String coverUrl, String totalTips) {
        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(getContext()).load(coverUrl).into(mCover);
        }
        if (!TextUtils.isEmpty(totalTips)) {
            mTotalTips.setText(totalTips);
        }
    }

    /**
     * 是否为当前正在播放的控件
     */
    public boolean isCurrentPlay() {
        // Both must hold: after releaseAllVideos clears the record, or after onStateRelease drops
        // the render view, this is false and a tap starts a fresh playback.
        return VideoPlayerManager.getCurrentJzvd() == this && mRenderView != null;
    }

    @Override
    public void onClick(View v) {
        if (isCurrentPlay()) {
            // 暂停后再次点击继续播放
            mRenderView.start();
            mStart.setVisibility(GONE);
            return;
        }
        if (TextUtils.isEmpty(mVideoId)) {
            return;
        }
        // 之前播放的控件回到封面
        PlayerRenderView.releaseAllVideos();
        // Whatever credentials VideoPlayerConfig holds at tap time are used; nothing here waits
        // for a token request.
        VidSts vidSts = new VidSts();
        vidSts.setVid(mVideoId);
        vidSts.setAccessKeyId(VideoPlayerConfig.mStsAccessKeyId);
        vidSts.setAccessKeySecret(VideoPlayerConfig.mStsAccessKeySecret);
        vidSts.setSecurityToken(VideoPlayerConfig.mStsSecurityToken);
        vidSts.setRegion(VideoPlayerConfig.mRegion);
        // A fresh render view, and so a fresh player, is built for each playback, the old one
        // having been released above.
        mRenderView = new AliyunRenderView(getContext());
        mRenderView.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW);
        // Index 0 puts the video beneath the cover, icon and label, which stay on top and are
        // hidden below.
        addView(mRenderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Playback begins only when the player reports prepared, after the prepare call at the
        // end.
        mRenderView.setOnPreparedListener(() -> mRenderView.start());
        // On completion everything is released, so this tile goes back to its cover.
        mRenderView.setOnCompletionListener(PlayerRenderView::releaseAllVideos);
        mRenderView.setDataSource(vidSts);
        // setRenderView would also release a different earlier player, but releaseAllVideos has
        // already cleared it.
        MediaManager.setRenderView(mRenderView);
        // Registering this tile lets backPress and releaseAllVideos reach its onStateRelease.
        VideoPlayerManager.setCurrentJzvd(this);
        mCover.setVisibility(GONE);
        mStart.setVisibility(GONE);
        // prepare comes last so the listeners and data source are in place before it runs.
        mRenderView.prepare();
    }

    @Override
    public void onStatePause() {
        // Only the icon comes back; the cover stays hidden so the paused frame remains visible.
        mStart.setVisibility(VISIBLE);
    }

    @Override
    public void onStateRelease() {
        // The null check means a second release leaves the view tree alone.
        if (mRenderView != null) {
            removeView(mRenderView);
            mRenderView = null;
        }
        mCover.setVisibility(VISIBLE);
        mStart.setVisibility(VISIBLE);
    }
}
