/*
 * Holds the ARouter path strings for the user module: one path per screen, plus one interceptor
 * path and one provider path. Every string starts with /net_vellarex_user/, and ARouter uses the
 * first segment as the route group, so all of them load in one group. Each path must match its
 * target's declared route character for character. UserIdentityListActivity, for instance, points
 * at a path ending in UserIdentityListActivityV2, so the constant name and the path differ.
 * UserSettingActivity and UserSettingActivityV2 are separate paths that share one description.
 */
package net.vellarex.club.commonuser.route;

/**
 * Description:路由管理  模块_//  页面/功能/模块/服务_//
 */

public interface UserRoutes {
    /**
     * 个人主页
     */
    String PersonalHomePageActivity = "/net_vellarex_user/activity/PersonalHomePageActivity";
    /**
     * 文本详情
     */
    String TextDetailsActivity = "/net_vellarex_user/activity/TextDetailsActivity";

    /**
     * 个人详情
     */
    String PersonalDetailsActivity = "/net_vellarex_user/activity/PersonalDetailsActivity";

    /**
     * 认证第一步
     */
    String UserAccountInformationGuideActivity = "/net_vellarex_user/activity/UserAccountInformationGuideActivity";
    /**
     * 添加身份
     */
    String UserAddIdentityActivity = "/net_vellarex_user/activity/UserAddIdentityActivity";
    /**
     * 身份设置引导
     */
    String UserIdentitySetupGuideActivity = "/net_vellarex_user/activity/UserIdentitySetupGuideActivity";
    /**
     * 身份设置引导 其他身份 (学生..)
     */
    String UserOtherIdentitySetupGuideActivity = "/net_vellarex_user/activity/UserOtherIdentitySetupGuideActivity";
    /**
     * 企业身份认证
     */
    String UserIdentityAuthenticationActivity = "/net_vellarex_user/activity/UserIdentityAuthenticationActivity";
    /**
     * 企业认证
     */
    String UserEnterpriseCertificationActivity = "/net_vellarex_user/activity/UserEnterpriseCertificationActivity";
    /**
     * 实名认证
     */
    String UserRealNameAuthenticationActivity = "/net_vellarex_user/activity/UserRealNameAuthenticationActivity";
    /**
     * 企业身份列表
     */
    String UserIdentityListActivity = "/net_vellarex_user/activity/UserIdentityListActivityV2";
    /**
     * 上传身份证
     */
    String UserUploadIdCardAcitivity = "/net_vellarex_user/activity/UserUploadIdCardAcitivity";
    /**
     * 法人身份认证
     */
    String UserLegalPersonAuthenticationActivity = "/net_vellarex_user/activity/UserLegalPersonAuthenticationActivity";
    /**
     * 实名认证结果
     */
    String UserCertificationResultActivity = "/net_vellarex_user/activity/UserCertificationResultActivity";
    /**
     * 黑名单列表
     */
    String UserBlacklistActivity = "/net_vellarex_user/activity/UserBlacklistActivity";
    /**
     * 新建企业身份
     */
    String UserNewCorporateIdentityActivity = "/net_vellarex_user/activity/UserNewCorporateIdentityActivity";

    /**
     * 完善工商注册信息
     */
    String UserPerfectCorporateIdentityActivity = "/net_vellarex_user/activity/UserPerfectCorporateIdentityActivity";
    /**
     * 维护升级
     */
    String MaintenanceUpgradeActivity = "/net_vellarex_user/activity/MaintenanceUpgradeActivity";
    /**
     * 企业工商注册信息查询
     */
    String UserCorporateIdentitySearchActivity = "/net_vellarex_user/activity/UserCorporateIdentitySearchActivity";
    /**
     * 个人信息编辑身份切换
     */
    String EditInfoActivity = "/net_vellarex_user/activity/EditInfoActivity";
    /**
     * 验证手机号
     */
    String VerifyPhoneNumberActivity = "/net_vellarex_user/activity/VerifyPhoneNumberActivity";
    /**
     * 更换手机号
     */
    String ChangePhoneNumberActivity = "/net_vellarex_user/activity/ChangePhoneNumberActivity";
    /**
     * 用户设置隐私页面
     */
    String UserPrivacySettingActivity = "/net_vellarex_user/activity/UserPrivacySettingActivity";
    /**
     * 访客列表
     */
    String UserGuestActivity = "/net_vellarex_user/activity/UserGuestActivity";
    /**
     * 设置界面
     */
    String UserSettingActivity = "/net_vellarex_user/activity/UserSettingActivity";
    /**
     * 设置界面
     */
    String UserSettingActivityV2 = "/net_vellarex_user/activity/UserSettingActivityV2";
    /**
     * 用户身份
     */
    String UserIdentityActivity = "/net_vellarex_user/activity/UserIdentityActivity";
    /**
     * 身份管理
     */
    String UserIdentityManagementActivity = "/net_vellarex_user/activity/UserIdentityManagementActivity";
    /**
     * 身份标签
     */
    String UserIdentityLabelActivity = "/net_vellarex_user/activity/UserIdentityLabelActivity";

    /**
     * 用户聚商会搜素协会
     */
    String UserChamberDoesActivity = "/net_vellarex_user/activity/UserChamberDoesActivity";

    /**
     * 用户搜索学校
     */
    String UserSearchSchoolActivity = "/net_vellarex_user/activity/UserSearchSchoolActivity";

    /**
     * user 路由
     */
    String LoginInterceptor = "/net_vellarex_user/interceptor/LoginInterceptor";
    /**
     * Path for the user provider. Unlike the activity routes, it sits under a provider segment,
     * and it has no description of its own, because the user 路由 comment above belongs to
     * LoginInterceptor. IUserProvider extends ARouter's IProvider, so navigating by this path
     * yields a provider instance rather than opening a screen, and ARouter resolves it to the
     * implementation whose route declares exactly this string. If this value changes without the
     * same change to that declaration, the lookup no longer finds the provider.
     */
    String UserProvider = "/net_vellarex_user/provider/UserProvider";
}
