/*
 * Builds a confirm dialog in code: a rounded white panel with a title, content text and two
 * equal-width buttons. The constructor lays out the views, so the chained setters work right after
 * construction. Each button calls its listener with this dialog, or dismisses the dialog when no
 * listener is set, and onCreate makes the window background transparent so only the rounded panel
 * shows.
 */
package com.easefun.polyv.liveecommerce.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.easefun.polyv.livecommon.ui.widget.PLVConfirmDialog;

/**
 * 直播带货确认弹窗：标题、内容和左右两个按钮，按钮点击交给 PLVConfirmDialog.OnClickListener
 */
public class PLVECConfirmDialog extends Dialog {

    private TextView titleTv;
    private TextView contentTv;
    private TextView leftBtn;
    private TextView rightBtn;

    private PLVConfirmDialog.OnClickListener leftBtnListener;
    private PLVConfirmDialog.OnClickListener rightBtnListener;

    public PLVECConfirmDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Runs from the constructor, so the view fields are set before any setter can be called.
     */
    private void initView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding is 20dp on left, top and right and 16dp at the bottom.
        int padding = dp(20);
        root.setPadding(padding, padding, padding, dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        titleTv = new TextView(getContext());
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentTv = new TextView(getContext());
        contentTv.setTextColor(Color.parseColor("#333333"));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(12);
        root.addView(contentTv, contentParams);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(20);
        root.addView(buttons, buttonsParams);

        leftBtn = createButton(Color.parseColor("#666666"));
        // Width 0 with weight 1 on both buttons splits the row evenly; each is 40dp tall.
        buttons.addView(leftBtn, new LinearLayout.LayoutParams(0, dp(40), 1));
        rightBtn = createButton(Color.parseColor("#FF5959"));
        buttons.addView(rightBtn, new LinearLayout.LayoutParams(0, dp(40), 1));

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没有设置监听时点击按钮只关闭弹窗
                if (leftBtnListener != null) {
                    // The listener gets this dialog and the view; nothing dismisses on this path,
                    // so closing is up to the listener.
                    leftBtnListener.onClick(PLVECConfirmDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightBtnListener != null) {
                    // Same rule as the left button: a set listener replaces the default dismiss.
                    rightBtnListener.onClick(PLVECConfirmDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });

        // requestWindowFeature has to come before setContentView, otherwise Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The panel is 280dp wide and as tall as its content.
        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Clears the default window background so the root drawable's 8dp rounded corners
            // show.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private TextView createButton(int textColor) {
        TextView button = new TextView(getContext());
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private int dp(float dp) {
        // Converts dp to pixels with the display density and truncates; for example 20dp at
        // density 3 gives 60px and at 1.5 gives 30px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Takes a View visibility constant such as View.GONE; every setter returns this for chaining.
     */
    public PLVECConfirmDialog setTitleVisibility(int visibility) {
        titleTv.setVisibility(visibility);
        return this;
    }

    public PLVECConfirmDialog setContent(String content) {
        contentTv.setText(content);
        return this;
    }

    /**
     * Takes a string resource id, not text.
     */
    public PLVECConfirmDialog setLeftButtonText(@StringRes int textRes) {
        leftBtn.setText(textRes);
        return this;
    }

    public PLVECConfirmDialog setRightButtonText(@StringRes int textRes) {
        rightBtn.setText(textRes);
        return this;
    }

    public PLVECConfirmDialog setLeftBtnListener(PLVConfirmDialog.OnClickListener listener) {
        this.leftBtnListener = listener;
        return this;
    }

    public PLVECConfirmDialog setRightBtnListener(PLVConfirmDialog.OnClickListener listener) {
        this.rightBtnListener = listener;
        return this;
    }
}
