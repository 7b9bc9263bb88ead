/*
 * Records, in one static map, the dialogs registered for each Activity, so callers can later ask
 * which of them are still showing. add and the two remove methods have to be called as dialogs
 * open and close and as the Activity is destroyed. The map holds its Activity keys weakly, so an
 * entry also drops out once its Activity is garbage collected.
 */
package net.kd.baseutils.utils;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 记录每个Activity上显示的弹窗
 */
public class DialogUtils {
    /**
     * WeakHashMap is not synchronized, and each value list is a plain ArrayList.
     */
    private static final Map<Activity, List<Dialog>> Dialogs = new WeakHashMap<>();

    /**
     * 弹窗显示时添加
     */
    public static void add(Activity activity, Dialog dialog) {
        if (activity == null || dialog == null) {
            return;
        }
        List<Dialog> list = Dialogs.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            Dialogs.put(activity, list);
        }
        // Adding the same dialog again is ignored, so one remove is enough to drop it.
        if (!list.contains(dialog)) {
            list.add(dialog);
        }
    }

    /**
     * 弹窗关闭时移除
     */
    public static void remove(Activity activity, Dialog dialog) {
        List<Dialog> list = activity == null ? null : Dialogs.get(activity);
        if (list != null) {
            // Removing a dialog that was never added, or null, leaves the list unchanged.
            list.remove(dialog);
        }
    }

    /**
     * Activity销毁时移除它的所有弹窗记录
     */
    public static void remove(Activity activity) {
        if (activity != null) {
            Dialogs.remove(activity);
        }
    }

    /**
     * Activity上正在显示的弹窗
     */
    public static List<Dialog> getShowList(Activity activity) {
        // Always returns a new list, empty for a null or unknown activity; dialogs that are no
        // longer showing are skipped but stay in the record.
        List<Dialog> showList = new ArrayList<>();
        List<Dialog> list = activity == null ? null : Dialogs.get(activity);
        if (list != null) {
            for (Dialog dialog : list) {
                if (dialog != null && dialog.isShowing()) {
                    showList.add(dialog);
                }
            }
        }
        return showList;
    }
}
