/*
 * Opens a user's profile page or the add-friend flow. Each method first runs the same 2000 ms
 * ISManager check on the activity and skips navigation when it reports true.
 */
package net.vellarex.club.commonysh.utils;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.manager.ISManager;
import net.vellarex.club.commonmy.utils.MyRouteUtils;

public class GoUtils {
    /**
     * 防抖
     */
    public static void goMy(BaseActivity<CommonHolder> activity, String userId) {
        if (ISManager.INSTANCE.isIn(activity, activity, 2000L)) {
            return;
        }
        MyRouteUtils.goMyWithIntercept(activity, userId);
    }

    public static void goAddFriend(BaseActivity<CommonHolder> activity, String userId) {
        if (ISManager.INSTANCE.isIn(activity, activity, 2000L)) {
            return;
        }
        ApplyFriendUtils.goInterpersonalApplyAddFriend(activity, userId);
    }
}
