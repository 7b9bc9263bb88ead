/*
 * Detects a navigation bar by scanning the top-level children of the window's decor view for one
 * whose resource entry name is navigationBarBackground. It reports the bar height from ResUtils
 * only when such a view is found.
 */
package com.easefun.polyv.livecommon.module.utils;

import android.app.Activity;
import android.view.ViewGroup;

import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;

/**
 * 系统navigation工具
 */
public class NavigationUtils {
    private final static String NAVIGATION = "navigationBarBackground";

    /**
     * 系统是否有NavigationBar
     */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        boolean haveNav = false;
        ViewGroup parentView = (ViewGroup) activity.getWindow().getDecorView();
        // Only direct children of the decor view are checked. A child with id -1 (no id) is
        // skipped before its entry name is looked up.
        if (null != parentView) {//1.先找出含navigation的父控件,2.找出控件为NAVIGATION的id
            for (int i = 0; i < parentView.getChildCount(); i++) {
                String name = parentView.getChildAt(i).getContext().getPackageName();
                if (parentView.getChildAt(i).getId() != -1 &&
                        NAVIGATION.equals(ActivityUtils.getCurrentActivity().getResources().getResourceEntryName(parentView.getChildAt(i).getId()))) {
                    haveNav = true;
                    break;
                }
            }
        }

        return haveNav;
    }

    /**
     * 获取当前窗口底部控件所需的距离
     */
    public static int getCurrNavigationBarHeight() {
        // Returns 0 when no matching view is found, so the result can be added as bottom spacing
        // without a separate check.
        if (checkDeviceHasNavigationBar(ActivityUtils.getCurrentActivity())) {
            return ResUtils.getNavigationBarHeight();
        }
        return 0;
    }
}
