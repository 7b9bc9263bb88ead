/*
 * Factory for video views: each getter resolves a Context from the given IView and builds a
 * CommonVideoView or a CommonListVideoView with it, returning null when no context can be
 * resolved. init does nothing, so the getters need no earlier setup call.
 */
package net.kd.businessbossinvideo.provider;

import android.content.Context;
import android.view.View;

import net.kd.baseview.IView;
import net.kd.businessbossinvideo.widget.CommonListVideoView;
import net.kd.businessbossinvideo.widget.CommonVideoView;
import net.kd.modelbossinvideo.ICommonListVideoView;
import net.kd.modelbossinvideo.IVideoAdapter;
import net.kd.modelbossinvideo.IVideoProvider;
import net.kd.modelbossinvideo.IVideoView;
import net.kd.modelbossinvideo.OnVideoViewListener;

/**
 * 视频服务：为界面（Activity 或 View）创建单个视频画面与视频列表
 */
public class VideoProvider implements IVideoProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public IVideoView getCommonVideoView(IView<?> iView, OnVideoViewListener onViewVideoListener) {
        Context context = getContext(iView);
        // Callers must handle null, which comes back when the IView is neither a Context nor a
        // View.
        return context == null ? null : new CommonVideoView(context, onViewVideoListener);
    }

    @Override
    public ICommonListVideoView getCommonListVideoView(IView<?> iView, IVideoAdapter iVideoAdapter) {
        Context context = getContext(iView);
        return context == null ? null : new CommonListVideoView(context, iVideoAdapter);
    }

    /**
     * An IView that is itself a Context, such as an Activity, is used directly; one that is a View
     * lends its own context; any other IView, including null, yields null.
     */
    private Context getContext(IView<?> iView) {
        if (iView instanceof Context) {
            return (Context) iView;
        }
        if (iView instanceof View) {
            return ((View) iView).getContext();
        }
        return null;
    }
}
