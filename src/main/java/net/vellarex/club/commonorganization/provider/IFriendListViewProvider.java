/*
 * ARouter provider contract for a view placed at the bottom of the share-message friend list,
 * built against a parent IView, plus its class.
 */
package net.vellarex.club.commonorganization.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

@LifecycleNavigation
public interface IFriendListViewProvider<T>  extends IProvider {

    Class<T> getFriendListViewClass();
    View getFriendListView(IView<?> parent);
}
