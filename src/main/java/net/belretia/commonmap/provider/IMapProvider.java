/*
 * Router-exposed service contract that starts a one-shot location request, taking a state
 * listener, and stops locating.
 */
package net.belretia.commonmap.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.belretia.commonmap.listener.OnLocationStateListener;

@LifecycleNavigation
public interface IMapProvider extends IProvider {



    public void startSingleLocation(OnLocationStateListener listener);

    public void stopLocation();

}
