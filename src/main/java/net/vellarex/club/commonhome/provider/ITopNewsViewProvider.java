/*
 * ARouter service that supplies the view class used for pinned articles in the home feed.
 */
package net.vellarex.club.commonhome.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 置顶文章
 */
@LifecycleNavigation
public interface ITopNewsViewProvider<T> extends IProvider {
    Class<T> getViewClass();
}
