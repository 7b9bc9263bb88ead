/*
 * An overlay that loads a watermark image with Glide and places it inside a box sized from the
 * screen width, using the given gravity and alpha. updateViewWithData does all the work in one
 * call and ends with requestLayout, because the layout parameters are edited in place rather than
 * set anew.
 */
package com.easefun.polyv.livecommon.module.modules.watermark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.livecommon.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.baseview.IView;

/**
 * 包名: com.easefun.polyv.livecommon.module.modules.watermark;
 */
public class PLVPicWatermarkView extends FrameLayout
        implements IView<WidgetHolder> {

    private WidgetHolder holder = getHolder();
    private ImageView watermarkIv;


    public PLVPicWatermarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PLVPicWatermarkView(Context context) {
        this(context, null);
    }

    public PLVPicWatermarkView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plv_pic_watermark_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        watermarkIv = getHolder().f(R.id.iv_watermark, ImageView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    public void updateViewWithData(String image, int gravity, float alpha) {
        Glide.with(getContext()).load(image).into(watermarkIv);
        watermarkIv.setAlpha(alpha);
        // Edits the image's existing FrameLayout params, so the gravity takes effect only after
        // the requestLayout below.
        FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) watermarkIv.getLayoutParams();
        rootLayoutParams.gravity = gravity;
        // The layout params of this view must be non-null here, so the view needs layout params
        // before this call.
        if(ScreenUtils.isLandscape(getContext())) {
            getLayoutParams().width = ResUtils.getScreenWidth();
            getLayoutParams().height = ResUtils.getScreenHeight();
        } else {
            getLayoutParams().width = ResUtils.getScreenWidth();
            // A width of 1080 px gives a height of 1080 * 0.5625 = 607.5, truncated to 607.
            getLayoutParams().height = (int) (ResUtils.getScreenWidth() * 0.5625F);
        }
        // On a 1080 px wide screen the image is 201 px wide (201.6 truncated) and 71 px high (201
        // * 0.35714287 = 71.8 truncated), in both orientations.
        watermarkIv.getLayoutParams().width = (int) (ResUtils.getScreenWidth() * 0.18666667F);
        watermarkIv.getLayoutParams().height = (int) (watermarkIv.getLayoutParams().width * 0.35714287F);
        requestLayout();
    }

}
