/*
 * Header row for the chamber list: it inflates a fixed title layout and binds nothing from its
 * String item, so every instance looks the same.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.home.R;

/**
 * Implements IBindView so the list adapter can create it like any other row, while bindView leaves
 * the view unchanged.
 */
public class JoinChamberTitleView extends FrameLayout implements IView<WidgetHolder>, IBindView<String , CommonHolder> {


    public JoinChamberTitleView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public JoinChamberTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Calls super directly, so field initializers, mHolder included, run before init.
     */
    public JoinChamberTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //<editor-fold desc="IView">
    /**
     * 根布局.不推荐重写
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflaterParam, ViewGroup containerParam) {
        // The content comes entirely from this layout, so changing the heading means editing this
        // layout resource.
        return WidgetHolder.initRootView(R.layout.home_widget_follow_chamber_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object objectParam) {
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
    //</editor-fold>

    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View convertView, int position, String item) {
    }
}
