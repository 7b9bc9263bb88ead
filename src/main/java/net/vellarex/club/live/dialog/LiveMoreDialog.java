/*
 * Shows a settings dialog with an auto-play control and a speed control. Callers set it up through
 * chainable setters that forward values and listeners to those two child views. The speed control
 * is hidden for live content, and tapping the root area closes the dialog.
 */
package net.vellarex.club.live.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.live.R;
import net.vellarex.club.live.listener.OnLiveAutoPlayListener;
import net.vellarex.club.live.listener.OnLiveSpeedListener;
import net.vellarex.club.live.widget.LiveAutoPlayView;
import net.vellarex.club.live.widget.LiveSpeedView;

/**
 * @describe 更多设置弹框
 */

public class LiveMoreDialog extends BaseDialog<CommonHolder> {
    /**
     * The content comes from the layout id returned by initRootView. The same view, lsv, is hidden
     * by setIsLive and configured by the speed setters.
     */
    public LiveMoreDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.live_dialog_more;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder(R.id.rl_root).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Only the root id dismisses the dialog; any other click goes only through the base
        // handling.
        if (R.id.rl_root == id) {
            dismiss();
        }
    }

    /**
     * 设置是否为直播
     */
    public LiveMoreDialog setIsLive(boolean isLive) {
        ((CommonHolder) getHolder(R.id.lsv)).visible(!isLive);
        return this;
    }

    /**
     * 设置自动播放类型
     */
    public LiveMoreDialog setAutoPlay(boolean isAutoPlay) {
        ((LiveAutoPlayView) ((CommonHolder) getHolder()).findViewAs(R.id.lapv, LiveAutoPlayView.class)).setAutoPlay(isAutoPlay);
        // setAutoPlay and setSpeedType find their views through the holder, while the listener
        // setters use findViewAs directly. Both paths reach the same child views.
        return this;
    }

    /**
     * 设置播放速度的类型
     *
     * @param speedType 播放速度的类型
     */
    public LiveMoreDialog setSpeedType(int speedType) {
        ((LiveSpeedView) ((CommonHolder) getHolder()).findViewAs(R.id.lsv, LiveSpeedView.class)).setSpeedType(speedType);
        return this;
    }

    /**
     * 设置速度监听器
     *
     * @param listener 速度监听器
     */
    public LiveMoreDialog setSpeedListener(OnLiveSpeedListener listener) {
        ( findViewAs(R.id.lsv, LiveSpeedView.class)).setSpeedListener(listener);
        return this;
    }

    /**
     * 设置自动播放监听器
     *
     * @param listener 自动播放监听器
     */
    public LiveMoreDialog setAutoPlayListener(OnLiveAutoPlayListener listener) {
        (findViewAs(R.id.lapv, LiveAutoPlayView.class)).setAutoPlayListener(listener);
        return this;
    }
}
