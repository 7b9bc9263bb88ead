/*
 * Lets the user pick one of their enterprise identities from a list loaded over the network and
 * confirm it. initData requests the identity list for UserInfoManager's current id. onBind fills
 * the adapter when the "Get_User_Enterprise_Identity_List" result arrives. Tapping a row makes it
 * the only selected item, and the save control passes the selected identity to the listener.
 * Close, or the view with id "view", dismisses without a result.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandEnterpriseListener;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandEnterpriseItemView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIdentityInfo;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;

public class SupplyDemandEnterpriseDialog extends BaseDialog<CommonHolder> {

    /**
     * Receives the confirmed identity; it is only called from the save branch of onClick.
     */
    private OnSupplyDemandEnterpriseListener mListener;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.supply_demand_dialog_enterprise;
    }

    public SupplyDemandEnterpriseDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(SupplyDemandEnterpriseItemView.class);
    }

    @Override
    public void initData() {
        // The list is loaded asynchronously, so the adapter stays empty until onBind handles the
        // response.
        $(SupplyDemandListPresenter.class).getUserEnterpriseIdentityList(UserInfoManager.getId());
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.cb_save).listener(this);
        $(R.id.view).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.iv_close == id || R.id.view == id) {
            dismiss();
        }else if (R.id.cb_save == id) {
            // Confirming with no row selected, or with no listener set, does nothing and leaves
            // the dialog open.
            SupplyDemandIdentityInfo info = getSelectEnterprise();
            if (info != null && mListener != null) {
                mListener.onEnterpriseListener(info);
                dismiss();
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        if (item instanceof SupplyDemandIdentityInfo) {
            SupplyDemandIdentityInfo info = (SupplyDemandIdentityInfo) item;
            // Tapping the row that is already selected is a no-op, so a selection cannot be
            // cleared by tapping it again.
            if (!info.isSelect()) {
                setSelectEnterprise(info.getId());
            }
        }
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> info, Object result, Object response, boolean success) {

        // Matches the action name and checks that the result is a List before casting. Other
        // actions and results only reach the superclass.
        if ("Get_User_Enterprise_Identity_List".equals(action) && result instanceof List<?>) {
            List dataList1 = (List) result;
            // An empty result leaves whatever items the adapter already holds.
            if (!dataList1.isEmpty()) {
                $(CommonAdapter.class).setItems(dataList1);
            }
        }
        return super.onBind(action, bind, info, result, response, success);
    }

    public SupplyDemandEnterpriseDialog setOnSupplyDemandEnterpriseListener(OnSupplyDemandEnterpriseListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Selects exactly the item whose id equals the given id and clears the flag on all others; an
     * empty list skips the loop and the refresh.
     */
    private void setSelectEnterprise(String id) {
        List<SupplyDemandIdentityInfo> items = $(CommonAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (SupplyDemandIdentityInfo i : items) {
                i.setSelect(i.getId().equals(id));
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Returns the first item with its select flag set, scanning in list order, or null when the
     * list is empty or nothing is selected.
     */
    private SupplyDemandIdentityInfo getSelectEnterprise() {
        List<SupplyDemandIdentityInfo> items = $(CommonAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (SupplyDemandIdentityInfo i : items) {
                if (i.isSelect()) {
                    return i;
                }
            }
        }
        return null;
    }
}
