/*
 * Click callbacks for each of the seven nav bar items. Every method defaults to false, so an
 * implementer overrides only the items it handles and default handling still runs for the rest.
 */
package net.kd.functionwidget.nav.listener;

import android.view.View;

import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;

/**
 * 标题栏条目点击：onLeft1Click、onRight1Click 返回true时拦截默认处理(左1默认关闭界面)
 */
public interface OnNavBarItemClickListener {

    /**
     * The item's config comes with the clicked view, so one handler can read that item's content
     * or type.
     */
    default boolean onCenterClick(View v, NavBarItemViewInfo info) {
        return false;
    }

    default boolean onLeft1Click(View v, NavBarItemViewInfo info) {
        return false;
    }

    default boolean onLeft2Click(View v, NavBarItemViewInfo info) {
        return false;
    }

    default boolean onLeft3Click(View v, NavBarItemViewInfo info) {
        return false;
    }

    default boolean onRight1Click(View v, NavBarItemViewInfo info) {
        return false;
    }

    default boolean onRight2Click(View v, NavBarItemViewInfo info) {
        return false;
    }

    default boolean onRight3Click(View v, NavBarItemViewInfo info) {
        return false;
    }
}
