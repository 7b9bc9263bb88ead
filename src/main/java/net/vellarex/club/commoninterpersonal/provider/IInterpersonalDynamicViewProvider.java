/*
 * ARouter service contract whose one method returns a Class of type T for a dynamic view, looked
 * up through the router.
 */
package net.vellarex.club.commoninterpersonal.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IInterpersonalDynamicViewProvider<T> extends IProvider{
    Class<T> getInterpersonalDynamicViewClass ();
}
