/*
 * Plays one video full screen with an AliPlayer that initLayout creates with auto play on, so
 * prepare alone starts playback once the source is ready. initData reads the path and play type
 * from the intent. It then picks either a URL source or, after an STS token request, a VidSts
 * source. The SurfaceView's holder callback attaches and detaches the player's surface as the
 * surface comes and goes. mIsPause records a pause made by tapping and is shared by onClick and
 * onResume. onDestroy stops and releases the player.
 */
package net.vellarex.club.appmedia.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionalivideo.player.constants.VideoPlayerConfig;
import net.kd.functionalivideo.player.manager.VideoManager;
import net.vellarex.club.appmedia.R;
import net.vellarex.club.commonmedia.intent.MediaIntent;

/**
 * Full-screen video player. {@link MediaIntent#Video_Path} is a file path or address, except for
 * play type 2, where it is a VOD video id that plays with STS credentials fetched first. A tap
 * pauses or resumes; the close button leaves.
 */
public class MediaVideoPlayActivity extends BaseActivity<CommonHolder> {
    /**
     * {@link MediaIntent#Video_Play_Type} of a VOD video id.
     */
    private static final int Play_Type_Vid = 2;
    /**
     * Created in initLayout; the surface callback, the click handling and the lifecycle methods
     * all call it without a null check.
     */
    private AliPlayer mPlayer;
    private String mVideoPath;
    private int mPlayType;
    private boolean mIsPause;

    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            // The callback is registered in initLayout right after mPlayer is created, so the
            // player exists when the surface arrives.
            mPlayer.setSurface(holder.getSurface());
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            mPlayer.surfaceChanged();
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            mPlayer.setSurface(null);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.media_activity_video_play;
    }

    @Override
    public void initLayout() {
        mPlayer = AliPlayerFactory.createAliPlayer(this);
        mPlayer.setAutoPlay(true);
        // An error only logs the path and shows a toast; the activity stays open.
        mPlayer.setOnErrorListener(errorInfo -> {
            LogUtils.e(this, "play error:" + mVideoPath);
            ToastUtils.showToast(R.string.common_operation_failed);
        });
        f(R.id.sv_video, SurfaceView.class).getHolder().addCallback(mSurfaceCallback);
    }

    @Override
    public void initEvent() {
        $(R.id.sv_video).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mVideoPath = intent.getStringExtra(MediaIntent.Video_Path);
            mPlayType = intent.getIntExtra(MediaIntent.Video_Play_Type, 0);
        }
        // A missing or empty path leaves the player without a source, so nothing plays.
        if (mVideoPath == null || mVideoPath.isEmpty()) return;
        if (mPlayType == Play_Type_Vid) {
            VideoManager.getInstance().requestStsToken(tokenInfo -> {
                // onDestroy stops and releases the player, so a token answer that arrives while
                // the activity is closing must not touch it.
                if (isFinishing()) return;
                VidSts vidSts = new VidSts();
                vidSts.setVid(mVideoPath);
                // The credentials are read from VideoPlayerConfig's static fields; the tokenInfo
                // argument is not used here.
                vidSts.setAccessKeyId(VideoPlayerConfig.mStsAccessKeyId);
                vidSts.setAccessKeySecret(VideoPlayerConfig.mStsAccessKeySecret);
                vidSts.setSecurityToken(VideoPlayerConfig.mStsSecurityToken);
                vidSts.setRegion(VideoPlayerConfig.mRegion);
                mPlayer.setDataSource(vidSts);
                mPlayer.prepare();
            });
        } else {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mVideoPath);
            mPlayer.setDataSource(urlSource);
            mPlayer.prepare();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            finish();
        } else if (R.id.sv_video == id) {
            if (mIsPause) {
                mPlayer.start();
            } else {
                mPlayer.pause();
            }
            // Flipped after acting on the old value: the first tap pauses, sets mIsPause true and
            // shows iv_play; the next tap starts playback again and hides it.
            mIsPause = !mIsPause;
            $(R.id.iv_play).visible(mIsPause);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when the user paused by tapping, so coming back from the background keeps a
        // paused video paused.
        if (!mIsPause) mPlayer.start();
    }

    @Override
    protected void onDestroy() {
        mPlayer.stop();
        mPlayer.release();
        super.onDestroy();
    }
}
