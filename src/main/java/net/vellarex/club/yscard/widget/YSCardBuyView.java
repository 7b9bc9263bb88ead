/*
 * An empty view for the VIP purchase page: it gives its layout to WidgetHolder through
 * initRootView and runs init, whose layout, event and data steps are all empty.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.yscard.R;

/**
 * 有伸VIP开通页面View
 */
public class YSCardBuyView extends FrameLayout
        implements IView<WidgetHolder> {

    private WidgetHolder mHolder = getHolder();

    /**
     * Each constructor calls its matching super constructor and then init, passing the attributes
     * it received, or null in this one-argument form.
     */
    public YSCardBuyView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public YSCardBuyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardBuyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_buy, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Steps run layout, then events, then data; all three are empty here.
     */
    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() { }

    @Override
    public void initEvent() { }

    @Override
    public void initData() { }

}
