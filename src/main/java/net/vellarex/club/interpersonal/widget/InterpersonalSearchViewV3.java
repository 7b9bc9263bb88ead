/*
 * A fixed-look search bar with no click handling and no listener. Owners only inflate it and may
 * call setGrayBackground, which swaps the ll_search background for a drawable shape and returns
 * this for chaining.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.interpersonal.R;

/**
 * 描述：通讯录-搜索-页面
 */
public class InterpersonalSearchViewV3 extends FrameLayout implements IView<WidgetHolder> {

    private final WidgetHolder mHolder;

    public InterpersonalSearchViewV3(Context context) {
        this(context, null);
    }

    public InterpersonalSearchViewV3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalSearchViewV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        // As in the other search bars, init receives attrs, but none of the hooks reads its
        // argument.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_search_v3, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initEvent();
        initData();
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

    /**
     * 转灰色背景
     */
    public InterpersonalSearchViewV3 setGrayBackground() {
        // Each call sets this drawable again, and nothing in this class restores the layout's
        // original background, so the change lasts as long as the view does.
        getHolder().$(R.id.ll_search).bg(ResUtils.getDrawable(R.drawable.shape_18_solid_f6f6f6));
        return this;
    }
}
