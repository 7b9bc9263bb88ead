/*
 * ARouter provider that builds either the single-video view or the list video view for a host
 * IView, passing in the given listener or adapter.
 */
package net.kd.modelbossinvideo;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

@LifecycleNavigation
public interface IVideoProvider extends IProvider {
    IVideoView getCommonVideoView(IView<?> iView, OnVideoViewListener onViewVideoListener);

    ICommonListVideoView getCommonListVideoView(IView<?> iView, IVideoAdapter iVideoAdapter);
}
