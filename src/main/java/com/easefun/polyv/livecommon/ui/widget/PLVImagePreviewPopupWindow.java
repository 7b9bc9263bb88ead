/*
 * Popup that loads an image URL with Glide into a square ImageView and places it above an anchor
 * view, centered on it horizontally.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

/**
 * 图片预览小窗，显示在指定视图的正上方
 */
public class PLVImagePreviewPopupWindow extends PopupWindow {
    private final ImageView imageView;
    private final int size;

    public PLVImagePreviewPopupWindow(Context context) {
        super(context);
        // 120 dp converted to pixels and truncated, so density 2.75 gives 330.
        size = (int) (context.getResources().getDisplayMetrics().density * 120);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        setWidth(size);
        setHeight(size);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showInTopCenter(String url, View anchor) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Screen coordinates. For an anchor at x 100 that is 200 wide, with size 330, x is 100 +
        // 100 − 165 = 35. y puts the popup's bottom edge at the anchor's top.
        int x = location[0] + anchor.getWidth() / 2 - size / 2;
        int y = location[1] - size;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
