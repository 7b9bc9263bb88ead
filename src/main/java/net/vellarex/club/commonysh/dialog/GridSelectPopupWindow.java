/*
 * Shows GridSelectInfo items in a four-column, screen-wide grid and reports the tapped item to an
 * OnGridSelectPopupWindowListener. GridSelectAdapter holds the items and the selection. setDatas
 * fills it, and updateData preselects an index. A tap selects the item, notifies the listener and
 * dismisses. Touches outside the popup do not close it, and the v_click view closes it after
 * calling onClose.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonsupplydemand.bean.GridSelectInfo;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.adapter.GridSelectAdapter;
import net.vellarex.club.commonysh.listener.OnGridSelectPopupWindowListener;

public class GridSelectPopupWindow extends BasePopUpWindow<CommonHolder> {
    private OnGridSelectPopupWindowListener mListener;

    public GridSelectPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.supplydemand_popup_grid_select;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        // Outside touches are turned off, so v_click is the close path and it notifies onClose.
        setOutsideTouchable(false);
        setWidth(ResUtils.getScreenWidth());

        $(R.id.rv).gridManager(true, 4).adapter($(GridSelectAdapter.class));
    }

    @Override
    public void initEvent() {
        LogUtils.d(this, "---->" + "initEvent");
        $(GridSelectAdapter.class).setOnItemListeners();

        $(R.id.v_click).listener(this);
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
    public void onClickItemView(int position, Object t, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, t, viewType, view, adapter, listView);

        LogUtils.d(this, "---->" + position);

        // The selection is applied before the listener fetches the item at the same position, so
        // the listener receives it after select has run.
        $(GridSelectAdapter.class).select(position);

        if (mListener != null) {
            mListener.onSelect($(GridSelectAdapter.class).getItem(position));
        }
        dismiss();
    }

    public void setOnGridSelectPopupWindowListener(OnGridSelectPopupWindowListener listener) {
        mListener = listener;
    }


    public void setDatas(List<GridSelectInfo> list) {
        $(GridSelectAdapter.class).setItems(list);
    }

    /**
     * Marks an index as selected without notifying the listener or dismissing, for example to show
     * an earlier choice before the popup opens.
     */
    public void updateData(int index) {
        $(GridSelectAdapter.class).select(index);
    }
}
