/*
 * ARouter service for the banner header: callers can get its view class, or build its view for an
 * IView host.
 */
package net.vellarex.club.commonhome.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

/**
 * banner
 */

@LifecycleNavigation
public interface IBannerViewProvider<T> extends IProvider {
    /**
     * T only types the returned Class.
     */
    public Class<T> getBannerViewClass();//绿色页头

    /**
     * 绿色页头
     */
    public View getBannerView(IView<?> iView);

}
