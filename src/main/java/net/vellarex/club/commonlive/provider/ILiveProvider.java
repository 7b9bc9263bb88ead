package net.vellarex.club.commonlive.provider;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 直播片模块对外提供的服务
 */
@LifecycleNavigation
public interface ILiveProvider extends IProvider {
    /**
     * 是否是视频直播片 列表
     */
    boolean isLivePlaybackListFragment(Fragment fragment);

    /**
     * 获取视频直播片 列表
     * userId 用户id
     */
    Fragment getLivePlaybackListFragment(Activity activity, String userId);

    /**
     * 视频直播片 搜索列表
     */
    Fragment getLivePlaybackSearchFragment(Activity activity, String keyword);

    /**
     * 刷新视频直播片 搜索列表
     */
    Fragment refreshLivePlaybackSearchFragment(Fragment fragment, String keyword);

    /**
     * 获取视频直播片 关注列表
     */
    Fragment getFollowLivePlaybackListFragment(Activity activity, String userId);

    /**
     * 是否是视频直播片 关注列表
     */
    boolean isFollowLivePlaybackListFragment(Fragment fragment);
}
