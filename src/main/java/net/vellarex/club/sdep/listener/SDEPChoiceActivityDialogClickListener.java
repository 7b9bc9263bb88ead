/*
 * Callback for a dialog's cancel and save actions; save passes the chosen SDEPTwoThemeInfo.
 */
package net.vellarex.club.sdep.listener;

import net.vellarex.club.commonsdep.bean.SDEPTwoThemeInfo;

public interface SDEPChoiceActivityDialogClickListener {
    //取消
    void onCancel();

    //保存
    void onSave(SDEPTwoThemeInfo twoThemeInfo);
}
