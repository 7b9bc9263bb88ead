/*
 * Opens user screens through RouteManager, using the paths in UserPath and packing each screen's
 * arguments into a HashMap keyed by UserIntent or UserIntents constants. Methods that take an int
 * pass it to RouteManager.start after the context. Methods without one call the overload that has
 * no int.
 */
package net.vellarex.club.commonuser.utils;

import android.content.Context;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonuser.intent.UserIntent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.route.UserPath;

public class UserRouteUtil {

    /**
     * The values keep their Java types in the map: length is boxed to Integer and the two flags to
     * Boolean, so the receiving screen reads them with those types.
     */
    public static void goEditInfoActivity(Context context, String hintStr, int length, String title, String editStr, boolean showDelete, boolean isIntroduce, int requestCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(UserIntent.EditHint, hintStr);
        params.put(UserIntent.EditTitle, title);
        params.put(UserIntent.EditContent, editStr);
        params.put(UserIntent.EditLength, length);
        params.put(UserIntent.EditUIShowDelete, showDelete);
        params.put(UserIntent.Edit_User_Introduce, isIntroduce);
        RouteManager.start(UserPath.EditInfoActivity, params, context, requestCode);
    }

    public static void goTextDetailsActivity(Context context, String title, String content) {
        HashMap<String, Object> params = new HashMap<>();
        // Uses UserIntents keys, unlike goEditInfoActivity, which puts its title and content under
        // UserIntent keys.
        params.put(UserIntents.EditTitle, title);
        params.put(UserIntents.EditContent, content);
        RouteManager.start(UserPath.TextDetailsActivity, params, context);
    }

    /**
     * Opens the identity screen for an existing entry with its id and an edit flag; the map is
     * sized for those two entries.
     */
    public static void goUserIdentityActivity(Context context, String id, boolean isEdit, int activityRequestCode) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put(UserIntents.Id, id);
        params.put(UserIntents.Is_Edit, isEdit);
        RouteManager.start(UserPath.UserIdentityActivity, params, context, activityRequestCode);
    }

    /**
     * First-visit variant: only Is_First is set, to true, and no id is passed.
     */
    public static void goUserIdentityActivity(Context context, int activityRequestCode) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(UserIntents.Is_First, true);
        RouteManager.start(UserPath.UserIdentityActivity, params, context, activityRequestCode);
    }

    public static void goPersonalDetailsActivity(Context context) {
        RouteManager.start(UserPath.PersonalDetailsActivity,context);
    }

    /**
     * Same path as goPersonalDetailsActivity, but started with a request code.
     */
    public static void goUserInfoActivity(Context context,int requestCode) {
        RouteManager.start(UserPath.PersonalDetailsActivity,context, requestCode);
    }
    /**
     * The int goes in the same RouteManager.start position where the other methods pass their
     * request code.
     */
    public static void goUserGuestActivity(Context context,int resultCode) {
        RouteManager.start(UserPath.UserGuestActivity,context, resultCode);
    }

    /**
     * Passes only the user id, under UserIntent.User_Id, and requests no result.
     */
    public static void goPersonalHomePageActivity(Context context,String userId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(UserIntent.User_Id,userId);
        RouteManager.start(UserPath.PersonalHomePageActivity,params,context);
    }
}
