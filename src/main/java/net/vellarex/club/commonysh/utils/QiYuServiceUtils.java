/*
 * Opens the in-app customer-service chat through the Unicorn SDK, labelled with a fixed title.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 七鱼在线客服
 */
public class QiYuServiceUtils {

    private static final String Service_Title = "在线客服";

    /**
     * 打开七鱼客服会话页
     */
    public static void goOnLineService(Context context) {
        if (context == null) {
            return;
        }
        // The calling page's class name is passed as the consultation source; the third argument
        // is left null.
        ConsultSource source = new ConsultSource(context.getClass().getName(), Service_Title, null);
        Unicorn.openServiceActivity(context, Service_Title, source);
    }
}
