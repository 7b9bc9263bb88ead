/*
 * Shows a profile text dialog whose title and optional description are filled through chained
 * setters after construction; the close icon dismisses it. setTitle2 writes the title in regular
 * style, while setInstruction makes the title bold and reveals the description view, so calling
 * setTitle2 after setInstruction turns the title back to regular.
 */
package net.vellarex.club.my.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.my.R;

/**
 * 个人简介通用对话框
 *
 */
public class MyPersonalProfileDialog extends BaseDialog<CommonHolder> {

    public MyPersonalProfileDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_dialog_personal_profile;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        // The title also gets the listener, but onClick acts only on the close icon, so a tap on
        // the title reaches only the base handling.
        $(R.id.tv_title).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.iv_close == id) {
            dismiss();
        }
    }

    public MyPersonalProfileDialog setTitle2(Object title) {
        getHolder().$(R.id.tv_title).text(title);
        // 0: 常规字体
        getHolder().$(R.id.tv_title).textStyle(0);
        return this;
    }

    public MyPersonalProfileDialog setInstruction(Object instruction) {
        // 1: 粗体
        getHolder().$(R.id.tv_title).textStyle(1);
        getHolder().$(R.id.tv_instruction).visible(Boolean.TRUE);
        getHolder().$(R.id.tv_instruction).text(instruction);
        return this;
    }

}
