/*
 * ARouter service that supplies the view class used for video news items in the home feed.
 */
package net.vellarex.club.commonhome.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 视频
 */
@LifecycleNavigation
public interface INormalVideoNewsViewProvider<T> extends IProvider {
    Class<T> getNormalVideoNewsViewClass();
}
