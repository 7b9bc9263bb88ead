/*
 * A bottom dialog with a single button, using DialogTheme and the
 * function_alert_dialog_single_button_bottom layout. initEvent makes the dialog the button's click
 * listener. A click dismisses the dialog and then sends CommonTipEvent.Single_Button to the dialog
 * listener. The getters return CommonHolder wrappers for the placeholder and content containers.
 * The setters configure the center container, the divider and the button, and return this so that
 * calls can be chained.
 */
package net.kd.functionwidget.alert.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.R;
import net.kd.librarydialog.DialogManager;

public class SingleButtonBottomDialog extends BaseDialog<CommonHolder> {
    public SingleButtonBottomDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Returns a layout resource id as the root; the inflater and root arguments are not used
        // here.
        return R.layout.function_alert_dialog_single_button_bottom;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Registers this dialog as the button's click handler; onClick depends on it to receive
        // tv_bottom_single clicks.
        $(R.id.tv_bottom_single).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handling runs for every clicked view first; only the single button gets the
        // extra handling below.
        super.onClick(v);
        if (v.getId() == R.id.tv_bottom_single) {
            // Dismiss comes before the event is sent, so the listener runs after the dialog has
            // already been told to close.
            dismiss();
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Single_Button, this, v);
        }
    }

    /**
     * 获取顶部的占位View
     */
    public CommonHolder getHolderTopView() {
        return $(R.id.v_holder_top);
    }

    /**
     * 获取中间的占位View
     */
    public CommonHolder getHolderCenterView() {
        return $(R.id.fl_holder_center);
    }

    /**
     * 获取内容的根View
     */
    public CommonHolder getContentRootView() {
        return $(R.id.lll_root);
    }

    /**
     * 获取内容的顶部View
     */
    public CommonHolder getContentTopView() {
        return $(R.id.fl_top);
    }

    /**
     * 获取内容的中间View
     */
    public CommonHolder getContentCenterView() {
        return $(R.id.fl_center);
    }

    /**
     * 获取底部的按钮View
     */
    public CommonHolder getContentBottomButtonView() {
        return $(R.id.fl_bottom_button);
    }

    /**
     * 设置中间内容的布局垂直边距
     *
     * @param top    上边距
     * @param bottom 下边距
     */
    public SingleButtonBottomDialog setCenterViewMarginDp(int top, int bottom) {
        // Margins move the fl_center container itself, while setCenterViewPaddingDp insets its
        // content within it; both take dp values.
        $(R.id.fl_center).marginTopDp(top);
        $(R.id.fl_center).marginBottomDp(bottom);
        return this;
    }

    /**
     * 设置中间内容的布局内容的垂直边距
     *
     * @param top    上边距
     * @param bottom 下边距
     */
    public SingleButtonBottomDialog setCenterViewPaddingDp(int top, int bottom) {
        $(R.id.fl_center).paddingTopDp(top);
        $(R.id.fl_center).paddingBottomDp(bottom);
        return this;
    }

    /**
     * 设置显示在中间的View，替换中间容器里原有的View
     *
     * @param view View
     */
    public SingleButtonBottomDialog setCenterView(View view) {
        // Clearing first leaves only the given view, so a repeated call replaces the content
        // instead of stacking views.
        $(R.id.fl_center).removeAll();
        $(R.id.fl_center).addView(view);
        return this;
    }

    /**
     * 设置中间View的背景
     *
     * @param isColor     是不是颜色
     * @param colorOrRes  颜色值或资源
     */
    public SingleButtonBottomDialog setCenterBg(boolean isColor, Object colorOrRes) {
        // isColor decides how colorOrRes is read: as a color value when true, otherwise as a
        // resource.
        $(R.id.fl_center).bgColorOrRes(isColor, colorOrRes);
        return this;
    }

    /**
     * 显示水平分隔线
     */
    public SingleButtonBottomDialog showLine(boolean isVisible) {
        // Passing false hides the divider, so this both shows and hides it.
        $(R.id.include_line_horizontal).visible(isVisible);
        return this;
    }

    /**
     * The text goes unchanged to the holder's text method, whose accepted types decide what may be
     * passed.
     */
    public SingleButtonBottomDialog setSingleButton(Object text) {
        $(R.id.tv_bottom_single).text(text);
        return this;
    }

    public SingleButtonBottomDialog setSingleButtonColor(Object color) {
        $(R.id.tv_bottom_single).textColor(color);
        return this;
    }
}
