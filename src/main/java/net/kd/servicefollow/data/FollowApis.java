/*
 * Two API key strings, for follow and unfollow, each built by NetWorkApiFactory.create from this
 * interface and a name.
 */
package net.kd.servicefollow.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface FollowApis {
    // 关注
    String Follow_User = NetWorkApiFactory.create(FollowApis.class, "Follow_User");
    // 取消关注
    String Cancel_Follow_User = NetWorkApiFactory.create(FollowApis.class, "Cancel_Follow_User");
}
