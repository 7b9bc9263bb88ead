/*
 * ARouter provider contract that builds a chamber view for an IView host, reports that view's
 * class, and takes a logo string through a call returning the provider.
 */
package net.vellarex.club.commonactivity.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

@LifecycleNavigation
public interface IActivityChamberViewProvider<T> extends IProvider {

    Class<T> getViewClass();

    View getView(IView<?> iView);

    IActivityChamberViewProvider addChamberLogo(String logo);
}
