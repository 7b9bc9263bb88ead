/*
 * Shows a one-button notice whose title, body and button text are set through chained setters.
 * Tapping the button dismisses the dialog before the base click handling runs. Unlike the
 * two-button dialogs, it sends no DialogManager event.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonwidget.R;

/**
 * 对话框
 */
public class TipsDialog extends BaseDialog<CommonHolder> {
    public TipsDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflate, ViewGroup container) {
        return R.layout.dialog_tips;
    }

    @Override
    public void initEvent() {
        $(R.id.tv).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks on any other view skip dismissal but still reach the base handler below.
        if (R.id.tv == id) {
            dismiss();
        }
        super.onClick(v);
    }

    /**
     * 设置标题文本
     *
     * @param text 文本
     * @return this
     */
    public TipsDialog setTitleText(Object text) {
        // The title view is made visible only when a title is set.
        $(R.id.tv_title).visible(true).text(text);
        return this;
    }

    /**
     * 设置正文
     *
     * @param text 正文
     * @return this
     */
    public TipsDialog setContent(Object text) {
        $(R.id.tv_content).text(text);
        return this;
    }

    /**
     * 设置按钮文本
     *
     * @param text 按钮文本
     * @return this
     */
    public TipsDialog setButton(Object text) {
        $(R.id.tv).text(text);
        return this;
    }
}
