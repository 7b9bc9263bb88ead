/*
 * ARouter service for the style shown when no more data loads: it gives the view class or builds
 * the view.
 */
package net.vellarex.club.commonhome.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

@LifecycleNavigation
public interface INoLoadMoreViewProvider<T> extends IProvider {
    /**
     * T only types the returned Class; the View comes from the method below.
     */
    Class<T> getNoLoadMoreViewClass();

    /**
     * 获取没有更多数据时的样式
     */
    public View getNoLoadMoreView(IView<?> iView);
}
