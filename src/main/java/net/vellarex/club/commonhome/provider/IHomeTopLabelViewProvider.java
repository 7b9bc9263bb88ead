/*
 * ARouter service that supplies the class of the sticky multi-function item on the home page.
 */
package net.vellarex.club.commonhome.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 粘性多功能子项
 */
@LifecycleNavigation
public interface IHomeTopLabelViewProvider<T> extends IProvider {
    Class<T> getHomeTopLabelViewClass();
}
