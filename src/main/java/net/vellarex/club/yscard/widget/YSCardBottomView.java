/*
 * An empty view for the bottom of the card home page: it names its layout for WidgetHolder in
 * initRootView and runs the usual init sequence, whose three steps do nothing yet.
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
 * 有伸卡首页底部View
 */
public class YSCardBottomView extends FrameLayout
        implements IView<WidgetHolder> {

    /**
     * Set before init(attrs) runs, since field initializers follow the super constructor and come
     * before the rest of the constructor body.
     */
    private final WidgetHolder mHolder = getHolder();

    public YSCardBottomView(@NonNull Context context) {
        this(context, null);
    }

    public YSCardBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, with null attributes and style 0.
     */
    public YSCardBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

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
