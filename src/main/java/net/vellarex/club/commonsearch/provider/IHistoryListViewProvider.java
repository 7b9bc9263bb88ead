/*
 * ARouter provider contract that gives the class of a history list view and builds that view for a
 * given host IView.
 */
package net.vellarex.club.commonsearch.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

@LifecycleNavigation
public interface IHistoryListViewProvider<T> extends IProvider {

    Class<T> getHistoryListViewClass();

    View getHistoryListView(IView<?> view);
}
