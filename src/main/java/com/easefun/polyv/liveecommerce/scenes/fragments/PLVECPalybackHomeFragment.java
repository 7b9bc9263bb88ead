/*
 * Playback home page fragment built on the common home base. It forwards onViewCreated to an
 * optional host listener whose methods cover pause or resume, speed, seeking, duration and
 * position queries, video switching and red paper. It can also add a blurred background image
 * behind its content and keeps a flag for stopping chat message scrolling.
 */
package com.easefun.polyv.liveecommerce.scenes.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecommon.ui.transform.BlurTransformation2;
import com.plv.socket.event.redpack.PLVRedPaperEvent;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 直播带货的回放主页
 */
public class PLVECPalybackHomeFragment extends PLVECCommonHomeFragment {
    private OnViewActionListener onViewActionListener;
    // 列表滚动时停止聊天消息自动滚动
    private boolean isStopChatMsgScroll;

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onViewActionListener != null) {
            onViewActionListener.onViewCreated();
        }
    }

    /**
     * 聊天区背景：url 的图片按 opacity 模糊后铺满主页
     */
    public void updateChatBackground(String url, int opacity) {
        // Needs a created view that is a FrameLayout; before onCreateView or after the view is
        // destroyed getView returns null and the call does nothing.
        if (!(getView() instanceof FrameLayout)) {
            return;
        }
        // Each call adds a new ImageView at index 0, under the existing children, so two calls
        // stack two backgrounds.
        ImageView chatBgIv = new ImageView(getView().getContext());
        chatBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((FrameLayout) getView()).addView(chatBgIv, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Glide loads url with the blur transformation built from opacity, tied to this fragment's
        // lifecycle.
        Glide.with(this)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation2(getView().getContext(), opacity)))
                .into(chatBgIv);
    }

    public void setStopChatMsgScroll(boolean isStopChatMsgScroll) {
        this.isStopChatMsgScroll = isStopChatMsgScroll;
    }

    public interface OnViewActionListener {
        /**
         * 点击暂停或播放，返回点击后是否在播放
         */
        boolean onPauseOrResumeClick(View v);

        void onChangeSpeedClick(View v, float speed);

        /**
         * Passes both progress and max, so the host turns the ratio into a position.
         */
        void onSeekToAction(int progress, int max);

        int onGetDurationAction();

        int getVideoCurrentPosition();

        void onSetVideoViewRectAction(Rect videoViewRect);

        float onGetSpeedAction();

        void onChangePlaybackVidAndPlay(String vid);

        void onReceiveRedPaper(PLVRedPaperEvent redPaperEvent);

        void onViewCreated();
    }
}
