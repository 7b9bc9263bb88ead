/*
 * Shows two side-by-side labels, tv_left and tv_right, inside a frame layout, each with its own
 * text, text color, size and background. The constructor chain ends in initAttr. initAttr reads
 * all eight values from the XML attributes and pushes them through the chainable setters. Every
 * setter finds its label through the WidgetHolder stored in mHolder. The setters can also be
 * called later from code to restyle a side.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;

public class CommonCircleGradientBottomView extends FrameLayout implements IWidget<WidgetHolder>, View.OnClickListener {

    /**
     * Filled during field initialisation by getHolder, which at that moment passes the still-null
     * field to WidgetHolder.getHolder. Later calls pass the stored holder instead.
     */
    private final WidgetHolder mHolder = getHolder();

    public CommonCircleGradientBottomView(Context context) {
        this(context, null);
    }

    public CommonCircleGradientBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCircleGradientBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only initAttr runs here. init(Object) is not called by any constructor, so the empty
        // initLayout, initData and initEvent hooks do nothing on inflation.
        initAttr(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_common_circle_gradient_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonCircleGradientBottomView);
        String leftText = typedArray.getString(R.styleable.CommonCircleGradientBottomView_ccgbv_left_text);
        // When the attribute is absent, getDimension returns the default 15 unchanged. A set value
        // comes back in pixels, and the int cast truncates it, so 15.6 becomes 15.
        int leftTextSize = (int) typedArray.getDimension(R.styleable.CommonCircleGradientBottomView_ccgbv_left_text_size, 15);
        int leftTextColor = typedArray.getColor(R.styleable.CommonCircleGradientBottomView_ccgbv_left_text_color, ResUtils.getColor(R.color.text));
        // getResourceId falls back to the given drawable id when the attribute is missing, so each
        // side always gets some background.
        int leftBackground = typedArray.getResourceId(R.styleable.CommonCircleGradientBottomView_ccgbv_left_background, R.drawable.shape_20_gradient_daab67_e1c18b);

        String rightText = typedArray.getString(R.styleable.CommonCircleGradientBottomView_ccgbv_right_text);
        int rightTextColor = typedArray.getColor(R.styleable.CommonCircleGradientBottomView_ccgbv_right_text_color, ResUtils.getColor(R.color.text));
        int rightTextSize = (int) typedArray.getDimension(R.styleable.CommonCircleGradientBottomView_ccgbv_right_text_size, 15);
        int rightBackground = typedArray.getResourceId(R.styleable.CommonCircleGradientBottomView_ccgbv_right_background, R.drawable.common_ic_red_circle_gradient_bottom_bg);

        // The array can be recycled before the setters run because every value has already been
        // copied into locals.
        typedArray.recycle();

        // A missing text attribute gives null here, which setLeftText turns into an empty string.
        setLeftText(leftText).setLeftTextColor(leftTextColor).setLeftTextSize(leftTextSize).setLeftBackground(leftBackground);
        setRightText(rightText).setRightTextColor(rightTextColor).setRightTextSize(rightTextSize).setRightBackground(rightBackground);
    }

    @Override
    public void init(Object holderView) {
        // holderView must be an AttributeSet (or null), otherwise the cast throws
        // ClassCastException.
        initAttr((AttributeSet) holderView);
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    public CommonCircleGradientBottomView setLeftText(String text) {
        // TextUtils.isEmpty maps both null and "" to an empty string, so the label is cleared
        // rather than left with old text.
        getHolder().$(R.id.tv_left)
                .text(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public CommonCircleGradientBottomView setLeftTextColor(int color) {
        getHolder().$(R.id.tv_left)
                .textColor(color);
        return this;
    }

    public CommonCircleGradientBottomView setLeftTextSize(int size) {
        getHolder().$(R.id.tv_left)
                .textSize(size);
        return this;
    }

    public CommonCircleGradientBottomView setLeftBackground(int id) {
        // id is a drawable resource id resolved through ResUtils, not a color value.
        getHolder().$(R.id.tv_left)
                .bg(ResUtils.getDrawable(id));
        return this;
    }

    public CommonCircleGradientBottomView setRightText(String text) {
        getHolder().$(R.id.tv_right)
                .text(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public CommonCircleGradientBottomView setRightTextColor(int color) {
        getHolder().$(R.id.tv_right)
                .textColor(color);
        return this;
    }

    public CommonCircleGradientBottomView setRightTextSize(int size) {
        getHolder().$(R.id.tv_right)
                .textSize(size);
        return this;
    }

    public CommonCircleGradientBottomView setRightBackground(int id) {
        getHolder().$(R.id.tv_right)
                .bg(ResUtils.getDrawable(id));
        return this;
    }
}
