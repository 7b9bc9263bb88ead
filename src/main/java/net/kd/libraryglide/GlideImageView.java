/*
 * Shows a remote image with an optional shape: corner radius, per-corner flags, a circle flag and
 * placeholder and error resources are read from XML attributes by every constructor through
 * initView. Setters may change these values afterwards, and they take effect only on the next
 * display call. display then picks one of four GlideUtils calls from the current state, with
 * radius checked before the circle flag.
 */
package net.kd.libraryglide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import net.kd.libraryglide.bean.Corners;

/**
 * 自定义ImageView(自定义属性
 */
@Deprecated
public class GlideImageView extends ImageView {

    /**
     * Pixel value from getDimensionPixelOffset; any value above 0 selects a rounded-corner load
     * and makes isCircle irrelevant.
     */
    private int mRadius = 0;//圆角弧度
    private boolean isLeftTop;//四个圆角是否需要圆角
    private boolean isRightTop;
    private boolean isLeftBottom;
    private boolean isRightBotoom;
    private boolean isCircle;//是否是圆形图片

    private int mPlaceHolderRes = 0;//占位图片
    private int mErrorRes = 0;//错误图片

    /**
     * Kept for the GlideUtils calls in display.
     */
    private Context mContext;


    public GlideImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        //获取自定义属性 radius leftTopRadius rightTopRadius leftBottomRadius rightBottomRadius isCircle giv_placeholder error
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GlideImageView);
        mRadius = typedArray.getDimensionPixelOffset(R.styleable.GlideImageView_radius, 0);
        isLeftTop = typedArray.getBoolean(R.styleable.GlideImageView_leftTopRadius, false);
        isRightTop = typedArray.getBoolean(R.styleable.GlideImageView_rightTopRadius, false);
        isLeftBottom = typedArray.getBoolean(R.styleable.GlideImageView_leftBottomRadius, false);
        isRightBotoom = typedArray.getBoolean(R.styleable.GlideImageView_rightBottomRadius, false);
        isCircle = typedArray.getBoolean(R.styleable.GlideImageView_isCircle, false);
        mPlaceHolderRes = typedArray.getResourceId(R.styleable.GlideImageView_giv_placeholder, 0);
        mErrorRes = typedArray.getResourceId(R.styleable.GlideImageView_error, 0);
    }


    /**
     * 设置占位图片
     */
    public void setDefaultRes(int resId) {
        // Only the placeholder changes; the error image can be set only through the XML attribute.
        this.mPlaceHolderRes = resId;
    }

    /**
     * 左下角是否圆角
     */
    public void setLeftBottom(boolean isLeftBottom) {
        this.isLeftBottom = isLeftBottom;
    }

    /**
     * 左上角是否圆角
     */
    public void setLeftTop(boolean isLeftTop) {
        this.isLeftTop = isLeftTop;
    }

    /**
     * 右下角是否圆角
     */
    public void setRightBotoom(boolean isRightBotoom) {
        this.isRightBotoom = isRightBotoom;
    }

    /**
     * 右上角是否圆角
     */
    public void setRightTop(boolean isRightTop) {
        this.isRightTop = isRightTop;
    }

    /**
     * 是否是圆形
     */
    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    public void display(String url) {
        // A null url returns without loading, so the view keeps whatever image it already shows.
        if (url == null) {
            return;
        }

        ScaleType scaleType = getScaleType();
        // scale type
        RequestOptions options = new RequestOptions();
        if (scaleType.equals(ScaleType.CENTER_CROP)) {
            options.centerCrop();
        } else if (scaleType.equals(ScaleType.FIT_CENTER)) {
            options.fitCenter();
        } else if (scaleType.equals(ScaleType.CENTER_INSIDE)) {
            options.centerInside();
        } else {
            options.centerCrop();
        }
        // 加载图片 具体的参数未添加
        if (mRadius > 0) {
            // 圆角
            if (isLeftBottom || isLeftTop || isRightBotoom || isRightTop) {
                // 只设置指定角的圆角
                GlideUtils.displayCornersImage(mContext, url, this, mPlaceHolderRes, mErrorRes, mRadius, new Corners(isLeftTop, isRightTop, isLeftBottom, isRightBotoom));
            } else {
                // 全圆角
                GlideUtils.displayRoundImage(mContext, url, this, mPlaceHolderRes, mErrorRes, mRadius);
            }
        } else {// 不设置圆角
            // These two calls pass only the placeholder, so mErrorRes is not applied to circle or
            // plain loads.
            if (isCircle) {
                // 圆形图片
                GlideUtils.displayCircleImage(mContext, url, this, mPlaceHolderRes);
            } else {
                // 普通图片
                GlideUtils.displayImage(mContext, url, this, mPlaceHolderRes);
            }
        }

    }


}
