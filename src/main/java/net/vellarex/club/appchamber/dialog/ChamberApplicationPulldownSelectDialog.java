/*
 * Shows a list of form options in a dialog, lets the user pick one, and reports the chosen index
 * when they finish. setSelectList hands the list to the adapter and takes the current selection
 * from the first item already flagged select. Item taps then move the single select flag between
 * items. The finish button passes that position, plus the caller's outIndex, to the
 * OnFinishClickListener. setSelectList must run before any tap, because taps index into
 * mSelectList.
 */
package net.vellarex.club.appchamber.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberApplicationPulldownSelectItemView;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.commonchamber.listener.OnFinishClickListener;

public class ChamberApplicationPulldownSelectDialog extends BaseDialog<CommonHolder> implements OnAdapterListener {

    /**
     * Holds the caller's list object itself, so flipping select flags here also changes the
     * caller's items.
     */
    public List<FormRegisterDTOInfo.SelectItemBean> mSelectList;

    /**
     * Index of the selected item, or -1 when nothing is selected; finishing is refused while it is
     * -1.
     */
    private int mSelectPosition = -1;
    /**
     * Value supplied by the caller, handed back unchanged as the second onFinish argument.
     */
    private int mOutIndex = -1;
    private OnFinishClickListener mFinishListener;

    public ChamberApplicationPulldownSelectDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater from, ViewGroup frameLayout) {
        return R.layout.chamber_dialog_application_pulldown_select;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ChamberApplicationPulldownSelectItemView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_finish).listener(this);
        $(R.id.fl_root).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Finishing with no selection shows a toast and keeps the dialog open. Otherwise the
        // listener, if one is set, is told first and then the dialog dismisses.
        if (R.id.tv_finish == v.getId()) {
            if (mSelectPosition == -1) {
                ToastUtils.showToast(R.string.common_select_at_least_one);
                return;
            }
            if (mFinishListener != null) {
                mFinishListener.onFinish(mSelectPosition, mOutIndex);
            }
            dismiss();
        } else if (R.id.fl_root == v.getId()) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {

        FormRegisterDTOInfo.SelectItemBean info = (FormRegisterDTOInfo.SelectItemBean) item;
        if (info == null) {
            return;
        }

        // Re-tapping the selected row changes nothing. Otherwise the old row is cleared and
        // redrawn before the new one is flagged, so at most one item has select true. Example:
        // with selection 2, tapping row 4 clears item 2, flags item 4, redraws rows 2 and 4, and
        // sets mSelectPosition to 4.
        if (position == mSelectPosition) {
            return;
        }
        if (mSelectPosition != -1) {
            mSelectList.get(mSelectPosition).select = false;
            $(CommonAdapter.class).notifyItemChanged(mSelectPosition);
        }
        mSelectList.get(position).select = true;
        $(CommonAdapter.class).notifyItemChanged(position);

        mSelectPosition = position;
    }

    public ChamberApplicationPulldownSelectDialog setSelectList(List<FormRegisterDTOInfo.SelectItemBean> list, int outIndex) {
        mSelectList = list;
        mOutIndex = outIndex;

        // Reset first so that a list with no flagged item starts with no selection. The loop keeps
        // only the first flagged item: flags on items 1 and 3 give position 1.
        mSelectPosition = -1;
        for (FormRegisterDTOInfo.SelectItemBean info : list) {
            if (info.select) {
                mSelectPosition = mSelectList.indexOf(info);
                break;
            }
        }

        $(CommonAdapter.class).setItems(list);
        return this;
    }

    public ChamberApplicationPulldownSelectDialog setOnFinishListener(OnFinishClickListener listener) {
        mFinishListener = listener;
        return this;
    }
}
