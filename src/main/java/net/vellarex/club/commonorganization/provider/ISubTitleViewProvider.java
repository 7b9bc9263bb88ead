/*
 * ARouter provider contract for a subtitle view reserved on the forward-message screen, built
 * against a parent IView, plus its class.
 */
package net.vellarex.club.commonorganization.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

@LifecycleNavigation
public interface ISubTitleViewProvider<T> extends IProvider {

    Class<T> getSubTitleViewClass();

    View getSubTitleView(IView<?> parent);
}
