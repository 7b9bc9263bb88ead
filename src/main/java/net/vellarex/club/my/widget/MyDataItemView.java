/*
 * Shows one labelled value: setValue formats a count through TextUtils.getDisplayValue2 before
 * writing it to tv, and setName writes the label to tv_name. Both setters return this, so calls
 * can be chained, e.g. item.setValue(count).setName(label).
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;

public class MyDataItemView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Set by the field initializer, before init(attrs) runs in the constructor.
     */
    private final WidgetHolder mHolder = getHolder();

    public MyDataItemView(Context context) {
        this(context, null);
    }

    public MyDataItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDataItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_data_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    public MyDataItemView setValue(String count) {
        // Only the result of getDisplayValue2 reaches tv, never the raw string.
        count = TextUtils.getDisplayValue2(count);
        getHolder().$(R.id.tv).text(count);
        return this;
    }

    public MyDataItemView setName(Object text) {
        // Passes the Object unchanged to the holder's text call.
        getHolder().$(R.id.tv_name).text(text);
        return this;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
