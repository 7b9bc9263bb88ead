/*
 * Routed service contract, flagged for lifecycle navigation, that reports the class of a grid-mix
 * view and builds one for a given IView host.
 */
package net.vellarex.commonchamber.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

@LifecycleNavigation
public interface IChamberGridMixViewProvider<T> extends IProvider {

    public Class<T> getChamberGridMixViewClass();

    public View getChamberGridMixView(IView<?> iView);
}
