/*
 * Binds one chamber row in a choice list: the chamber's name, and a check mark whose selected
 * state mirrors the item's isSelect flag. The constructors chain to the three-argument one, which
 * runs the empty init steps, so binding does all the work.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.dynamic.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

public class DynamicChamberItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ChamberSocialOrganizationMyJoinListInfo.ListDTO, CommonHolder> {

    /**
     * This is assigned before init runs, because field initializers run before the constructor
     * body.
     */
    private final WidgetHolder mHolder = getHolder();

    public DynamicChamberItemView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicChamberItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicChamberItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_chamber_item,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object paramObj) {
        initLayout();
        initData();
        initEvent();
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberSocialOrganizationMyJoinListInfo.ListDTO data) {
        // The name is written on every bind, so a reused row drops the previous chamber's name.
        getHolder().$(R.id.tv_chamber_name).text(data.getChamberName());
        // The check is set from isSelect on every bind, so a recycled row shows the new item's
        // state; updating the flag and rebinding refreshes it.
        ImageView ivCheck = this.getHolder().f(R.id.iv_check,ImageView.class);
        ivCheck.setSelected(data.isSelect());
    }
}
