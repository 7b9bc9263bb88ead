/*
 * Builds a confirmation dialog in code: a white rounded panel holding a title, a content line and
 * a row of two equal-width buttons, set to a fixed dp width on a transparent window. Text and
 * click handlers are set afterwards through chained setters. A button with no listener only
 * dismisses; once a listener is set it replaces that behavior entirely. Subclasses can override
 * layoutId and dialogWidthInDp to change the outer panel and the width.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认弹窗：标题、内容和左右两个按钮。
 * 子类可用 layoutId() 给出弹窗的外层布局（纵向 LinearLayout），标题、内容和按钮依次加在其中。
 */
public class PLVConfirmDialog extends Dialog {
    /**
     * All four views are created in the constructor, so the setters work at any point after
     * construction, before or after show.
     */
    private final TextView titleTv;
    private final TextView contentTv;
    private final TextView leftBtn;
    private final TextView rightBtn;
    /**
     * Null by default and read only at click time, so a listener can be set or replaced at any
     * moment.
     */
    private OnClickListener leftBtnListener;
    private OnClickListener rightBtnListener;

    public PLVConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // layoutId() and dialogWidthInDp() run inside this constructor, before a subclass's own
        // fields are initialized, so overrides should return constants. An inflated root that is
        // not a LinearLayout fails the cast.
        LinearLayout root = layoutId() != 0
                ? (LinearLayout) LayoutInflater.from(context).inflate(layoutId(), null)
                : new LinearLayout(context);
        // Orientation, gravity, padding and background are applied even to an inflated root,
        // replacing whatever its layout file set.
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        titleTv = createText(16, Color.parseColor("#333333"));
        root.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentTv = createText(14, Color.parseColor("#666666"));
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(12);
        root.addView(contentTv, contentParams);

        LinearLayout buttons = new LinearLayout(context);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(20);
        root.addView(buttons, buttonsParams);
        leftBtn = createText(14, Color.parseColor("#666666"));
        // Width 0 with weight 1 splits the row evenly between the two buttons; each button is 40
        // dp high.
        buttons.addView(leftBtn, new LinearLayout.LayoutParams(0, dp(40), 1));
        rightBtn = createText(14, Color.parseColor("#FF5959"));
        buttons.addView(rightBtn, new LinearLayout.LayoutParams(0, dp(40), 1));

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没有设置监听时点击按钮只关闭弹窗
                if (leftBtnListener != null) {
                    // The listener receives this dialog and the clicked view, and must call
                    // dismiss itself if the dialog should close.
                    leftBtnListener.onClick(PLVConfirmDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightBtnListener != null) {
                    rightBtnListener.onClick(PLVConfirmDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
        // Width is dialogWidthInDp converted to pixels, so 280 dp at density 3 gives 840 px; the
        // height wraps the content.
        setContentView(root, new ViewGroup.LayoutParams(dp(dialogWidthInDp()), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // A transparent window background lets only the rounded panel show.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * 弹窗的外层布局，0 表示不使用布局文件
     */
    protected int layoutId() {
        return 0;
    }

    /**
     * 弹窗宽度（dp）
     */
    protected float dialogWidthInDp() {
        return 280;
    }

    private TextView createText(float textSizeSp, int textColor) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Converts dp to pixels with the screen density and truncates, so 20 dp at density 2.625 gives
     * 52.5, stored as 52.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Because it takes a String, this overloads Dialog.setTitle(CharSequence) and writes to
     * titleTv; the window's own title bar is turned off.
     */
    public PLVConfirmDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public PLVConfirmDialog setContent(String content) {
        contentTv.setText(content);
        return this;
    }

    public PLVConfirmDialog setLeftButtonText(String text) {
        leftBtn.setText(text);
        return this;
    }

    public PLVConfirmDialog setRightButtonText(String text) {
        rightBtn.setText(text);
        return this;
    }

    public PLVConfirmDialog setLeftBtnListener(OnClickListener listener) {
        this.leftBtnListener = listener;
        return this;
    }

    public PLVConfirmDialog setRightBtnListener(OnClickListener listener) {
        this.rightBtnListener = listener;
        return this;
    }

    /**
     * 按钮点击回调
     */
    public abstract static class OnClickListener {
        /**
         * Unlike DialogInterface.OnClickListener, this passes the clicked view rather than a
         * button index.
         */
        public abstract void onClick(DialogInterface dialog, View view);
    }
}
