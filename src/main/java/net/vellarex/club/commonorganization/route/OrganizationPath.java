/*
 * Collects the ARouter path strings for the organization module's activities and its two view
 * providers. Every path starts with the /net_vellarex_organization group segment, and a route
 * resolves only when the target class registers exactly the same string.
 */
package net.vellarex.club.commonorganization.route;

public interface OrganizationPath {
    /**
     * 搜索人员页面
     */
    String SearchMemberActivity = "/net_vellarex_organization/activity/SearchMemberActivity";

    /**
     * 企职通通讯录页面
     */
    String OrganizationAddressBookActivity = "/net_vellarex_organization/activity/OrganizationAddressBookActivity";

    /**
     * 邀请好友列表页面
     */
    String InviteFriendActivity = "/net_vellarex_organization/activity/InviteFriendActivity";

    /**
     * 成员通讯录
     */
    String MailListActivity = "/net_vellarex_organization/activity/MailListActivity";

    /**
     * 成员列表
     */
    String MemberListActivity = "/net_vellarex_organization/activity/MemberListActivity";

    /**
     * 转发消息子标题预留View
     */
    String SubTitleViewProvider = "/net_vellarex_organization/provider/SubTitleViewProvider";

    /**
     * 分享消息朋友列表底部预留View
     */
    String FriendListViewProvider = "/net_vellarex_organization/provider/FriendListViewProvider";

}
