/*
 * Loads the workbench routes into the shared route map: twenty screens under "/activity/", plus
 * two PROVIDER entries under "/dialog/" and "/provider/". Each put pairs a mixed-case key with a
 * RouteMeta holding the target class, a lowercased path, the group string, no parameter types, and
 * the same -1 and Integer.MIN_VALUE values. The router fills this map for the group on demand and
 * then resolves navigation by key against it. Nothing here checks for keys already present, so an
 * existing key is overwritten.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.appworkbench.activity.MfChamberStudioActivity;
import net.vellarex.club.appworkbench.activity.MfWorkBenchActivitySearchActivity;
import net.vellarex.club.appworkbench.activity.MfWorkBenchAddScanningStaffActivity;
import net.vellarex.club.appworkbench.activity.MfWorkBenchBlueEnterActivity;
import net.vellarex.club.appworkbench.activity.MfWorkBenchBlueGuideActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenPicListActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchAddPrincipalActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchAllActivityListActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchApplicationFormListActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchApplyChamberDetailsActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchCodeSignPermissionActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchCompanyProductActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchEnterpriseInfoOverviewActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchPicSearchActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchPrincipalListActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchRegistrationDetailsActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchRegistrationListActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchSignConditionActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchSignSearchActivity;
import net.vellarex.club.appworkbench.provider.WorkbenchProvider;
import net.vellarex.club.appworkbench.provider.WorkbenchSelectedChamberDialogProvider;

/**
 * Workbench routes mix screens and providers in one group. The first navigation into
 * "net_vellarex_workbench" loads all of them together, including the providers.
 */
public class ARouter$$Group$$net_vellarex_workbench implements IRouteGroup {
  /**
   * The order of the puts does not change lookups, since each entry sits under its own key. The
   * lines follow the character order of the keys, with upper case sorting before lower case, so
   * "MfWorkBench..." comes before "MfWorkben..." and "/dialog/" before "/provider/".
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All activity keys share the "/net_vellarex_workbench/activity/" prefix. Class-name casing is kept
    // exactly, so "MfWorkBench", "MfWorkbench" and "MfWorkben" are three different key spellings.
    atlas.put("/net_vellarex_workbench/activity/MfChamberStudioActivity", RouteMeta.build(RouteType.ACTIVITY, MfChamberStudioActivity.class, "/net_vellarex_workbench/activity/mfchamberstudioactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkBenchActivitySearchActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkBenchActivitySearchActivity.class, "/net_vellarex_workbench/activity/mfworkbenchactivitysearchactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkBenchAddScanningStaffActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkBenchAddScanningStaffActivity.class, "/net_vellarex_workbench/activity/mfworkbenchaddscanningstaffactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    // For example, the key segment "MfWorkBenchBlueEnterActivity" becomes
    // "mfworkbenchblueenteractivity" in the stored path, which is the same form a "MfWorkbench..."
    // spelling would lowercase to. The stored paths therefore no longer show which casing the key
    // used.
    atlas.put("/net_vellarex_workbench/activity/MfWorkBenchBlueEnterActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkBenchBlueEnterActivity.class, "/net_vellarex_workbench/activity/mfworkbenchblueenteractivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkBenchBlueGuideActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkBenchBlueGuideActivity.class, "/net_vellarex_workbench/activity/mfworkbenchblueguideactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenPicListActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenPicListActivity.class, "/net_vellarex_workbench/activity/mfworkbenpiclistactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    // This key is matched only as a whole string, since the map does no prefix matching, so the
    // longer "MfWorkbench..." keys that follow are separate routes.
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchActivity.class, "/net_vellarex_workbench/activity/mfworkbenchactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchAddPrincipalActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchAddPrincipalActivity.class, "/net_vellarex_workbench/activity/mfworkbenchaddprincipalactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchAllActivityListActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchAllActivityListActivity.class, "/net_vellarex_workbench/activity/mfworkbenchallactivitylistactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchApplicationFormListActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchApplicationFormListActivity.class, "/net_vellarex_workbench/activity/mfworkbenchapplicationformlistactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchApplyChamberDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchApplyChamberDetailsActivity.class, "/net_vellarex_workbench/activity/mfworkbenchapplychamberdetailsactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    // No two keys here share a class, so each of the twenty screens has exactly one route in this
    // group.
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchCodeSignPermissionActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchCodeSignPermissionActivity.class, "/net_vellarex_workbench/activity/mfworkbenchcodesignpermissionactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchCompanyProductActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchCompanyProductActivity.class, "/net_vellarex_workbench/activity/mfworkbenchcompanyproductactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchEnterpriseInfoOverviewActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchEnterpriseInfoOverviewActivity.class, "/net_vellarex_workbench/activity/mfworkbenchenterpriseinfooverviewactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchPicSearchActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchPicSearchActivity.class, "/net_vellarex_workbench/activity/mfworkbenchpicsearchactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchPrincipalListActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchPrincipalListActivity.class, "/net_vellarex_workbench/activity/mfworkbenchprincipallistactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    // The registration details and registration list keys differ only in their last word, and each
    // is tied to its own class.
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchRegistrationDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchRegistrationDetailsActivity.class, "/net_vellarex_workbench/activity/mfworkbenchregistrationdetailsactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchRegistrationListActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchRegistrationListActivity.class, "/net_vellarex_workbench/activity/mfworkbenchregistrationlistactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchSignConditionActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchSignConditionActivity.class, "/net_vellarex_workbench/activity/mfworkbenchsignconditionactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    atlas.put("/net_vellarex_workbench/activity/MfWorkbenchSignSearchActivity", RouteMeta.build(RouteType.ACTIVITY, MfWorkbenchSignSearchActivity.class, "/net_vellarex_workbench/activity/mfworkbenchsignsearchactivity", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    // This key sits under "/dialog/" but is built as RouteType.PROVIDER with
    // WorkbenchSelectedChamberDialogProvider as its target. The type, not the path segment,
    // decides how the router treats it. The router creates a provider route once, calls init on it
    // with a context and caches the instance, and provider routes skip interceptors, unlike the
    // activity routes above.
    atlas.put("/net_vellarex_workbench/dialog/WorkbenchSelectedChamberDialog", RouteMeta.build(RouteType.PROVIDER, WorkbenchSelectedChamberDialogProvider.class, "/net_vellarex_workbench/dialog/workbenchselectedchamberdialog", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
    // This key ends in its class's simple name, WorkbenchProvider, while the dialog key above
    // drops the "Provider" suffix of its class, so callers must use each key exactly as written.
    atlas.put("/net_vellarex_workbench/provider/WorkbenchProvider", RouteMeta.build(RouteType.PROVIDER, WorkbenchProvider.class, "/net_vellarex_workbench/provider/workbenchprovider", "net_vellarex_workbench", null, -1, Integer.MIN_VALUE));
  }
}
