/*
 * Base dialog that lists holiday poster options with a single selection. Subclasses pick the
 * layout through initRootView and the row view through initAdapterLayout, which initLayout calls
 * after attaching the adapter. Every item stores the index of the currently selected item in
 * selectPosition, and the tap handler reads it to clear the old row. The listener gets onSelect
 * for each item tap and onConfirm(true) from the done button.
 */
package net.vellarex.club.appchamber.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.listener.OnChamberHolidayPosterListener;
import net.vellarex.commonchamber.bean.ChamberHolidayPosterInfo;

public class ChamberHolidayPosterDialog extends BaseDialog<CommonHolder> {

    /**
     * Optional receiver. Every use checks for null, so without a listener the buttons just
     * dismiss.
     */
    private OnChamberHolidayPosterListener mListener;

    public ChamberHolidayPosterDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater from, ViewGroup frameLayout) {
        return R.layout.chamber_dialog_holiday_poster;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(false).adapter($(CommonAdapter.class));
        // Runs after the adapter is attached, so a subclass can set the row view class on that
        // same adapter; the base version does nothing.
        initAdapterLayout();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.v).listener(this);
        getHolder().$(R.id.iv_close).listener(this);
        getHolder().$(R.id.iv_done).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Tapping the v view or the close icon dismisses without confirming. The done icon
        // confirms first, then dismisses.
        if (R.id.v == id || R.id.iv_close == id) {
            dismiss();
        } else if (R.id.iv_done == id) {
            if (mListener != null) {
                mListener.onConfirm(true);
            }
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        if (item instanceof ChamberHolidayPosterInfo) {
            ChamberHolidayPosterInfo info = (ChamberHolidayPosterInfo) item;
            // 取消选中已选择的
            int selectPosition = info.getSelectPosition();
            // The old index comes from the tapped item. This relies on setList or an earlier tap
            // having written the same selectPosition into every item.
            ChamberHolidayPosterInfo selectInfo = (ChamberHolidayPosterInfo) $(CommonAdapter.class).getItem(selectPosition);
            selectInfo.setSelect(false);
            $(CommonAdapter.class).notifyItemChanged(selectPosition);
            // 选中新的
            List<ChamberHolidayPosterInfo> list = (List<ChamberHolidayPosterInfo>) (List) $(CommonAdapter.class).getItems();
            // Every item is unflagged and given the new index, then only the tapped item is
            // flagged, and only the old and new rows are redrawn. Example: with selection 1,
            // tapping row 3 redraws rows 1 and 3, and every item then stores 3. Tapping the
            // already selected row clears it, flags it again and still fires onSelect.
            for (ChamberHolidayPosterInfo bean : list) {
                bean.setSelect(false);
                bean.setSelectPosition(position);
            }
            info.setSelect(true);
            $(CommonAdapter.class).notifyItemChanged(position);

            if (mListener != null) {
                mListener.onSelect(info);
            }
        }
    }

    public ChamberHolidayPosterDialog setName(Object object) {
        getHolder().$(R.id.tv_name).text(object);
        return this;
    }

    public ChamberHolidayPosterDialog setList(List<ChamberHolidayPosterInfo> list) {
        // Does nothing once the adapter holds items, so only the first non-empty list is kept. The
        // subclasses' two-argument setList replaces the items unconditionally.
        if ($(CommonAdapter.class).getItemCount() > 0) {
            return this;
        }
        $(CommonAdapter.class).setItems(list);
        return this;
    }

    public OnChamberHolidayPosterListener getListener() {
        return mListener;
    }

    public ChamberHolidayPosterDialog setListener(OnChamberHolidayPosterListener listener) {
        mListener = listener;
        return this;
    }

    public ChamberHolidayPosterDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    protected void initAdapterLayout() {
    }
}
