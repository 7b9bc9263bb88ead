/*
 * ARouter service that supplies the view class for promotion actions in a member detail list.
 */
package net.vellarex.club.commonhome.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 会员详情列表推广操作
 */
@LifecycleNavigation
public interface IShareFollowViewProvider<T> extends IProvider {
    Class<T> getShareFollowViewClass();
}
