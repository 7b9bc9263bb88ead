/*
 * Opens WeChat mini programs through WeChatManager.INSTANCE.openMini, passing a path, an original
 * account id and an environment value. The overloads differ only in which account id and
 * environment they supply.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;

import net.kd.thridwechat.WeChatManager;
import net.vellarex.club.commonysh.data.AppGradles;

public class WeChatUtils {


    /**
     * 打开公众号小程序
     *
     * @param context
     */
    public static void openMiniProgram(Context context,String path) {
        // The account id and the environment both come from AppGradles, and UrlRouteUtil passes
        // its whole URL here as the path.
        WeChatManager.INSTANCE.openMini(context,path, AppGradles.Mini_Program_Original_Account_Id, AppGradles.Mini_Program_Environment);
    }

    /**
     *  @param context
     * @param originalAqccountId
     * @param path
     */
    public static void openMiniProgram(Context context,String originalAqccountId,String path) {
        // The caller supplies the account id, and the environment is fixed at 0, the same as in
        // the mall variant.
        WeChatManager.INSTANCE.openMini(context,path,originalAqccountId,0);
    }

    /**
     * 打开云会议直播小程序
     *
     * @param context
     */
    public static void openCloudMeetingLiveMiniProgram(Context context,String path) {
        WeChatManager.INSTANCE.openMini(context,path, AppGradles.Cloud_Meeting_Live_Mini_Program_Original_Account_Id, AppGradles.Mini_Program_Environment);
    }

    /**
     * 打开商城小程序
     *
     * @param context
     */
    public static void openMallMiniProgram(Context context,String path) {
        WeChatManager.INSTANCE.openMini(context,path, AppGradles.Mall_Mini_Program_Original_Account_Id, 0);
    }




}
