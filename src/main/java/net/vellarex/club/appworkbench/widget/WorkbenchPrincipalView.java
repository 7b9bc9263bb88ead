/*
 * Renders one activity principal as a row showing avatar, name, phone and how many people they
 * invited. All the work happens in bindView through this view's own holder; the init hooks are
 * empty, and only the layout from initRootView is inflated.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.ActivityPrincipalUserInfo;

public class WorkbenchPrincipalView extends RelativeLayout
        implements
        IView<WidgetHolder>,
        IBindView<ActivityPrincipalUserInfo.ListDTO, CommonHolder> {

    public WorkbenchPrincipalView(Context context) {
        this(context, null);
    }

    public WorkbenchPrincipalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchPrincipalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Computed during field initialization, which runs before the constructor body calls
     * init(attrs), so the holder exists before any hook runs.
     */
    private WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_principal_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityPrincipalUserInfo.ListDTO itemInfo) {
        getHolder().$(R.id.iv_head).image(itemInfo.getHeadUrl());
        getHolder().$(R.id.tv_name).text(itemInfo.getUserName());
        getHolder().$(R.id.tv_phone).text(itemInfo.getPhone());
        // The invite line wraps getCountApply in a fixed Chinese prefix and suffix by string
        // concatenation, so a count of 3 reads 已成功邀约：3人; the text is not taken from resources.
        getHolder().$(R.id.tv_invite_num).text("已成功邀约：" + itemInfo.getCountApply() + "人");
    }
}
