/*
 * Binds one chamber row of a selection list: a logo, the chamber name, and a check mark shown only
 * when the item's isSelect is true. initRootView inflates the layout through WidgetHolder, init
 * runs only empty hooks, and bindView does all the work for each item.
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
import net.vellarex.club.home.R;
import net.vellarex.commonchamber.bean.ChamberInfo;

/**
 * 选择商会弹窗的一行：商会头像、名称，当前选中的打勾
 */
public class SelectChamberView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public SelectChamberView(Context context) {
        this(context, null);
    }

    public SelectChamberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectChamberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_select_chamber, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberInfo item) {
        // image is typed Object, so it can hold either the logo value or a drawable resource id.
        // Only null falls back to the default head; an empty logo string is passed on unchanged.
        Object image = item.getSystemLogo();
        if (null == image) {
            image = R.drawable.common_ic_chamber_default_head_1;
        }
        getHolder().$(R.id.iv).image(image);
        getHolder().$(R.id.tv_name).text(item.getName());
        getHolder().$(R.id.iv_check).visible(item.isSelect());
    }
}
