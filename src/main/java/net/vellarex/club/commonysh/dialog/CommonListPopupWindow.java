/*
 * Shows CommonGridPopupWindowInfo items in a linear list inside a screen-wide popup and passes the
 * tapped item to an OnPopupWindowListener. Subclasses can override initAdapterLayout to change the
 * row view and keep the click handling. Tapping the root view dismisses. Tapping a row makes it
 * the only selected one, notifies the listener, refreshes the list and dismisses.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonscommon.bean.CommonGridPopupWindowInfo;
import net.vellarex.club.commonwidget.listener.OnPopupWindowListener;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.widget.CommonListPopupWindowView;

/**
 * 常用列表弹窗
 *
 */
public class CommonListPopupWindow extends BasePopUpWindow<CommonHolder> {
    /**
     * Protected so that subclasses which override initAdapterLayout can also use the listener.
     */
    protected OnPopupWindowListener<CommonGridPopupWindowInfo> mListener;

    public CommonListPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.popup_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        super.initLayout();

        setWidth(ResUtils.getScreenWidth());

        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));

        //视图可由子类自行设定
        initAdapterLayout();
    }

    /**
     * Runs from initLayout after the adapter is attached to rv, so an override only needs to set
     * the row view class.
     */
    protected void initAdapterLayout() {
        $(CommonAdapter.class).layout(CommonListPopupWindowView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.root).listener(this);

        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();

        if (R.id.root == id) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object t, int viewType, View view, Object adapter, View
            listView) {
        if (t instanceof CommonGridPopupWindowInfo) {
            //只选中点击的条目
            List<CommonGridPopupWindowInfo> items = (List<CommonGridPopupWindowInfo>) $(CommonAdapter.class).getItems();

            // Only the tapped position stays selected. Unlike the grid popup, no dismiss flag is
            // reset here.
            for (int i = 0; i < items.size(); i++) {
                CommonGridPopupWindowInfo info = items.get(i);
                info.setSelected(i == position);
            }

            CommonGridPopupWindowInfo info = ((CommonGridPopupWindowInfo) t);

            if (mListener != null) {
                mListener.onSelect(info);
            }

            // Here the listener runs before the adapter refresh, the reverse order of
            // CommonGridPopupWindow.
            $(CommonAdapter.class).notifyDataSetChanged();

            dismiss();
        }
    }

    public CommonListPopupWindow setList(List<CommonGridPopupWindowInfo> list) {
        $(CommonAdapter.class).setItems(list);
        return this;
    }

    public CommonListPopupWindow setListener(OnPopupWindowListener<CommonGridPopupWindowInfo> listener) {
        mListener = listener;
        return this;
    }

    public CommonListPopupWindow setDismissListener(PopupWindow.OnDismissListener listener) {
        setOnDismissListener(listener);

        return this;
    }
}
