/*
 * Single callback for a tap on the user info widget, with no arguments.
 */
package net.kd.functionwidget.userinfo.listener;

/**
 * 点击用户信息控件
 */
public interface OnClickUserInfoViewListener {
    void onClickUserInfoView();
}
