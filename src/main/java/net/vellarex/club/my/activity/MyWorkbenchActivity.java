/*
 * Lists the workbenches the user has permission for, fetched through
 * ChamberPresenter.getChamberPermission with the argument "3", as one vertical list of
 * MyWorkbenchView rows. The loading holder state shows until the reply arrives. onBind then
 * switches to the content state and loads a List reply into the adapter, or switches to holder
 * state 2 for any other reply. Tapping a ChamberInfo row opens that workbench and closes this
 * picker.
 */
package net.vellarex.club.my.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.my.R;
import net.vellarex.club.my.widget.MyWorkbenchView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

/**
 * 我的工作台页面
 */
public class MyWorkbenchActivity extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_activity_workbench;
    }

    @Override
    public void initLayout() {
        //设置默认显示loading动画
        $(CommonHolderView.class).show(1);
        // Only one layout is registered, with no view type listener, so every row uses
        // MyWorkbenchView.
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(MyWorkbenchView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        $(ChamberPresenter.class).getChamberPermission("3");
    }

    @Override
    public void onClickItemView(int position, Object extra1, int videoPosition, View view, Object extra2, View widgetView) {
        if (extra1 instanceof ChamberInfo) {
            ChamberInfo chamberInfo = (ChamberInfo) extra1;
            // Passes the chamber's ckey, name and system logo to the workbench screen, then
            // finishes so this list is not kept on the back stack.
            NotificationRouteUtil.goWorkbenchActivity(this, chamberInfo.getCkey(),
                    chamberInfo.getName(), chamberInfo.getSystemLogo());
            finish();
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isOnRequestSuccess) {
        if ("Get_Chamber_Permission".equals(tag)) {
            // The content state is shown first and is replaced by state 2 only when the reply is
            // not a List.
            $(CommonHolderView.class).show(3);
            if (data instanceof List) {
                $(CommonAdapter.class).setItems((ArrayList) data);
            } else {
                $(CommonHolderView.class).show(2);
            }
        }
        return super.onBind(tag, sender, bindInfo, data, extra, isOnRequestSuccess);
    }
}
