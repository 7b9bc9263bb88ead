/*
 * ARouter service that supplies one view class, typed by T, for a hot mixed horizontal view.
 */
package net.vellarex.club.commonhome.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IHotMixedHorizontalViewProvider<T> extends IProvider {
    Class<T> getViewClass();
}
