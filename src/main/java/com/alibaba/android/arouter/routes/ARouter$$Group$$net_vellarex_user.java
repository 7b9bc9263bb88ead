/*
 * Loads the user group into ARouter's global route map on first use of a path beginning
 * /net_vellarex_user/, putting one RouteMeta per path. Every Activity entry carries the same null
 * parameter types, priority -1 and extra Integer.MIN_VALUE, so none declares injected fields or
 * interceptor flags of its own. The single PROVIDER entry instead yields a cached service object.
 * Each put only adds to the shared map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.appuser.activity.ChangePhoneNumberActivity;
import net.vellarex.club.appuser.activity.EditInfoActivity;
import net.vellarex.club.appuser.activity.MaintenanceUpgradeActivity;
import net.vellarex.club.appuser.activity.PersonalDetailsActivity;
import net.vellarex.club.appuser.activity.PersonalHomePageActivity;
import net.vellarex.club.appuser.activity.TextDetailsActivity;
import net.vellarex.club.appuser.activity.UserAccountInformationGuideActivity;
import net.vellarex.club.appuser.activity.UserAddIdentityActivity;
import net.vellarex.club.appuser.activity.UserBlacklistActivity;
import net.vellarex.club.appuser.activity.UserCertificationResultActivity;
import net.vellarex.club.appuser.activity.UserChamberDoesActivity;
import net.vellarex.club.appuser.activity.UserCorporateIdentitySearchActivity;
import net.vellarex.club.appuser.activity.UserEnterpriseCertificationActivity;
import net.vellarex.club.appuser.activity.UserGuestActivity;
import net.vellarex.club.appuser.activity.UserIdentityActivity;
import net.vellarex.club.appuser.activity.UserIdentityAuthenticationActivity;
import net.vellarex.club.appuser.activity.UserIdentityLabelActivity;
import net.vellarex.club.appuser.activity.UserIdentityListActivityV2;
import net.vellarex.club.appuser.activity.UserIdentityManagementActivity;
import net.vellarex.club.appuser.activity.UserIdentitySetupGuideActivity;
import net.vellarex.club.appuser.activity.UserLegalPersonAuthenticationActivity;
import net.vellarex.club.appuser.activity.UserNewCorporateIdentityActivity;
import net.vellarex.club.appuser.activity.UserOtherIdentitySetupGuideActivity;
import net.vellarex.club.appuser.activity.UserPerfectCorporateIdentityActivity;
import net.vellarex.club.appuser.activity.UserPrivacySettingActivity;
import net.vellarex.club.appuser.activity.UserRealNameAuthenticationActivity;
import net.vellarex.club.appuser.activity.UserSearchSchoolActivity;
import net.vellarex.club.appuser.activity.UserSettingActivity;
import net.vellarex.club.appuser.activity.UserSettingActivityV2;
import net.vellarex.club.appuser.activity.UserUploadIdCardAcitivity;
import net.vellarex.club.appuser.activity.VerifyPhoneNumberActivity;
import net.vellarex.club.appuser.provider.UserProvider;

/**
 * Registers the net_vellarex_user group: thirty Activity routes and one provider. Every entry's group
 * string equals the first path segment, and ARouter relies on that to find this class when a path
 * in the group is requested.
 */
public class ARouter$$Group$$net_vellarex_user implements IRouteGroup {
  /**
   * Activities are put in alphabetical order by class name, then the provider. Order has no effect
   * on lookups because the result is a map, but a repeated key would replace the earlier entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments follow RouteMeta.build's order: type, destination class, path, group,
    // parameter-type map, priority, extra. Passing the two strings in swapped positions would
    // store the path as the group and the reverse.
    atlas.put("/net_vellarex_user/activity/ChangePhoneNumberActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneNumberActivity.class, "/net_vellarex_user/activity/changephonenumberactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/EditInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditInfoActivity.class, "/net_vellarex_user/activity/editinfoactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    // ACTIVITY type means ARouter builds an Intent for the class and starts it from the caller's
    // context, so this route opens a screen and hands no object back to the caller.
    atlas.put("/net_vellarex_user/activity/MaintenanceUpgradeActivity", RouteMeta.build(RouteType.ACTIVITY, MaintenanceUpgradeActivity.class, "/net_vellarex_user/activity/maintenanceupgradeactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/PersonalDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalDetailsActivity.class, "/net_vellarex_user/activity/personaldetailsactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/PersonalHomePageActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalHomePageActivity.class, "/net_vellarex_user/activity/personalhomepageactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/TextDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TextDetailsActivity.class, "/net_vellarex_user/activity/textdetailsactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    // Example: a request for /net_vellarex_user/activity/UserAccountInformationGuideActivity takes
    // the text between the first two slashes, net_vellarex_user, to pick this group, then looks up
    // the full string as the key. The stored path useraccountinformationguideactivity is only
    // carried inside the RouteMeta.
    atlas.put("/net_vellarex_user/activity/UserAccountInformationGuideActivity", RouteMeta.build(RouteType.ACTIVITY, UserAccountInformationGuideActivity.class, "/net_vellarex_user/activity/useraccountinformationguideactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserAddIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, UserAddIdentityActivity.class, "/net_vellarex_user/activity/useraddidentityactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserBlacklistActivity", RouteMeta.build(RouteType.ACTIVITY, UserBlacklistActivity.class, "/net_vellarex_user/activity/userblacklistactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserCertificationResultActivity", RouteMeta.build(RouteType.ACTIVITY, UserCertificationResultActivity.class, "/net_vellarex_user/activity/usercertificationresultactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserChamberDoesActivity", RouteMeta.build(RouteType.ACTIVITY, UserChamberDoesActivity.class, "/net_vellarex_user/activity/userchamberdoesactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserCorporateIdentitySearchActivity", RouteMeta.build(RouteType.ACTIVITY, UserCorporateIdentitySearchActivity.class, "/net_vellarex_user/activity/usercorporateidentitysearchactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    // With null parameter types, a route opened by URI gets no query values converted into typed
    // extras. ARouter only saves the raw URI string in the extras.
    atlas.put("/net_vellarex_user/activity/UserEnterpriseCertificationActivity", RouteMeta.build(RouteType.ACTIVITY, UserEnterpriseCertificationActivity.class, "/net_vellarex_user/activity/userenterprisecertificationactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserGuestActivity", RouteMeta.build(RouteType.ACTIVITY, UserGuestActivity.class, "/net_vellarex_user/activity/userguestactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, UserIdentityActivity.class, "/net_vellarex_user/activity/useridentityactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserIdentityAuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, UserIdentityAuthenticationActivity.class, "/net_vellarex_user/activity/useridentityauthenticationactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserIdentityLabelActivity", RouteMeta.build(RouteType.ACTIVITY, UserIdentityLabelActivity.class, "/net_vellarex_user/activity/useridentitylabelactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    // Keys are matched as whole strings, so the V2 suffix must be kept when requesting this
    // screen. There is no unsuffixed UserIdentityListActivity key to fall back on.
    atlas.put("/net_vellarex_user/activity/UserIdentityListActivityV2", RouteMeta.build(RouteType.ACTIVITY, UserIdentityListActivityV2.class, "/net_vellarex_user/activity/useridentitylistactivityv2", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserIdentityManagementActivity", RouteMeta.build(RouteType.ACTIVITY, UserIdentityManagementActivity.class, "/net_vellarex_user/activity/useridentitymanagementactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserIdentitySetupGuideActivity", RouteMeta.build(RouteType.ACTIVITY, UserIdentitySetupGuideActivity.class, "/net_vellarex_user/activity/useridentitysetupguideactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserLegalPersonAuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, UserLegalPersonAuthenticationActivity.class, "/net_vellarex_user/activity/userlegalpersonauthenticationactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    // UserNewCorporateIdentityActivity becomes usernewcorporateidentityactivity in the stored
    // path. Every letter is lowered and nothing else changes, including the /activity/ segment.
    atlas.put("/net_vellarex_user/activity/UserNewCorporateIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, UserNewCorporateIdentityActivity.class, "/net_vellarex_user/activity/usernewcorporateidentityactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserOtherIdentitySetupGuideActivity", RouteMeta.build(RouteType.ACTIVITY, UserOtherIdentitySetupGuideActivity.class, "/net_vellarex_user/activity/userotheridentitysetupguideactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserPerfectCorporateIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, UserPerfectCorporateIdentityActivity.class, "/net_vellarex_user/activity/userperfectcorporateidentityactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    // Each put constructs a new RouteMeta, so running loadInto again over the same map swaps in
    // fresh but equal objects under the same thirty-one keys.
    atlas.put("/net_vellarex_user/activity/UserPrivacySettingActivity", RouteMeta.build(RouteType.ACTIVITY, UserPrivacySettingActivity.class, "/net_vellarex_user/activity/userprivacysettingactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserRealNameAuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, UserRealNameAuthenticationActivity.class, "/net_vellarex_user/activity/userrealnameauthenticationactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    // ARouter copies this extra value into the postcard, and interceptors read it from there.
    // Integer.MIN_VALUE leaves it unset, so any flag meant for interceptor checks has to be given
    // here.
    atlas.put("/net_vellarex_user/activity/UserSearchSchoolActivity", RouteMeta.build(RouteType.ACTIVITY, UserSearchSchoolActivity.class, "/net_vellarex_user/activity/usersearchschoolactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/UserSettingActivity", RouteMeta.build(RouteType.ACTIVITY, UserSettingActivity.class, "/net_vellarex_user/activity/usersettingactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    // UserSettingActivity and UserSettingActivityV2 are distinct keys, so both stay registered. A
    // caller that drops the V2 suffix reaches UserSettingActivity.
    atlas.put("/net_vellarex_user/activity/UserSettingActivityV2", RouteMeta.build(RouteType.ACTIVITY, UserSettingActivityV2.class, "/net_vellarex_user/activity/usersettingactivityv2", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    // The key copies the class name letter for letter, UserUploadIdCardAcitivity, and lookups
    // compare the whole string, so a request must use exactly this spelling.
    atlas.put("/net_vellarex_user/activity/UserUploadIdCardAcitivity", RouteMeta.build(RouteType.ACTIVITY, UserUploadIdCardAcitivity.class, "/net_vellarex_user/activity/useruploadidcardacitivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_user/activity/VerifyPhoneNumberActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyPhoneNumberActivity.class, "/net_vellarex_user/activity/verifyphonenumberactivity", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
    // This is the only PROVIDER entry. On first lookup ARouter creates UserProvider through its
    // no-argument constructor, calls init and caches the instance by class, so later requests for
    // this path return that same object rather than a screen.
    atlas.put("/net_vellarex_user/provider/UserProvider", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/net_vellarex_user/provider/userprovider", "net_vellarex_user", null, -1, Integer.MIN_VALUE));
  }
}
