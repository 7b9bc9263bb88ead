/*
 * Wraps one AliPlayer, created in the constructor from the application context, and routes the
 * surface of a child SurfaceView or TextureView to it. setSurfaceType builds the display view,
 * attaches callbacks that set, resize and clear the player's surface, and adds the view to fill
 * this layout; until it is called there is no surface for the player to draw on. The other methods
 * pass playback control, the data source and listeners straight to the player, so a caller such as
 * MediaPlayer sets the data source and listeners, then calls prepare, and ends with stop and
 * release through MediaManager.
 */
package net.kd.functionalivideo.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

/**
 * 阿里云播放器的显示控件：持有播放器，并把SurfaceView或TextureView的画面交给播放器
 */
public class AliyunRenderView extends FrameLayout {

    /**
     * 显示画面的View类型
     */
    public enum SurfaceType {
        SURFACE_VIEW, TEXTURE_VIEW
    }

    /**
     * Final, so one player serves this view for its whole life and is created even if the view
     * never plays.
     */
    private final AliPlayer mAliPlayer;
    /**
     * The child now giving the player its surface; each setSurfaceType call replaces it rather
     * than reusing it.
     */
    private View mDisplayView;

    public AliyunRenderView(@NonNull Context context) {
        this(context, null);
    }

    public AliyunRenderView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunRenderView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The application context keeps the player from holding this view's Activity context.
        mAliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
    }

    /**
     * 设置显示画面的View类型，替换之前的显示View
     */
    public void setSurfaceType(SurfaceType type) {
        // Removing the old view first leaves at most one display child, so repeated calls do not
        // stack views.
        if (mDisplayView != null) {
            removeView(mDisplayView);
        }
        if (type == SurfaceType.TEXTURE_VIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    // A new Surface wraps the texture each time it becomes available.
                    mAliPlayer.setSurface(new Surface(surface));
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                    // No size is passed; the player is only told that its surface changed.
                    mAliPlayer.surfaceChanged();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    // The player lets go of the surface first, and returning true lets TextureView
                    // release the SurfaceTexture itself.
                    mAliPlayer.setSurface(null);
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
            mDisplayView = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    // The holder's surface is handed over directly, unlike the TextureView branch
                    // that wraps a SurfaceTexture.
                    mAliPlayer.setSurface(holder.getSurface());
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                    mAliPlayer.surfaceChanged();
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    // The player must stop using the surface before this returns, since the
                    // holder's surface is no longer valid afterwards.
                    mAliPlayer.setSurface(null);
                }
            });
            mDisplayView = surfaceView;
        }
        // The view is added after its listeners are set, so the surface callbacks fire once it is
        // attached.
        addView(mDisplayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Two sources are accepted: a direct URL here, or a vid with STS credentials as MediaPlayer
     * uses.
     */
    public void setDataSource(UrlSource source) {
        mAliPlayer.setDataSource(source);
    }

    public void setDataSource(VidSts source) {
        mAliPlayer.setDataSource(source);
    }

    /**
     * MediaPlayer starts playback from the prepared listener rather than right after this call.
     */
    public void prepare() {
        mAliPlayer.prepare();
    }

    public void start() {
        mAliPlayer.start();
    }

    public void pause() {
        mAliPlayer.pause();
    }

    public void stop() {
        mAliPlayer.stop();
    }

    /**
     * release does not stop first; MediaManager.release calls stop and then release.
     */
    public void release() {
        mAliPlayer.release();
    }

    public void setLoop(boolean loop) {
        mAliPlayer.setLoop(loop);
    }

    public void setMute(boolean mute) {
        mAliPlayer.setMute(mute);
    }

    /**
     * Listeners are set on the player, not on this view, and stay with this player instance.
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mAliPlayer.setOnPreparedListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mAliPlayer.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mAliPlayer.setOnErrorListener(listener);
    }
}
