/*
 * Displays one shortcut entry from a HomeKingKongInfo: an icon, a corner image and a name.
 * bindView, from IBindView, writes the three values through the WidgetHolder. Construction runs
 * init, whose hooks are all empty, so the view keeps no state beyond the holder.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeKingKongInfo;
import net.vellarex.club.home.R;

public class HomeKingKongFunctionItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<HomeKingKongInfo,
        CommonHolder> {

    /**
     * Set while the field is still null, so WidgetHolder.getHolder receives null and this view
     * before init runs.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeKingKongFunctionItemView(Context context) {
        super(context);
        init(null);
    }

    public HomeKingKongFunctionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeKingKongFunctionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_king_kong_function_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void bindView(CommonHolder commonholder, int viewType, View itemView, int type, HomeKingKongInfo requestInfo) {
        getHolder().$(R.id.iv).image(requestInfo.getIconUrl());
        getHolder().$(R.id.iv_corner).image(requestInfo.getCornerUrl());
        getHolder().$(R.id.tv).text(requestInfo.getName());
    }
}
