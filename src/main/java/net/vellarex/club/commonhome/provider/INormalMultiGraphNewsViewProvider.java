/*
 * ARouter service that supplies the view class used for large-image news items in the home feed.
 */
package net.vellarex.club.commonhome.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 大图
 */
@LifecycleNavigation
public interface INormalMultiGraphNewsViewProvider<T> extends IProvider {
    Class<T> getNormalMultiGraphNewsViewClass();
}
