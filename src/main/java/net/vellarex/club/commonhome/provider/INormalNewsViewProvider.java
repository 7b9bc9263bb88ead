/*
 * ARouter service that supplies the view class used for news items that carry images.
 */
package net.vellarex.club.commonhome.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 带图文章
 */
@LifecycleNavigation
public interface INormalNewsViewProvider<T> extends IProvider {
    Class<T> getNormalNewsViewClass();
}
