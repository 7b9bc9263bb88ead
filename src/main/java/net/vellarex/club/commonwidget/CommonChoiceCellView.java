/*
 * Form row showing a key label and a value text that falls back to a configurable hint in a
 * separate hint color when no real value is set. updateValue decides what counts as empty, records
 * the real value and notifies an optional listener. setValueTextConfig must run first, because
 * until then the hint is empty and both colors are 0.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.listener.OnSelectedChangeLitener;

public class CommonChoiceCellView extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder mHolder = getHolder();
    /**
     * Starts as an empty string so the equals check in updateValue never sees null before
     * configuration.
     */
    private String mHintText = "";
    private int mHintColor;
    private int mTextColor;
    private String mValueText = "";
    private OnSelectedChangeLitener mSelectedChangeLitener;

    public CommonChoiceCellView(Context context) {
        this(context, null);
    }

    public CommonChoiceCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonChoiceCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_choice_cell, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object config) {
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


    public CommonChoiceCellView setKeyTextConfig(int textSize, int textColor) {
        // Size and color are passed unchanged to the holder's tv_key setters.
        getHolder().$(R.id.tv_key).textSize(textSize).textColor(textColor);
        return this;
    }

    public CommonChoiceCellView setKey(String key) {
        getHolder().$(R.id.tv_key).text(key);
        return this;
    }

    public CommonChoiceCellView setValueTextConfig(int textSize, int textColor, int hintColor, String hintText) {
        getHolder().$(R.id.tv_value).textSize(textSize);
        mHintText = hintText;
        mHintColor = hintColor;
        mTextColor = textColor;
        // The hint is shown at once: updateValue treats the hint as no value, shows it in the hint
        // color, clears mValueText and notifies the listener with an empty string.
        updateValue(hintText);
        return this;
    }

    public CommonChoiceCellView updateValue(String value) {
        // Empty, the literal string "null", or text equal to the hint all count as no value.
        // Example: updateValue("null") shows the hint in mHintColor, stores "" and the listener
        // receives "".
        boolean noValue = TextUtils.isEmpty(value) || value.equals("null") || value.equals(mHintText);
        getHolder().$(R.id.tv_value).text(noValue ? mHintText : value).textColor(noValue ? mHintColor : mTextColor);
        // The stored value is "" rather than the hint, so the listener never receives hint text as
        // a selection.
        mValueText = noValue ? "" : value;
        // The listener fires on every call, even when the value has not changed.
        if (mSelectedChangeLitener != null)
            mSelectedChangeLitener.onSelected(mValueText);
        return this;
    }

    public String getValue() {
        // Returns the displayed text, so with no value it returns the hint rather than the empty
        // mValueText.
        return (String) getHolder().f(R.id.tv_value, TextView.class).getText();
    }

    public void setOnSelectedChangeLitener(OnSelectedChangeLitener selectedChangeLitener) {
        // Setting the listener does not fire it; it is called only on the next updateValue.
        mSelectedChangeLitener = selectedChangeLitener;
    }
}
