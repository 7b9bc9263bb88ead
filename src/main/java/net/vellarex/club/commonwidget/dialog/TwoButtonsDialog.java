/*
 * A two-button confirm dialog. Chained setters style the title, body, image and buttons. Boolean
 * overloads toggle visibility, while Object overloads set text. Either button sends its event
 * (Left_Button or Right_Button) through DialogManager, passing the clicked view, and then
 * dismisses. Callers tell buttons apart by the event, and can attach data with setLeftTag or
 * setRightTag, which the listener reads from that view.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonwidget.R;

/**
 * 两个按钮
 */
@Deprecated
public class TwoButtonsDialog extends BaseDialog<CommonHolder> {
    public TwoButtonsDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflate, ViewGroup container) {
        return R.layout.dialog_two_button;
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void onClick(View v) {
        // The base handler runs before the event is sent, the reverse of TipsDialog's order.
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_left == id) {
            // The view v carries any tag set by setLeftTag to the listener.
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if (R.id.tv_right == id) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
    }

    /**
     * Same name as the text setter, but the boolean overload only shows or hides the title.
     */
    public TwoButtonsDialog setTitleText(boolean isVisible) {
        $(R.id.tv_title).visible(isVisible);
        return this;
    }

    public TwoButtonsDialog setTitleText(Object text) {
        $(R.id.tv_title).text(text);
        return this;
    }

    public TwoButtonsDialog setTitleColor(Object color) {
        $(R.id.tv_title).textColor(color);
        return this;
    }

    public TwoButtonsDialog setTitleTextSize(int textSize) {
        $(R.id.tv_title).textSize(textSize);
        return this;
    }

    public TwoButtonsDialog setContent(boolean isVisible) {
        $(R.id.tv_content).visible(isVisible);
        return this;
    }

    public TwoButtonsDialog setContent(Object content) {
        $(R.id.tv_content).text(content);
        return this;
    }

    public TwoButtonsDialog setContentColor(Object color) {
        $(R.id.tv_content).textColor(color);
        return this;
    }

    public TwoButtonsDialog setContentTextSize(int textSize) {
        $(R.id.tv_content).textSize(textSize);
        return this;
    }

    public TwoButtonsDialog setLeft(boolean isVisible) {
        $(R.id.tv_left).visible(isVisible);
        // The split line is shown exactly when the left button is hidden, and hidden when it is
        // shown.
        $(R.id.v_vertical_split_line).visible(!isVisible);
        return this;
    }

    public TwoButtonsDialog setLeft(Object text) {
        $(R.id.tv_left).text(text);
        return this;
    }

    public TwoButtonsDialog setLeftColor(Object color) {
        $(R.id.tv_left).textColor(color);
        return this;
    }

    /**
     * The tag travels with the button view that DialogManager.send hands to the listener.
     */
    public TwoButtonsDialog setLeftTag(Object tag) {
        $(R.id.tv_left).tag(tag);
        return this;
    }

    public TwoButtonsDialog setRight(boolean isVisible) {
        $(R.id.tv_right).visible(isVisible);
        // Same inverse rule as setLeft: showing the right button hides the split line.
        $(R.id.v_vertical_split_line).visible(!isVisible);
        return this;
    }

    public TwoButtonsDialog setRight(Object text) {
        $(R.id.tv_right).text(text);
        return this;
    }

    public TwoButtonsDialog setRightColor(Object color) {
        $(R.id.tv_right).textColor(color);
        return this;
    }

    public TwoButtonsDialog setRightTag(Object tag) {
        $(R.id.tv_right).tag(tag);
        return this;
    }

    /**
     * Takes a resource id for the background, not a color value.
     */
    public TwoButtonsDialog setRightBgColor(int res) {
        $(R.id.tv_right).bgRes(res);
        return this;
    }

    public TwoButtonsDialog setImage(Object image) {
        // The image view is only made visible once an image is given.
        $(R.id.iv).visible(true).image(image);
        return this;
    }
}
