/*
 * Opens screens of the user module by route path through RouteManager. Each method builds a small
 * HashMap of extras, mostly keyed by UserIntents constants, or builds none, and then calls
 * RouteManager.start with the path, the extras, the context and, in some methods, a requestCode.
 * Several methods share one path and differ only in which extras they send, so the target screen
 * must cope with each combination its callers produce. Some keys carry different value types
 * depending on the route. No state is kept between calls.
 */
package net.vellarex.club.commonuser.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.intent.UserIntents;

public class UserRouteUtils {

    /**
     * The EditInfo object goes in under Edit_Info, and requestCode is passed along with the path.
     */
    public static void goEditInfoActivity(Context context, EditInfo info, int requestCode) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Edit_Info, info);
        RouteManager.start("/net_vellarex_user/activity/EditInfoActivity", params, context, requestCode);
    }

    /**
     * The parameters come as content, then title. Both are Strings, so a call with the arguments
     * swapped still compiles and shows each text in the other's place.
     */
    public static void goTextDetailsActivity(Context context, String content, String title) {
        Map<String, Object> params = new HashMap<>(2);
        params.put(UserIntents.EditTitle, title);
        params.put(UserIntents.EditContent, content);
        RouteManager.start("/net_vellarex_user/activity/TextDetailsActivity", params, context);
    }

    public static void goPersonalDetailsActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/PersonalDetailsActivity", context);
    }

    /**
     * Opens the same PersonalDetailsActivity path as goPersonalDetailsActivity. The only
     * difference is that requestCode is also passed to RouteManager.start.
     */
    public static void goUserInfoActivity(Context context, int requestCode) {
        RouteManager.start("/net_vellarex_user/activity/PersonalDetailsActivity", context, requestCode);
    }

    public static void goUserGuestActivity(Context context, int requestCode) {
        RouteManager.start("/net_vellarex_user/activity/UserGuestActivity", context, requestCode);
    }

    /**
     * This overload sends Is_First as true and no Id. The other overload sends Id and Is_Edit but
     * no Is_First, so the screen can tell the two entries apart by which keys are present.
     */
    public static void goUserIdentityActivity(Context context, int requestCode) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Is_First, true);
        RouteManager.start("/net_vellarex_user/activity/UserIdentityActivity", params, context, requestCode);
    }

    public static void goUserIdentityActivity(Context context, String id, boolean isEdit, int requestCode) {
        Map<String, Object> params = new HashMap<>(2);
        params.put(UserIntents.Id, id);
        params.put(UserIntents.Is_Edit, isEdit);
        RouteManager.start("/net_vellarex_user/activity/UserIdentityActivity", params, context, requestCode);
    }

    public static void goUserSettingActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/UserSettingActivity", context);
    }

    /**
     * All three overloads open the same V2 list path. This one sends no extras, so none of the
     * keys set by the other two are present.
     */
    public static void goUserIdentityListActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/UserIdentityListActivityV2", context);
    }

    /**
     * Sends only the Is_Identity_Guide flag, and none of the filter keys of the five-argument
     * overload.
     */
    public static void goUserIdentityListActivity(Context context, boolean isIdentityGuide) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Is_Identity_Guide, isIdentityGuide);
        RouteManager.start("/net_vellarex_user/activity/UserIdentityListActivityV2", params, context);
    }

    /**
     * Identity_Type is a String here, while the certification routes below put an int under the
     * same key. Audit_Status and Be_From go into the map as given, including null, which HashMap
     * accepts.
     */
    public static void goUserIdentityListActivity(Context context, String auditStatus, String identityType, String beFrom, boolean isVideo, boolean isIdentityGuide) {
        Map<String, Object> params = new HashMap<>(5);
        params.put(UserIntents.Audit_Status, auditStatus);
        params.put(UserIntents.Identity_Type, identityType);
        params.put(UserIntents.Be_From, beFrom);
        params.put(UserIntents.Is_Video, isVideo);
        params.put(UserIntents.Is_Identity_Guide, isIdentityGuide);
        RouteManager.start("/net_vellarex_user/activity/UserIdentityListActivityV2", params, context);
    }

    /**
     * id may be null. It is stored as-is under Id and sent together with requestCode.
     */
    public static void goUserAddIdentityActivity(Context context, String id, int requestCode) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Id, id);
        RouteManager.start("/net_vellarex_user/activity/UserAddIdentityActivity", params, context, requestCode);
    }

    /**
     * Sends Certification_State, Identity_Type as an int, and Id, along with requestCode.
     */
    public static void goUserLegalPersonAuthenticationActivity(Context context, String id, int certificationState, int identityType, boolean isNewIdentity, int requestCode) {
        Map<String, Object> params = new HashMap<>(3);
        params.put(UserIntents.Certification_State, certificationState);
        params.put(UserIntents.Identity_Type, identityType);
        params.put(UserIntents.Id, id);
        RouteManager.start("/net_vellarex_user/activity/UserLegalPersonAuthenticationActivity", params, context, requestCode);
    }

    /**
     * Unlike the legal-person route, this one also sends Certification_Type and New_Identity. That
     * makes five entries, matching the map's initial capacity.
     */
    public static void goUserEnterpriseCertificationActivity(Context context, String id, int certificationType, int certificationState, int identityType, boolean isNewIdentity, int requestCode) {
        Map<String, Object> params = new HashMap<>(5);
        params.put(UserIntents.Certification_Type, certificationType);
        params.put(UserIntents.Certification_State, certificationState);
        params.put(UserIntents.Identity_Type, identityType);
        params.put(UserIntents.Id, id);
        params.put(UserIntents.New_Identity, isNewIdentity);
        RouteManager.start("/net_vellarex_user/activity/UserEnterpriseCertificationActivity", params, context, requestCode);
    }

    /**
     * Sends the same Identity_Type, Id and New_Identity keys as the enterprise route, but without
     * a requestCode, so it uses the three-argument start.
     */
    public static void goUserIdentityAuthenticationActivity(Context context, String id, int identityType, boolean isNewIdentity) {
        Map<String, Object> params = new HashMap<>(3);
        params.put(UserIntents.Identity_Type, identityType);
        params.put(UserIntents.Id, id);
        params.put(UserIntents.New_Identity, isNewIdentity);
        RouteManager.start("/net_vellarex_user/activity/UserIdentityAuthenticationActivity", params, context);
    }

    public static void goUserPrivacySettingActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/UserPrivacySettingActivity", context);
    }

    /**
     * Sends no extras, only the path and requestCode.
     */
    public static void goUserRealNameAuthenticationActivity(Context context, int requestCode) {
        RouteManager.start("/net_vellarex_user/activity/UserRealNameAuthenticationActivity", context, requestCode);
    }

    public static void goUserBlacklistActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/UserBlacklistActivity", context);
    }

    /**
     * Certification_State holds a boolean pass flag here, whereas the certification routes above
     * put an int state under the same key. The result screen must therefore read it as a boolean.
     */
    public static void goUserCertificationResultActivity(Context context, boolean isPass, String tips) {
        Map<String, Object> params = new HashMap<>(2);
        params.put(UserIntents.Certification_State, isPass);
        params.put(UserIntents.Certification_State_Tips, tips);
        RouteManager.start("/net_vellarex_user/activity/UserCertificationResultActivity", params, context);
    }

    public static void goUserIdentityLabelActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/UserIdentityLabelActivity", context);
    }

    /**
     * The caller's isIdentityDelete flag is stored under the Is_Delete key.
     */
    public static void goUserIdentityManagement(Context context, boolean isIdentityDelete) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Is_Delete, isIdentityDelete);
        RouteManager.start("/net_vellarex_user/activity/UserIdentityManagementActivity", params, context);
    }

    public static void goUserUploadIdCardAcitivity(Context context, int requestCode) {
        // Passes null instead of an extras map while still supplying requestCode through the
        // four-argument start.
        RouteManager.start("/net_vellarex_user/activity/UserUploadIdCardAcitivity", null, context, requestCode);
    }

    public static void goUserAccountInformationGuideActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/UserAccountInformationGuideActivity", context);
    }

    /**
     * The flag is stored under Is_Chamber_Member.
     */
    public static void goUserIdentitySetupGuideActivity(Context context, boolean isChamberMember) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Is_Chamber_Member, isChamberMember);
        RouteManager.start("/net_vellarex_user/activity/UserIdentitySetupGuideActivity", params, context);
    }

    /**
     * First of five entry points to UserNewCorporateIdentityActivity. This one sends no extras and
     * is the only one of the five that passes a requestCode.
     */
    public static void goUserNewCorporateIdentityActivity(Context context, int requestCode) {
        RouteManager.start("/net_vellarex_user/activity/UserNewCorporateIdentityActivity", context, requestCode);
    }

    /**
     * isOtherIdentity is sent under Is_Other_Identity. The String overload adds Identity_Id with the
     * same flag.
     */
    public static void goUserNewCorporateIdentityActivity(Context context, boolean isOtherIdentity) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Is_Other_Identity, isOtherIdentity);
        RouteManager.start("/net_vellarex_user/activity/UserNewCorporateIdentityActivity", params, context);
    }

    public static void goUserNewCorporateIdentityActivity(Context context, String id, boolean isOtherIdentity) {
        Map<String, Object> params = new HashMap<>(2);
        params.put(UserIntents.Identity_Id, id);
        params.put(UserIntents.Is_Other_Identity, isOtherIdentity);
        RouteManager.start("/net_vellarex_user/activity/UserNewCorporateIdentityActivity", params, context);
    }

    /**
     * The two From variants record the origin under Be_From. The second also adds Is_Video, like
     * the five-argument identity-list overload.
     */
    public static void goUserNewCorporateIdentityActivityFrom(Context context, String beFrom) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Be_From, beFrom);
        RouteManager.start("/net_vellarex_user/activity/UserNewCorporateIdentityActivity", params, context);
    }

    public static void goUserNewCorporateIdentityActivityFrom(Context context, String beFrom, boolean isVideo) {
        Map<String, Object> params = new HashMap<>(2);
        params.put(UserIntents.Be_From, beFrom);
        params.put(UserIntents.Is_Video, isVideo);
        RouteManager.start("/net_vellarex_user/activity/UserNewCorporateIdentityActivity", params, context);
    }

    public static void goUserPerfectCorporateIdentityActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/UserPerfectCorporateIdentityActivity", context);
    }

    /**
     * Sends Identity_Id and Identity_Company, while the no-argument overload sends neither. Two
     * entries go into a map created with capacity one, which HashMap simply grows.
     */
    public static void goUserPerfectCorporateIdentityActivity(Context context, String id, String identityCompany) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Identity_Id, id);
        params.put(UserIntents.Identity_Company, identityCompany);
        RouteManager.start("/net_vellarex_user/activity/UserPerfectCorporateIdentityActivity", params, context);
    }

    /**
     * The isSelect argument is stored under Is_Need_Select, and requestCode is passed as well.
     */
    public static void goUserCorporateIdentitySearchActivity(Context context, boolean isSelect, int requestCode) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Is_Need_Select, isSelect);
        RouteManager.start("/net_vellarex_user/activity/UserCorporateIdentitySearchActivity", params, context, requestCode);
    }

    public static void goUserOtherIdentitySetupGuideActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/UserOtherIdentitySetupGuideActivity", context);
    }

    /**
     * Opens a separate V2 path from goUserSettingActivity. Only this version sends Is_Edit.
     */
    public static void goUserSettingActivityV2(Context context, boolean isEdit) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Is_Edit, isEdit);
        RouteManager.start("/net_vellarex_user/activity/UserSettingActivityV2", params, context);
    }

    /**
     * info is a plain String here, stored under Edit_Info, the same key that goEditInfoActivity
     * fills with an EditInfo object.
     */
    public static void goUserChamberDoesActivity(Context context, String info, int requestCode) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Edit_Info, info);
        RouteManager.start("/net_vellarex_user/activity/UserChamberDoesActivity", params, context, requestCode);
    }

    public static void goUserSearchSchoolActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/UserSearchSchoolActivity", context);
    }

    public static void goMaintenanceUpgradeActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/MaintenanceUpgradeActivity", context);
    }

    /**
     * Sends no extras. The change-number route below carries the old number itself.
     */
    public static void goVerifyPhoneNumberActivity(Context context) {
        RouteManager.start("/net_vellarex_user/activity/VerifyPhoneNumberActivity", context);
    }

    /**
     * The key is the literal "Old_Phone_Number" rather than a UserIntents constant, so the
     * receiving screen must read exactly that string.
     */
    public static void goChangePhoneNumberActivity(Context context, String oldPhoneNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("Old_Phone_Number", oldPhoneNumber);
        RouteManager.start("/net_vellarex_user/activity/ChangePhoneNumberActivity", params, context);
    }
}
