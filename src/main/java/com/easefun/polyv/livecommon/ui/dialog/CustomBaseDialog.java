/*
 * Builds a centered full-screen dialog from the dialog_custom layout with a title, body text and
 * left and right buttons. The setters return this so they chain. setContent and setLeft hide their
 * view when given null or empty text, while setRight falls back to the confirm string. A click on
 * either button passes that button's tag to the listener, if one is set, and then dismisses the
 * dialog.
 */
package com.easefun.polyv.livecommon.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.listener.CustomBaseDialogListener;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.DialogProxy;

/**
 * 自定义的dialog 上方标题、 中间显示一段话 下面两个按钮可点击
 */
public class CustomBaseDialog extends BaseDialog<CommonHolder> {
    private CustomBaseDialogListener mListener;

    public CustomBaseDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dialog_custom;
    }

    @Override
    public void initLayout() {
        // Window setup runs only when isUnAbleBindLifeProxy is true. It makes the window full
        // width and height with a transparent navigation bar and fits the root view to the status
        // and navigation bars.
        if (isUnAbleBindLifeProxy()) {
            $(DialogProxy.class).setGravity(Gravity.CENTER)
                    .setFullWidth()
                    .setFullHeight().setTransparentNavigationBar();
            $(DialogProxy.class).fitFullScreenStatusBarAndNavigation(getRootView());
        }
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
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // The listener is called before dismiss and receives the button's tag, such as one set by
        // setListener(listener, tag).
        if (R.id.tv_left == i) {
            if (mListener != null) {
                mListener.onLeft(v.getTag());
            }
            dismiss();
        } else if (R.id.tv_right == i) {
            if (mListener != null) {
                mListener.onRight(v.getTag());
            }
            dismiss();
        }
    }

    //是否透明
    public CustomBaseDialog setTransparent(boolean value) {
        if (value) {
            getWindow().setBackgroundDrawableResource(R.color.black_00000000);
        }
        return this;
    }

    //标题内容
    public CustomBaseDialog setTitleText(Object text) {
        $(R.id.tv_title).text(text);
        return this;
    }

    //正文内容
    public CustomBaseDialog setContent(Object text) {
        // A non-text object such as a string resource id counts as visible whenever it is not
        // null. A CharSequence must also be non-empty.
        boolean visible = text != null;
        if (text instanceof CharSequence) {
            visible = !TextUtils.isEmpty((CharSequence) text);
        }
        $(R.id.tv_content).text(text).visible(visible);
        return this;
    }

    public CustomBaseDialog setContent(boolean visible) {
        $(R.id.tv_content).visible(visible);
        return this;
    }


    //取消的显示
    public CustomBaseDialog setLeft(boolean visible) {
        // Resets the left button to the cancel string. The split line between the buttons follows
        // its visibility.
        $(R.id.tv_left).text(R.string.cancel).visible(visible);
        $(R.id.v_vertical_split_line).visible(visible);
        return this;
    }

    public CustomBaseDialog setLeft(Object text) {
        boolean visible = text != null;
        if (text instanceof CharSequence) {
            visible = !TextUtils.isEmpty((CharSequence) text);
        }
        $(R.id.tv_left).text(text).visible(visible);
        $(R.id.v_vertical_split_line).visible(visible);
        return this;
    }

    //确定显示的文字
    public CustomBaseDialog setRight(Object text) {
        // Only non-empty CharSequence text replaces the confirm string. Null, empty text and any
        // other object, such as an int resource id, keep confirm.
        Object str = R.string.confirm;
        if (text instanceof CharSequence) {
            str = text;
            if (TextUtils.isEmpty((CharSequence) text)) {
                str = R.string.confirm;
            }
        } else if (text == null) {
            str = R.string.confirm;
        }
        $(R.id.tv_right).text(str);
        // Checked at call time, so setLeft should run before setRight. With the left button
        // showing, a label longer than 5 characters, for example 6, gets size 16 instead of 18.
        if($(R.id.tv_left).visible()){
            $(R.id.tv_right).textSize($(R.id.tv_right).text().length() > 5 ? 16 : 18);
        }
        return this;
    }

    public CustomBaseDialog setRightColor(Object color) {
        $(R.id.tv_right).textColor(color);
        return this;
    }

    public CustomBaseDialog setListener(CustomBaseDialogListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public CustomBaseDialog setListener(CustomBaseDialogListener mListener, Object tag) {
        this.mListener = mListener;
        // A null tag leaves the buttons' existing tags unchanged.
        if(tag != null) {
            $(R.id.tv_left).tag(tag);
            $(R.id.tv_right).tag(tag);
        }
        return this;
    }

}
