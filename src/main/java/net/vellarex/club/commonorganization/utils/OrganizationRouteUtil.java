/*
 * Opens the chamber address-book and member-list screens through RouteManager, using the paths in
 * OrganizationPath and passing the chamber ckey and name as string extras.
 */
package net.vellarex.club.commonorganization.utils;

import android.content.Context;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonorganization.intent.OrganizationIntent;
import net.vellarex.club.commonorganization.route.OrganizationPath;

public class OrganizationRouteUtil {

    /**
     * 企职通地址簿
     * @param context
     */
    public static void goOrganizationAddressBookActivity(Context context, String ckey, String name) {
        // Both extras are put under the OrganizationIntent keys the target screen reads, and
        // HashMap stores a null ckey or name as a null value rather than skipping it.
        HashMap<String, String> params = new HashMap<>(2);
        params.put(OrganizationIntent.Chamber_Ckey, ckey);
        params.put(OrganizationIntent.Chamber_Name, name);
        RouteManager.start(OrganizationPath.OrganizationAddressBookActivity, params, context);
    }

    /**
     * 成员列表
     * @param context
     */
    public static void goMemberListActivity(Context context, String ckey, String name) {
        // Same two extras as the address-book route; only the destination path differs.
        HashMap<String, String> params = new HashMap<>(2);
        params.put(OrganizationIntent.Chamber_Ckey, ckey);
        params.put(OrganizationIntent.Chamber_Name, name);
        RouteManager.start(OrganizationPath.MemberListActivity, params, context);
    }
}
