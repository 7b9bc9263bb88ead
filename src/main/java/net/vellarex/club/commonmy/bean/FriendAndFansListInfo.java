/*
 * Represents one friend or fan row. The adapter asks getViewType for each row's type, and the
 * answer is the stored layout_type. That value starts as FriendAndFansInfo.NORMAL (0) unless it is
 * set to NO_LOAD_MORE or FRIEND.
 */
package net.vellarex.club.commonmy.bean;

import net.kd.baseadapter.listener.IBindViewType;

/**
 * <pre>
 *     desc   : 好友或粉丝
 * </pre>
 */
public class FriendAndFansListInfo implements IBindViewType {
    /**
     * 关注状态，取值见 Mys.FollowStatus
     */
    public String followStatus;
    public String id;
    public String uavatar;
    public String uname;
    /**
     * 列表项布局类型，取值见 FriendAndFansInfo
     */
    public int layout_type = FriendAndFansInfo.NORMAL;

    /**
     * 身份信息
     */
    public IdentityVOInfo identityVO;

    /**
     * 微信用户信息
     */
    public WxUserVOInfo wxUserVO;


    /**
     * Leaves out layout_type, identityVO and wxUserVO.
     */
    @Override
    public String toString() {
        return "FriendAndFansListInfo{" +
                "followStatus='" + followStatus + '\'' +
                ", id='" + id + '\'' +
                ", uavatar='" + uavatar + '\'' +
                ", uname='" + uname + '\'' +
                '}';
    }

    /**
     * Ignores position, so every row's type comes only from layout_type.
     */
    @Override
    public int getViewType(int position) {
        return layout_type;
    }
}
