/*
 * ARouter provider contract whose single method returns the Class object for generic type T.
 */
package net.vellarex.club.commondynamic.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IDynamicItemImageViewProvider<T> extends IProvider {

    Class<T> getViewClass();
}
