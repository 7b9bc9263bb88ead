/*
 * Shows a popup that is the width of the screen and holds a four-column grid of GridSelectInfo
 * options, drawn by GridSelectAdapter. The caller supplies the options through setDatas and a
 * callback through setOnGridSelectPopupWindowListener. Tapping an option marks it selected, passes
 * it to onSelect and dismisses the popup. Tapping the v_click view calls onClose and dismisses it.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.adapter.GridSelectAdapter;
import net.vellarex.club.appsupplydemand.listener.OnGridSelectPopupWindowListener;
import net.vellarex.club.commonsupplydemand.bean.GridSelectInfo;

/**
 * 网格选择弹窗
 */
public class GridSelectPopupWindow extends BasePopUpWindow<CommonHolder> {

    /**
     * Optional. Every callback site checks it for null, and the popup dismisses whether or not a
     * listener is set.
     */
    private OnGridSelectPopupWindowListener mListener;

    public GridSelectPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.supplydemand_popup_grid_select;
    }

    @Override
    public void initLayout() {
        // Touches outside the window do not dismiss it, so v_click and the item taps are the
        // dismiss paths in this class.
        setOutsideTouchable(false);
        setWidth(ResUtils.getScreenWidth());
        $(R.id.rv).gridManager(true, 4).adapter($(GridSelectAdapter.class));
    }

    @Override
    public void initEvent() {
        LogUtils.d(this, "---->initEvent");
        $(GridSelectAdapter.class).setOnItemListeners();
        $(R.id.v_click).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.v_click) {
            if (mListener != null) {
                mListener.onClose();
            }
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        LogUtils.d(this, "---->" + position);
        // The selection is updated before the item is read, so the listener receives the item with
        // isSelect already true.
        $(GridSelectAdapter.class).select(position);
        if (mListener != null) {
            mListener.onSelect($(GridSelectAdapter.class).getItem(position));
        }
        dismiss();
    }

    public void setOnGridSelectPopupWindowListener(OnGridSelectPopupWindowListener onGridSelectPopupWindowListener) {
        mListener = onGridSelectPopupWindowListener;
    }

    /**
     * Replaces the grid's items. The selected position kept in the adapter is not reset here.
     */
    public void setDatas(List<GridSelectInfo> datas) {
        $(GridSelectAdapter.class).setItems(datas);
    }

}
