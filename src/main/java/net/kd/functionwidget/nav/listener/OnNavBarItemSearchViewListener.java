/*
 * One callback covers both live typing and submission, so implementers branch on the commit flag.
 */
package net.kd.functionwidget.nav.listener;

import android.view.View;

/**
 * 标题栏搜索框：输入变化或点击提交
 *
 * @param commit true为点击提交
 */
public interface OnNavBarItemSearchViewListener {
    void onTextChangedOrCommit(String text, View view, boolean commit);
}
