/*
 * Shows a fixed list of five cooperation amount ranges as a selectable list and reports the tapped
 * range to a listener. The caller first sets the current amount with initAmount. initData then
 * builds one SupplyDemandCooperationAmountInfo per label, and the one whose label equals that
 * amount starts selected. Tapping a row moves the selection flag to that row, refreshes the
 * adapter, notifies the listener and dismisses. The cancel view and the view with id "view" only
 * dismiss.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandCooperationAmountListener;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandCooperationAmountItemView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandCooperationAmountInfo;

/**
 * 说明:选择合作额度Dialog
 */
public class SupplyDemandCooperationAmountDialog extends BaseDialog<CommonHolder> {

    /**
     * Display labels in fixed order; each label's array index, as a string, becomes its item id in
     * initData.
     */
    private final String[] mData = {"10万以下", "10-50万", "50-100万", "100-500万", "500万以上"};

    private OnSupplyDemandCooperationAmountListener mOnSupplyDemandCooperationAmountListener;

    /**
     * Label of the currently chosen range, set by initAmount; initData compares it against each
     * label by exact string equality.
     */
    private String mAmount;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.supply_demand_dialog_cooperation_amount;
    }

    public SupplyDemandCooperationAmountDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(SupplyDemandCooperationAmountItemView.class);
    }

    @Override
    public void initData() {
        // Rebuilds the whole item list from mData, so the adapter always holds exactly five rows
        // in array order.
        List<SupplyDemandCooperationAmountInfo> list = new ArrayList<>();
        for (int i = 0; i < mData.length; i++) {
            // initAmount must have been called with a non-null value before this runs, because
            // equals is called on mAmount. For example, with mAmount "10-50万" the second row gets
            // id "1" and select true, and every other row gets false; a value matching no label
            // leaves every row unselected.
            list.add(new SupplyDemandCooperationAmountInfo(String.valueOf(i), mData[i],
                    mAmount.equals(mData[i])));
        }
        $(CommonAdapter.class).setItems(list);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_cancel).listener(this);
        $(R.id.view).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.tv_cancel == id || R.id.view == id) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view,
                                Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        // Rows that are not SupplyDemandCooperationAmountInfo are ignored, so the dialog stays
        // open for them.
        if (item instanceof SupplyDemandCooperationAmountInfo) {
            SupplyDemandCooperationAmountInfo info = (SupplyDemandCooperationAmountInfo) item;
            setSelectAmount(info);
            if (mOnSupplyDemandCooperationAmountListener != null) {
                mOnSupplyDemandCooperationAmountListener.OnCooperationAmountListener(info);
            }
            dismiss();
        }
    }

    /**
     * Marks as selected only the item whose id equals info's id and clears all others. An empty
     * adapter list skips the loop and the refresh.
     */
    public void setSelectAmount(SupplyDemandCooperationAmountInfo info) {
        List<SupplyDemandCooperationAmountInfo> items = $(CommonAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (SupplyDemandCooperationAmountInfo i : items) {
                i.setSelect(info.getId().equals(i.getId()));
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Returns this so it can be chained with the listener setter before showing.
     */
    public SupplyDemandCooperationAmountDialog initAmount(String amount) {
        mAmount = amount;
        return this;
    }

    public SupplyDemandCooperationAmountDialog setOnSupplyDemandCooperationAmountListener(OnSupplyDemandCooperationAmountListener onSupplyDemandCooperationAmountListener) {
        mOnSupplyDemandCooperationAmountListener = onSupplyDemandCooperationAmountListener;
        return this;
    }
}
