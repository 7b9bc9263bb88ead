/*
 * Lists route paths for the My module pages: settings, account cancellation and its
 * verification-code variant, follow and fans, business cooperation, and friend requests. All of
 * them share the /net_vellarex_my/ prefix, and MyRouteUtil starts four of them.
 */
package net.vellarex.club.commonmy.route;

public interface MyPath {

    /**
     * 设置页面
     */
    String SettingActivity = "/net_vellarex_my/activity/SettingActivity";

    /**
     * 注销页面
     */
    String CancellationActivity = "/net_vellarex_my/activity/CancellationActivity";

    /**
     * 通过验证码进行注销
     */
    String CancellationByCodeActivity = "/net_vellarex_my/activity/CancellationByCodeActivity";

    /**
     * 关注或粉丝
     */
    String FollowAndFansActivity = "/net_vellarex_my/activity/FollowAndFansActivity";

    /**
     * 商务合作
     */
    String BusinessCooperationActivity = "/net_vellarex_my/activity/BusinessCooperationActivity";

    /**
     * 好友申请
     */
    String NewFriendActivity = "/net_vellarex_my/activity/NewFriendActivity";

}
