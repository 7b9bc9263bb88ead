/*
 * A dialog listing chambers to pick from. setDataList gives the adapter its rows. Tapping a row
 * records it, reports it to the listener right away and dismisses. The confirm button reports the
 * recorded chamber, or shows a toast when none has been tapped. Cancel and the background view
 * just close the dialog.
 */
package net.vellarex.club.appworkbench.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.widget.WorkbenchChamberItemView;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;
import net.vellarex.club.commonworkbench.listeners.WorkBenchSelectedChamberListener;

public class WorkbenchSelectedChamberDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {
    private WorkBenchSelectedChamberListener mSelectedChamberListener;
    private List<WorkbenchChamberInfo> mChamberListInfoList;
    /**
     * Last tapped chamber; nothing shown resets it, so it lasts across showings of the same
     * instance.
     */
    private WorkbenchChamberInfo mChamberItem;
    private int lastPosition = -1;

    public WorkbenchSelectedChamberDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.workbench_dialog_chamber;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_list).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(WorkbenchChamberItemView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);
        $(R.id.iv_service_bottom_second_bg).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_cancel == v.getId()) {
            dismiss();
        } else if (R.id.tv_confirm == v.getId()) {
            // Stays null until a row is tapped, so confirm on a fresh dialog only shows the prompt
            // toast.
            if (null == mChamberItem) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_selected_chamber_tips));
                return;
            }
            if (null != mSelectedChamberListener) {
                mSelectedChamberListener.onSelectedChamber(mChamberItem);
            }
            dismiss();
        } else if (R.id.iv_service_bottom_second_bg == v.getId()) {
            dismiss();
        }

    }


    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        // Unchecked cast, done after the base handler: row data that is not a WorkbenchChamberInfo
        // throws ClassCastException.
        mChamberItem = (WorkbenchChamberInfo) data;
        if (null != mSelectedChamberListener) {
            // The choice is reported at once, so a row tap never needs confirm.
            mSelectedChamberListener.onSelectedChamber((WorkbenchChamberInfo) data);
        }
        $(CommonAdapter.class).notifyDataSetChanged();
        dismiss();
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
    }

    public WorkbenchSelectedChamberDialog setSelectedChamberListener(WorkBenchSelectedChamberListener listener) {
        mSelectedChamberListener = listener;
        return this;
    }

    public void setDataList(List<WorkbenchChamberInfo> list) {
        // Only the first non-null list is used. A null first call leaves the field null, so the
        // next call still sets the rows; any later list is ignored.
        if (null == mChamberListInfoList) {
            mChamberListInfoList = list;
            $(CommonAdapter.class).setItems(mChamberListInfoList);
        }
    }

}
