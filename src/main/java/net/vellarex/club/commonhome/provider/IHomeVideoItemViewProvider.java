/*
 * ARouter service that supplies the class of the item view used in the video feed.
 */
package net.vellarex.club.commonhome.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 视频流item子项
 */
@LifecycleNavigation
public interface IHomeVideoItemViewProvider<T> extends IProvider {
    Class<T> getHomeVideoItemViewClass();
}
