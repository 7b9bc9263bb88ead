/*
 * Fills the route table that ARouter passes to loadInto with 48 entries: 44 activity routes and 4
 * provider routes. Each entry maps a path string to a RouteMeta that names the class to start or
 * instantiate. The class holds no fields, and every call writes the same keys into whatever map it
 * is given. Map.put replaces any value already stored under an equal key, so calling it twice
 * stores equivalent entries again rather than duplicates. Each RouteMeta gets the route type, the
 * target class, the key lower-cased as its path, the group name, a null parameter map, and the
 * constants -1 and -2147483648.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.appchamber.activity.AboutChamberActivity;
import net.vellarex.club.appchamber.activity.ApplyForChamberActivity;
import net.vellarex.club.appchamber.activity.ApplySocialOrganizationActivity;
import net.vellarex.club.appchamber.activity.ChamberActiveDetailsActivity;
import net.vellarex.club.appchamber.activity.ChamberActivityRuleActivity;
import net.vellarex.club.appchamber.activity.ChamberApplicationFormActivity;
import net.vellarex.club.appchamber.activity.ChamberCooperationActivity;
import net.vellarex.club.appchamber.activity.ChamberDigitalzationExplainActivity;
import net.vellarex.club.appchamber.activity.ChamberDigitalzationTopActivity;
import net.vellarex.club.appchamber.activity.ChamberEnterActivity;
import net.vellarex.club.appchamber.activity.ChamberEnterBasicInformationActivity;
import net.vellarex.club.appchamber.activity.ChamberEnterGuideActivity;
import net.vellarex.club.appchamber.activity.ChamberEnterSocialGroupsInformationActivity;
import net.vellarex.club.appchamber.activity.ChamberHolidayPosterActivity;
import net.vellarex.club.appchamber.activity.ChamberHolidayPosterH5Activity;
import net.vellarex.club.appchamber.activity.ChamberHomeActivity;
import net.vellarex.club.appchamber.activity.ChamberHomePageActivity;
import net.vellarex.club.appchamber.activity.ChamberHonorActivity;
import net.vellarex.club.appchamber.activity.ChamberInviteActivationSuccessActivity;
import net.vellarex.club.appchamber.activity.ChamberInviteIntroduceActivity;
import net.vellarex.club.appchamber.activity.ChamberInviteIntroduceServiceActivity;
import net.vellarex.club.appchamber.activity.ChamberInviteListActivity;
import net.vellarex.club.appchamber.activity.ChamberInviteSearchActivity;
import net.vellarex.club.appchamber.activity.ChamberLeadershipProfileActivity;
import net.vellarex.club.appchamber.activity.ChamberLeadershipStyleActivity;
import net.vellarex.club.appchamber.activity.ChamberListActivity;
import net.vellarex.club.appchamber.activity.ChamberLocationActivity;
import net.vellarex.club.appchamber.activity.ChamberMapOrganizationSearchActivity;
import net.vellarex.club.appchamber.activity.ChamberMemberJoinRecordActivity;
import net.vellarex.club.appchamber.activity.ChamberMemberSettleActivity;
import net.vellarex.club.appchamber.activity.ChamberMyChamberActivity;
import net.vellarex.club.appchamber.activity.ChamberOrganizationMapActivity;
import net.vellarex.club.appchamber.activity.ChamberSearchActivity;
import net.vellarex.club.appchamber.activity.ChamberSocialOrganizationDirectoryActivity;
import net.vellarex.club.appchamber.activity.ChamberSocialOrganizationDirectoryHomeActivity;
import net.vellarex.club.appchamber.activity.ChamberSocialOrganizationDirectoryJoinActivityV3;
import net.vellarex.club.appchamber.activity.ChamberSocialOrganizationDirectorySearchActivity;
import net.vellarex.club.appchamber.activity.ChamberVentureIntroductionActivity;
import net.vellarex.club.appchamber.activity.ChamberYunShangCardActivity;
import net.vellarex.club.appchamber.activity.ContactUsActivity;
import net.vellarex.club.appchamber.activity.EnterChamberIntroductionActivity;
import net.vellarex.club.appchamber.activity.JointVentureInvitationListActivity;
import net.vellarex.club.appchamber.activity.MemberInfoEditActivity;
import net.vellarex.club.appchamber.activity.MyJoinSocialOrganizationListActivity;
import net.vellarex.club.appchamber.provider.ChamberGridMixViewProvider;
import net.vellarex.club.appchamber.provider.ChamberListViewProvider;
import net.vellarex.club.appchamber.provider.ChamberPostDialogProvider;
import net.vellarex.club.appchamber.provider.ChamberProvider;

/**
 * Every path this group registers starts with "/net_vellarex_chamber/", and each entry passes
 * "net_vellarex_chamber" as its group. ARouter loads a group lazily by that first path segment. A path
 * with a different first segment, or a group string that differs from it, would not be found
 * through this class. The group is loaded the first time any path in it is requested, so this
 * class has no effect before that.
 */
public class ARouter$$Group$$net_vellarex_chamber implements IRouteGroup {
    /**
     * Only adds to atlas: nothing here reads, removes or clears entries already present. Routes
     * that other groups put into the same map stay in place, except one stored under a key equal
     * to one written here.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Shows the pattern every entry follows: the key keeps the class name's capitals, and the
        // third argument is that same string in lower case. So
        // "/net_vellarex_chamber/activity/AboutChamberActivity" is stored with the path
        // "/net_vellarex_chamber/activity/aboutchamberactivity". Keys are compared with
        // String.equals, which is case-sensitive, so a lookup by the lower-case form does not find
        // this entry in the map.
        atlas.put("/net_vellarex_chamber/activity/AboutChamberActivity", RouteMeta.build(RouteType.ACTIVITY, AboutChamberActivity.class, "/net_vellarex_chamber/activity/aboutchamberactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // The key is a string literal and is not computed from the class, so renaming
        // ApplyForChamberActivity changes only the import and the class argument. Callers keep
        // reaching it by the old path until this literal is edited as well.
        atlas.put("/net_vellarex_chamber/activity/ApplyForChamberActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyForChamberActivity.class, "/net_vellarex_chamber/activity/applyforchamberactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ApplySocialOrganizationActivity", RouteMeta.build(RouteType.ACTIVITY, ApplySocialOrganizationActivity.class, "/net_vellarex_chamber/activity/applysocialorganizationactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // RouteType.ACTIVITY, used by all 44 activity entries, makes ARouter start the destination
        // class through an Intent when the path is navigated to. The PROVIDER entries at the end
        // differ: ARouter instantiates their classes and hands them back to the caller.
        atlas.put("/net_vellarex_chamber/activity/ChamberActiveDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberActiveDetailsActivity.class, "/net_vellarex_chamber/activity/chamberactivedetailsactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberActivityRuleActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberActivityRuleActivity.class, "/net_vellarex_chamber/activity/chamberactivityruleactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // The fifth argument, the parameter-type map, is null here and in every other entry of
        // this method, so no route in this group declares typed parameters through this table.
        atlas.put("/net_vellarex_chamber/activity/ChamberApplicationFormActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberApplicationFormActivity.class, "/net_vellarex_chamber/activity/chamberapplicationformactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberCooperationActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberCooperationActivity.class, "/net_vellarex_chamber/activity/chambercooperationactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // The key must match the caller's string character for character, including the spelling
        // "Digitalzation" that this entry and the next share in key, class and stored path.
        atlas.put("/net_vellarex_chamber/activity/ChamberDigitalzationExplainActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberDigitalzationExplainActivity.class, "/net_vellarex_chamber/activity/chamberdigitalzationexplainactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberDigitalzationTopActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberDigitalzationTopActivity.class, "/net_vellarex_chamber/activity/chamberdigitalzationtopactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // ChamberEnterActivity is its own key, separate from the three longer ChamberEnter keys
        // that follow. Map keys are matched whole, so this shorter path never resolves to any of
        // them, nor they to it.
        atlas.put("/net_vellarex_chamber/activity/ChamberEnterActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberEnterActivity.class, "/net_vellarex_chamber/activity/chamberenteractivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberEnterBasicInformationActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberEnterBasicInformationActivity.class, "/net_vellarex_chamber/activity/chamberenterbasicinformationactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberEnterGuideActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberEnterGuideActivity.class, "/net_vellarex_chamber/activity/chamberenterguideactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberEnterSocialGroupsInformationActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberEnterSocialGroupsInformationActivity.class, "/net_vellarex_chamber/activity/chamberentersocialgroupsinformationactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberHolidayPosterActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberHolidayPosterActivity.class, "/net_vellarex_chamber/activity/chamberholidayposteractivity", "net_vellarex_chamber", null, -1, -2147483648));
        // Lower-casing also reaches the letter in "H5", giving the stored path
        // "/net_vellarex_chamber/activity/chamberholidayposterh5activity", while the key keeps the
        // capital H. This route and the previous poster route are two entries with two classes.
        atlas.put("/net_vellarex_chamber/activity/ChamberHolidayPosterH5Activity", RouteMeta.build(RouteType.ACTIVITY, ChamberHolidayPosterH5Activity.class, "/net_vellarex_chamber/activity/chamberholidayposterh5activity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberHomeActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberHomeActivity.class, "/net_vellarex_chamber/activity/chamberhomeactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // ChamberHomeActivity and ChamberHomePageActivity are registered under different keys, so
        // navigating to one path never opens the other class, even though their names differ only
        // by "Page".
        atlas.put("/net_vellarex_chamber/activity/ChamberHomePageActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberHomePageActivity.class, "/net_vellarex_chamber/activity/chamberhomepageactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberHonorActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberHonorActivity.class, "/net_vellarex_chamber/activity/chamberhonoractivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberInviteActivationSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberInviteActivationSuccessActivity.class, "/net_vellarex_chamber/activity/chamberinviteactivationsuccessactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberInviteIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberInviteIntroduceActivity.class, "/net_vellarex_chamber/activity/chamberinviteintroduceactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberInviteIntroduceServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberInviteIntroduceServiceActivity.class, "/net_vellarex_chamber/activity/chamberinviteintroduceserviceactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberInviteListActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberInviteListActivity.class, "/net_vellarex_chamber/activity/chamberinvitelistactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberInviteSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberInviteSearchActivity.class, "/net_vellarex_chamber/activity/chamberinvitesearchactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberLeadershipProfileActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberLeadershipProfileActivity.class, "/net_vellarex_chamber/activity/chamberleadershipprofileactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberLeadershipStyleActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberLeadershipStyleActivity.class, "/net_vellarex_chamber/activity/chamberleadershipstyleactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // ChamberListActivity is an activity route and is separate in the table from the
        // ChamberListViewProvider route further down. The two differ in path segment ("activity"
        // versus "provider"), in RouteType and in class.
        atlas.put("/net_vellarex_chamber/activity/ChamberListActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberListActivity.class, "/net_vellarex_chamber/activity/chamberlistactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberLocationActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberLocationActivity.class, "/net_vellarex_chamber/activity/chamberlocationactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // ChamberMapOrganizationSearchActivity and ChamberOrganizationMapActivity, four lines
        // below, use the same words in a different order. They are two keys with two classes, so
        // the word order in the caller's path decides which one opens.
        atlas.put("/net_vellarex_chamber/activity/ChamberMapOrganizationSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberMapOrganizationSearchActivity.class, "/net_vellarex_chamber/activity/chambermaporganizationsearchactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberMemberJoinRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberMemberJoinRecordActivity.class, "/net_vellarex_chamber/activity/chambermemberjoinrecordactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberMemberSettleActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberMemberSettleActivity.class, "/net_vellarex_chamber/activity/chambermembersettleactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // The last two arguments, -1 and -2147483648 (the smallest int, Integer.MIN_VALUE), are
        // the same in every entry here, so they never distinguish one route of this group from
        // another.
        atlas.put("/net_vellarex_chamber/activity/ChamberMyChamberActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberMyChamberActivity.class, "/net_vellarex_chamber/activity/chambermychamberactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberOrganizationMapActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberOrganizationMapActivity.class, "/net_vellarex_chamber/activity/chamberorganizationmapactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // This route and the next three share the prefix "ChamberSocialOrganizationDirectory" and
        // differ after it: "Activity", "HomeActivity", "JoinActivityV3" or "SearchActivity". Each
        // ending gives its own key and class.
        atlas.put("/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectoryActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberSocialOrganizationDirectoryActivity.class, "/net_vellarex_chamber/activity/chambersocialorganizationdirectoryactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectoryHomeActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberSocialOrganizationDirectoryHomeActivity.class, "/net_vellarex_chamber/activity/chambersocialorganizationdirectoryhomeactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // The "V3" suffix belongs to the key, and its lower-case form "v3" ends the stored path
        // "/net_vellarex_chamber/activity/chambersocialorganizationdirectoryjoinactivityv3". A
        // path written without the suffix has no entry here.
        atlas.put("/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectoryJoinActivityV3", RouteMeta.build(RouteType.ACTIVITY, ChamberSocialOrganizationDirectoryJoinActivityV3.class, "/net_vellarex_chamber/activity/chambersocialorganizationdirectoryjoinactivityv3", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberSocialOrganizationDirectorySearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberSocialOrganizationDirectorySearchActivity.class, "/net_vellarex_chamber/activity/chambersocialorganizationdirectorysearchactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ChamberVentureIntroductionActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberVentureIntroductionActivity.class, "/net_vellarex_chamber/activity/chamberventureintroductionactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // Lower-casing removes every capital, so "ChamberYunShangCardActivity" turns into
        // "chamberyunshangcardactivity" in the stored path. Callers must still pass the key with
        // "YunShangCard" in its original case.
        atlas.put("/net_vellarex_chamber/activity/ChamberYunShangCardActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberYunShangCardActivity.class, "/net_vellarex_chamber/activity/chamberyunshangcardactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/ContactUsActivity", RouteMeta.build(RouteType.ACTIVITY, ContactUsActivity.class, "/net_vellarex_chamber/activity/contactusactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // Entries are listed in alphabetical key order, which is why
        // EnterChamberIntroductionActivity sits among the E keys rather than next to the
        // ChamberEnter routes. The order has no effect on the filled map, since each key appears
        // once and no put overwrites another within this call.
        atlas.put("/net_vellarex_chamber/activity/EnterChamberIntroductionActivity", RouteMeta.build(RouteType.ACTIVITY, EnterChamberIntroductionActivity.class, "/net_vellarex_chamber/activity/enterchamberintroductionactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/JointVentureInvitationListActivity", RouteMeta.build(RouteType.ACTIVITY, JointVentureInvitationListActivity.class, "/net_vellarex_chamber/activity/jointventureinvitationlistactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/MemberInfoEditActivity", RouteMeta.build(RouteType.ACTIVITY, MemberInfoEditActivity.class, "/net_vellarex_chamber/activity/memberinfoeditactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/MyJoinSocialOrganizationListActivity", RouteMeta.build(RouteType.ACTIVITY, MyJoinSocialOrganizationListActivity.class, "/net_vellarex_chamber/activity/myjoinsocialorganizationlistactivity", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/activity/RightsCreditScoreActivity", RouteMeta.build(RouteType.ACTIVITY, ChamberSearchActivity.class, "/net_vellarex_chamber/activity/rightscreditscoreactivity", "net_vellarex_chamber", null, -1, -2147483648));
        // Provider routes begin here: RouteType.PROVIDER makes ARouter create an instance of the
        // class and return it from navigation instead of starting a screen. The second path
        // segment also changes from "activity" to "provider".
        atlas.put("/net_vellarex_chamber/provider/ChamberGridMixViewProvider", RouteMeta.build(RouteType.PROVIDER, ChamberGridMixViewProvider.class, "/net_vellarex_chamber/provider/chambergridmixviewprovider", "net_vellarex_chamber", null, -1, -2147483648));
        atlas.put("/net_vellarex_chamber/provider/ChamberListViewProvider", RouteMeta.build(RouteType.PROVIDER, ChamberListViewProvider.class, "/net_vellarex_chamber/provider/chamberlistviewprovider", "net_vellarex_chamber", null, -1, -2147483648));
        // After this entry and the ChamberProvider entry that follows, atlas holds all 48 routes
        // of this group alongside whatever it held before the call. The provider keys follow the
        // same mixed-case rule as the activity keys.
        atlas.put("/net_vellarex_chamber/provider/ChamberPostDialogProvider", RouteMeta.build(RouteType.PROVIDER, ChamberPostDialogProvider.class, "/net_vellarex_chamber/provider/chamberpostdialogprovider", "net_vellarex_chamber", null, -1, -2147483648));
        // ChamberProvider is registered under this single path only. Any code that obtains it by
        // path must use "/net_vellarex_chamber/provider/ChamberProvider" exactly as written.
        atlas.put("/net_vellarex_chamber/provider/ChamberProvider", RouteMeta.build(RouteType.PROVIDER, ChamberProvider.class, "/net_vellarex_chamber/provider/chamberprovider", "net_vellarex_chamber", null, -1, -2147483648));
    }
}
