/*
 * Row widget showing an optional image beside a key text and a value text, inflated from
 * widget_image_two_text. When the view comes from XML, the colors of the two texts are read from
 * the ImageTwoTextView styleable attributes. They are kept in an ImageTwoTextViewInfo and applied
 * in initLayout. The setters then change the image, texts, colors and line mode at run time.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.bean.ImageTwoTextViewInfo;

public class ImageTwoTextView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Holds the key and value colors between reading the attributes in init and applying them in
     * initLayout.
     */
    private ImageTwoTextViewInfo mViewInfo;

    public ImageTwoTextView(@NonNull Context context) {
        this(context, null);
    }

    public ImageTwoTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTwoTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passes the AttributeSet as init's data, which is null when the view is created with the
        // one-argument constructor.
        this.init(attrs);
    }

    @Nullable
    @Override
    public Object initRootView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_image_two_text, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object data) {
        // Created here, and only once, so initLayout always has an object to read.
        if (mViewInfo == null) {
            mViewInfo = new ImageTwoTextViewInfo();
        }
        // Without attributes, the colors stay at whatever ImageTwoTextViewInfo starts with. With
        // attributes, a missing key color falls back to black_222222 and a missing value color to
        // gray_999999. Non-null data that is not an AttributeSet throws ClassCastException at the
        // cast.
        if (data != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes((AttributeSet) data, R.styleable.ImageTwoTextView);
            mViewInfo.keyTextColor = typedArray.getColor(R.styleable.ImageTwoTextView_ittv_key_color, ResUtils.getColor(R.color.black_222222));
            mViewInfo.valueTextColor = typedArray.getColor(R.styleable.ImageTwoTextView_ittv_value_color, ResUtils.getColor(R.color.gray_999999));
        }

        // initLayout must come after the colors are read, because it applies them to the two text
        // views.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.tv_key).textColor(mViewInfo.keyTextColor);
        getHolder().$(R.id.tv_value).textColor(mViewInfo.valueTextColor);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
    public ImageTwoTextView setImage(Object img) {
        // The image view is made visible here, so the image shows only after setImage has been
        // called.
        getHolder().$(R.id.iv).image(img).visible(true);
        return this;
    }

    public ImageTwoTextView setKey(Object text) {
        getHolder().$(R.id.tv_key).text(text);
        return this;
    }

    public ImageTwoTextView setValue(Object text) {
        getHolder().$(R.id.tv_value).text(text);
        return this;
    }

    public ImageTwoTextView setSingleLineValue() {
        // Takes the TextView itself from the holder because ellipsize and line count are set
        // directly on it. A long value then shows on one line ending in an ellipsis.
        TextView tvValue = getHolder().f(R.id.tv_value, TextView.class);
        tvValue.setEllipsize(TextUtils.TruncateAt.END);
        tvValue.setMaxLines(1);
        tvValue.setSingleLine();
        return this;
    }

    public ImageTwoTextView setKeyTextColor(int color) {
        getHolder().$(R.id.tv_key).textColor(color);
        return this;
    }

    public ImageTwoTextView setValueTextColor(int color) {
        getHolder().$(R.id.tv_value).textColor(color);
        return this;
    }
}
