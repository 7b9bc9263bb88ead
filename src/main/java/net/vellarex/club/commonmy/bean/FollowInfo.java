package net.vellarex.club.commonmy.bean;

/**
 * <pre>
 *     desc   : 关注信息
 * </pre>
 */
public class FollowInfo {
    /**
     * 关注状态，取值见 Mys.FollowStatus
     */
    public String followStatus;
}
