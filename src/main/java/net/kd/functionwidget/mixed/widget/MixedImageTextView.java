/*
 * Custom FrameLayout that shows one icon and one label inside a LinearLayout whose orientation is
 * configurable. The constructor stores the holder, reads the XML attributes into a new
 * MixedImageTextViewInfo and draws it with updateView. setViewInfo replaces the info and redraws,
 * while setImage, setCircleImage and setText each change one field and its view directly.
 */
package net.kd.functionwidget.mixed.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.bean.ViewInfo;
import net.kd.functionwidget.R;
import net.kd.functionwidget.mixed.bean.MixedImageTextViewInfo;
import net.kd.librarysketch.RoundSketchImageView;

public class MixedImageTextView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;
    private MixedImageTextViewInfo mViewInfo;


    /***********************************************************************************************
     *
     * 构造方法区域
     *
     ***********************************************************************************************/
    public MixedImageTextView(Context context) {
        this(context, null);
    }

    public MixedImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MixedImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder must be set before init, because updateView reaches every child through it.
        mHolder = getHolder();
        init(attrs);
    }


    /***********************************************************************************************
     *
     * 初始化方法区域
     *
     ***********************************************************************************************/
    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup viewParent) {
        return WidgetHolder.initRootView(R.layout.function_mixed_widget_image_text_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        AttributeSet attrs = (AttributeSet) data;
        initAttr(attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    /***********************************************************************************************
     *
     * 属性值的获取区域
     *
     ***********************************************************************************************/
    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MixedImageTextView);
        // The icon size defaults are raw pixels: without mitv_iconWidth the icon is 50 px wide,
        // not 50 dp. Only the text size default is scaled with dpToPx.
        float iconWidth = typedArray.getDimension(R.styleable.MixedImageTextView_mitv_iconWidth, 50.0F);
        float iconHeight = typedArray.getDimension(R.styleable.MixedImageTextView_mitv_iconHeight, 50.0F);
        float textSize = typedArray.getDimension(R.styleable.MixedImageTextView_mitv_textSize, ResUtils.dpToPx(14.0F));
        float interval = typedArray.getDimension(R.styleable.MixedImageTextView_mitv_interval, 0.0F);
        // -1 means no width was given; updateView then leaves the label's layout width alone.
        float textWidth = typedArray.getDimension(R.styleable.MixedImageTextView_mitv_textWidth, -1);
        // The color falls back to a fixed resource, so updateView always applies a color; there is
        // no not-set marker here.
        int textColor = typedArray.getResourceId(R.styleable.MixedImageTextView_mitv_textColor, R.color.black_999999);
        String text = typedArray.getString(R.styleable.MixedImageTextView_mitv_text);
        int icon = typedArray.getResourceId(R.styleable.MixedImageTextView_mitv_icon, -666);
        // The int goes straight to LinearLayout.setOrientation, where 1 is VERTICAL and 0 is
        // HORIZONTAL, so by default the children are stacked vertically.
        int orientation = typedArray.getInt(R.styleable.MixedImageTextView_mitv_orientation, 1);
        mViewInfo = new MixedImageTextViewInfo();
        mViewInfo.iconHeight = iconHeight;
        mViewInfo.iconWidth = iconWidth;
        // Text size is stored after pxTodp; the other dimensions stay in pixels.
        mViewInfo.textSize = ResUtils.pxTodp(textSize);
        mViewInfo.interval = interval;
        mViewInfo.textWidth = textWidth;
        mViewInfo.textColor = textColor;
        mViewInfo.text = text;
        mViewInfo.icon = icon;
        mViewInfo.orientation = orientation;
        typedArray.recycle();
    }

    public MixedImageTextViewInfo getViewInfo(){
        return mViewInfo;
    }

    @Override
    public void initLayout() {
        updateView();
    }

    @Override
    public void initEvent() {

    }

    /***********************************************************************************************
     *
     * 填充数据显示的区域
     *
     ***********************************************************************************************/
    private void updateView() {
        // The ll view must be a LinearLayout for this cast to succeed.
        LinearLayout ll = (LinearLayout) mHolder.$(R.id.ll).getView();
        ll.setOrientation(mViewInfo.orientation);
        mHolder.$(R.id.tv).textSize(mViewInfo.textSize).textColorRes(mViewInfo.textColor);
        if (mViewInfo.text != null) {
            mHolder.$(R.id.tv).text(mViewInfo.text);
        }

        if (mViewInfo.textWidth != -1) {
            mHolder.$(R.id.tv).widthPx(mViewInfo.textWidth);
        }

        // The image view is sized whether or not an icon is set.
        mHolder.$(R.id.iv).widthPx(mViewInfo.iconWidth).heightPx(mViewInfo.iconHeight);
        if (hasSetAttribute(mViewInfo.icon)) {
            mHolder.$(R.id.iv).image(mViewInfo.icon);
        }

        // With the default orientation 1, interval becomes space below the icon and children
        // center horizontally. Any other value takes the else branch: interval becomes space to
        // the icon's right and children center vertically.
        if (mViewInfo.orientation == LinearLayout.VERTICAL) {
            mHolder.$(R.id.iv).marginBottomPx(mViewInfo.interval);
            ll.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            mHolder.$(R.id.iv).marginRightPx(mViewInfo.interval);
            ll.setGravity(Gravity.CENTER_VERTICAL);
        }
    }
    /***********************************************************************************************
     *
     * 校验方法区域
     *
     ***********************************************************************************************/
    /**
     * 判断对象数据是否需要显示
     *
     * @param obj - 需要判断是否显示的对象
     * @return true 需要显示 false 不能显示
     */
    private boolean hasSetAttribute(Object obj) {
        return ViewInfo.hasSetAttribute(obj);
    }


    /***********************************************************************************************
     *
     * 实现方法区域
     *
     ***********************************************************************************************/
    @Override
    public void onClick(View v) {

    }

    public MixedImageTextView setImage(Object data) {
        // Bypasses hasSetAttribute, so any value, including null, is passed on to the image view.
        mViewInfo.icon = data;
        mHolder.$(R.id.iv).image(data);
        return this;
    }
    public MixedImageTextView setCircleImage(Object data) {
        mViewInfo.icon = data;
        // The radius is half the icon width, so the 50 px default gives 25. The iv view must be a
        // RoundSketchImageView.
        mHolder.f(R.id.iv, RoundSketchImageView.class).setRadius(mViewInfo.iconWidth/2);
        mHolder.$(R.id.iv).image(data);
        return this;
    }

    public MixedImageTextView setText(Object text) {
        mViewInfo.text = text;
        mHolder.$(R.id.tv).text(text);
        return this;
    }

    /**
     * There is no null check here: updateView reads viewInfo's fields at once, so the argument
     * must not be null. The object is kept by reference, not copied.
     */
    public MixedImageTextView setViewInfo(MixedImageTextViewInfo viewInfo) {
        this.mViewInfo = viewInfo;
        initLayout();
        return this;
    }
}
