/*
 * ARouter service that supplies the class used for the Kingkong view on the home page.
 */
package net.vellarex.club.commonhome.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IKingKongViewProvider<T> extends IProvider {
    Class<T> getKingKongViewClass();
}
