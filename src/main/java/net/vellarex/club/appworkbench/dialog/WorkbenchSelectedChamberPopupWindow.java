/*
 * Shows a popup as wide as the screen that lists chambers and lets the user pick one. The caller
 * supplies the list with setDataList and a callback with setSelectedChamberListener; both calls
 * can be chained. Tapping a row marks that entry as selected in the shared list, redraws the rows,
 * reports the entry through the callback and closes the popup. Tapping the background view only
 * closes it.
 */
package net.vellarex.club.appworkbench.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.widget.WorkbenchChamberItemView;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;
import net.vellarex.club.commonworkbench.listeners.WorkBenchSelectedChamberListener;

public class WorkbenchSelectedChamberPopupWindow extends BasePopUpWindow<CommonHolder> {
    private List<WorkbenchChamberInfo> mChamberListInfoList;
    private WorkbenchChamberInfo mChamberItem;
    private WorkBenchSelectedChamberListener mSelectedChamberListener;
    private int lastPosition = -1;
    public WorkbenchSelectedChamberPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.workbench_popupwindow_selected_chamber;
    }

    @Override
    public void initLayout() {
        setTouchable(true);
        setWidth(ResUtils.getScreenWidth());
        // The list gets a linear layout manager and this window's CommonAdapter, and
        // WorkbenchChamberItemView draws each row.
        $(R.id.rv_chamber_list).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(WorkbenchChamberItemView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        $(R.id.v_bg).listener(this);
        // Sends row taps back into onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (R.id.v_bg == viewId){
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        mChamberItem = (WorkbenchChamberInfo) item;
        // Rewrites the selected flag on every entry so that only the tapped one stays true. For
        // example, tapping position 2 of four entries leaves indices 0, 1 and 3 unselected.
        for (int i = 0; i < mChamberListInfoList.size(); i++) {
            if(i == position){
                mChamberListInfoList.get(i).setSelected(true);
            }else{
                mChamberListInfoList.get(i).setSelected(false);
            }
        }
        // Redraws the rows so the new flags show before the popup closes.
        $(CommonAdapter.class).notifyDataSetChanged();
        if(mSelectedChamberListener != null){
            mSelectedChamberListener.onSelectedChamber(mChamberItem);
        }
        // The popup closes after every row tap, whether or not a listener was set.
        dismiss();
    }

    /**
     * 设置列表
     */
    public WorkbenchSelectedChamberPopupWindow setDataList(List<WorkbenchChamberInfo> chamberListInfoList) {
        // Only the first non-null list is kept, and later calls return without touching the stored
        // list or the adapter. The selection loop therefore edits the entries of the list the
        // caller passed in first.
        if(mChamberListInfoList == null){
            mChamberListInfoList = chamberListInfoList;
            $(CommonAdapter.class).setItems(mChamberListInfoList);
        }
        return this;
    }

    /**
     * 传递回调
     */
    public WorkbenchSelectedChamberPopupWindow setSelectedChamberListener(WorkBenchSelectedChamberListener selectedChamberListener) {
        // Once a listener is stored, any later listener is ignored.
        if(mSelectedChamberListener == null){
            mSelectedChamberListener = selectedChamberListener;
        }
        return this;
    }
}
