/*
 * ARouter service that supplies the view class used for news items made only of text.
 */
package net.vellarex.club.commonhome.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 纯文本文章
 */
@LifecycleNavigation
public interface INormalTextNewsViewProvider<T> extends IProvider {
    Class<T> getNormalTextNewsViewClass();
}
