/*
 * One grid cell of the five-column king-kong area. The adapter calls bindView for each
 * HomeKingKongInfo, and it puts the entry's icon, corner badge and name into the inflated layout.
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
import net.vellarex.club.commonhome.bean.HomeKingKongInfo;
import net.vellarex.club.home.R;

public class HomeKingKongItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<HomeKingKongInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeKingKongItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public HomeKingKongItemView(@NonNull Context context) {
        // The one- and two-argument constructors delegate to the three-argument one, so init runs
        // exactly once per instance.
        this(context, null);
    }

    public HomeKingKongItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_king_kong_item_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object config) {
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int action, View view, int position, HomeKingKongInfo homeKingKongInfo) {
        // The icon, corner and name are overwritten on every bind, which keeps a recycled cell
        // from showing the previous item's data.
        getHolder().$(R.id.iv).image(homeKingKongInfo.getIconUrl());
        getHolder().$(R.id.iv_corner).image(homeKingKongInfo.getCornerUrl());
        getHolder().$(R.id.tv).text(homeKingKongInfo.getName());
    }


}
