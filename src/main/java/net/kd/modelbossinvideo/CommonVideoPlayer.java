/*
 * Plays one video at a time through the inherited CommonPlayer, drawing into a TextureView and
 * keeping the Activity screen on while playing. initVideo builds a VidSts source from the id and
 * the VideoPlayerConfig fields, then calls reset, setDataSource and prepare in that order.
 * startVideo(String) adds start to that, and retryPlay replays the stored id the same way. The
 * TextureView listener gives the player a Surface when one appears and removes it when the texture
 * is destroyed, while reSetSurface reattaches a texture that already exists. initVideo and start
 * set FLAG_KEEP_SCREEN_ON; pause and release clear it.
 */
package net.kd.modelbossinvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.VidSts;

import net.kd.baselog.LogUtils;
import net.kd.functionalivideo.player.constants.VideoPlayerConfig;

public class CommonVideoPlayer extends CommonPlayer implements ICommonVideo {
    private final String TAG = "CourseVideoPlayer";
    /**
     * Every window-flag call casts this to Activity, so any other Context makes those calls throw
     * ClassCastException.
     */
    private Context     mContext;

    /**
     * Set by initVideo and read in this class only by retryPlay.
     */
    private String mVid;
    private TextureView    mTextureView;

    public CommonVideoPlayer(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
    }

    /**
     * Call this before the texture is available, because TextureView does not replay
     * onSurfaceTextureAvailable for an existing texture; reSetSurface covers that case.
     */
    public CommonVideoPlayer setTextureView(TextureView textureView) {
        this.mTextureView = textureView;
        textureView.setSurfaceTextureListener(mTextureListener);
        return this;
    }

    private VidSts getVidSts(String videoId) {
        VidSts vidSts = new VidSts();
        vidSts.setVid(videoId);
        vidSts.setAccessKeyId(VideoPlayerConfig.mStsAccessKeyId);
        vidSts.setAccessKeySecret(VideoPlayerConfig.mStsAccessKeySecret);
        vidSts.setSecurityToken(VideoPlayerConfig.mStsSecurityToken);
        vidSts.setRegion(VideoPlayerConfig.mRegion);
        return vidSts;
    }

    public void initVideo(String videoId) {
        // A null or empty id returns before the window or the player is touched.
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.mVid = videoId;
        reset();
        setDataSource(getVidSts(videoId));
        prepare();
    }

    @Override
    public void startVideo(String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        initVideo(videoId);
        start();
    }

    @Override
    public void startVideo() {
        // Sets no data source itself, unlike startVideo(String).
        reset();
        prepare();
        start();
    }

    @Override
    public boolean isPlaying() {
        LogUtils.d(this, "mPlayer.getStatus()->" + getStatus());
        return getStatus() == IPlayer.started;
    }

    @Override
    public void start() {
        super.start();
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void pause() {
        // Any other status returns early and leaves the keep-screen-on flag untouched.
        if (getStatus() != IPlayer.paused && getStatus() != IPlayer.started) {
            return;
        }
        super.pause();
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void retryPlay() {
        String vid = mVid;
        // Cleared first. initVideo restores it, but an empty saved id makes startVideo return
        // early, so mVid stays empty.
        mVid = "";
        startVideo(vid);
    }

    @Override
    public long getDuration() {
        return super.getDuration();
    }

    public void setProgress(long progress) {
        // progress is a percentage: a duration of 200000 and a progress of 25 give 200000 * 25 /
        // 100 = 50000.
        long seek = ((int) getDuration()) * progress / 100;
        super.seekTo(seek);
        LogUtils.d("CourseVideoPlayer-----", "seekTo->mSeekTimePosition->" + seek + ", progress->" + progress);
    }

    @Override
    public void reSetSurface() {
        // Does nothing until a TextureView is set and that view holds a SurfaceTexture.
        if (mTextureView != null && mTextureView.getSurfaceTexture() != null) {
            setSurface(new Surface(mTextureView.getSurfaceTexture()));
            redraw();
        }
    }

    @Override
    public void screenshot() {
        super.snapshot();
    }

    private TextureView.SurfaceTextureListener mTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            LogUtils.d(TAG, "onSurfaceTextureAvailable");
            Surface mSurface = new Surface(surfaceTexture);
            setSurface(mSurface);
            redraw();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            LogUtils.d(TAG, "onSurfaceTextureSizeChanged");
            redraw();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            LogUtils.d(TAG, "onSurfaceTextureDestroyed");
            // The player's surface is cleared before true is returned, and that return value lets
            // TextureView release the texture itself.
            setSurface(null);
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    @Override
    public int getRealPlayTime() {
        return super.getRealPlayTime();
    }

    @Override
    public void release() {
        super.release();
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
