/*
 * Hosts one playback video view for manual testing. initLayout sets it up with a fixed channel and
 * video and starts playback, two click targets either seek or toggle pause and resume, and
 * onDestroy releases the player. The view field is assigned only in initLayout, so onClick and
 * onDestroy depend on initLayout having run first.
 */
package net.vellarex.club.live.activity;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.polyvlive.player.PLVSimplePlaybackVideoView;
import net.vellarex.club.live.R;

public class LiveTestActivity extends BaseActivity<CommonHolder> {

    private PLVSimplePlaybackVideoView PLVSimplePlaybackVideoView;
    private boolean canPlay = false;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.live_activity_test;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setNavigationBarColor exists only from API 21, which is why the version check is
            // needed.
            getWindow().setNavigationBarColor(ResUtils.getColor(R.color.black_000000));
        }
        // Gives the window a pixel format that has an alpha channel.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        PLVSimplePlaybackVideoView = findViewAs(R.id.plv_spbvv, PLVSimplePlaybackVideoView.class);
        PLVSimplePlaybackVideoView.setActivity(this)
                .setChannelId("4525486")
                .setVid("34ed1a9c0e625040754c1eb5fd59cf66_3")
                .initPlayback();
        // The play-info data may still be null two seconds after playback setup. The observer is
        // attached only if the data exists, and it is bound to this activity's lifecycle.
        getHolder().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PLVSimplePlaybackVideoView
                    .getPlaybackPlayInfoVO() != null) {
                    PLVSimplePlaybackVideoView
                        .getPlaybackPlayInfoVO().observe(LiveTestActivity.this, new Observer<PLVPlayInfoVO>() {
                            @Override
                            public void onChanged(PLVPlayInfoVO loadVideoVO) {
                            }
                        });
                }
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.v_test == v.getId()) {
            LogUtils.d(this, "重设视频");
            PLVSimplePlaybackVideoView.seekTo(50, 100);
        } else if (R.id.v_right == v.getId()) {
            // Acts as a toggle: a playing video is paused, while any other state sets canPlay and
            // resumes playback.
            if (PLVSimplePlaybackVideoView.isPlaying()) {
                PLVSimplePlaybackVideoView.pause();
            } else {
                canPlay = true;
                PLVSimplePlaybackVideoView.resume();
            }
        }
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.v_test, R.id.v_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player view when the activity is destroyed. After this the field must not
        // be used.
        PLVSimplePlaybackVideoView.destroy();
    }
}
