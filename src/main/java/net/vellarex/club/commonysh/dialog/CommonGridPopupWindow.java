/*
 * Shows CommonGridPopupWindowInfo items in a four-column grid inside a screen-wide popup and
 * reports the tapped item. initLayout attaches the adapter, spacing and item view, initEvent
 * registers root clicks and item listeners, and setList fills the adapter. Tapping an item marks
 * only that item as selected, refreshes the grid, notifies the listener and dismisses. Tapping the
 * root view just dismisses.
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
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonscommon.bean.CommonGridPopupWindowInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonwidget.listener.OnPopupWindowListener;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.widget.CommonGridPopupWindowView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 常用网格弹窗
 *
 */
public class CommonGridPopupWindow extends BasePopUpWindow<CommonHolder> {
    private OnPopupWindowListener<CommonGridPopupWindowInfo> mListener;
    private Integer mDemandIndex;

    public CommonGridPopupWindow(Context context) {
        super(context);

    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.popup_grid;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        super.initLayout();

        // Forces the popup to the full screen width whatever size the layout declares.
        setWidth(ResUtils.getScreenWidth());

        $(R.id.rv).gridManager(true, 4).adapter($(CommonAdapter.class));
        // The column count given to the decoration must match the grid's 4 columns. The 12dp
        // spacing is converted to pixels and cast to int.
        $(R.id.rv).addItemDecoration(new GridSpacingItemDecoration(4, (int)
                ResUtils.dpToPx(12), true));

        $(CommonAdapter.class).layout(CommonGridPopupWindowView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.root).listener(this);

        $(CommonAdapter.class).setOnItemListeners();
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
    }

    private void onSelect(CommonGridPopupWindowInfo info) {
        if (mListener != null) {
            mListener.onSelect(info);
        }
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
        // Clicks on items of any other type are ignored, and the popup stays open.
        if (t instanceof CommonGridPopupWindowInfo) {
            //只选中点击的条目
            List<CommonGridPopupWindowInfo> items = (List<CommonGridPopupWindowInfo>) $(CommonAdapter.class).getItems();

            // Rewrites the selection across the whole list. For a tap at position 2 in five items,
            // item 2 becomes selected and items 0, 1, 3 and 4 are cleared. Every item also gets
            // setDismiss(false).
            for (int i = 0; i < items.size(); i++) {
                CommonGridPopupWindowInfo info = items.get(i);
                info.setSelected(i == position);
                info.setDismiss(false);
            }

            // The refresh happens before the listener is called, so any listener that reads the
            // adapter already sees the new selection.
            $(CommonAdapter.class).notifyDataSetChanged();

            CommonGridPopupWindowInfo info = ((CommonGridPopupWindowInfo) t);

            if (mListener != null) {
                mListener.onSelect(info);
            }

            dismiss();
        }
    }

    public CommonGridPopupWindow setList(List<CommonGridPopupWindowInfo> list) {
        $(CommonAdapter.class).setItems(list);
        return this;
    }

    public CommonGridPopupWindow setListener(OnPopupWindowListener<CommonGridPopupWindowInfo> listener) {
        mListener = listener;
        return this;
    }

    /**
     * Forwards to PopupWindow.setOnDismissListener and returns this for chaining. The listener
     * also runs after an item tap, because that path calls dismiss.
     */
    public CommonGridPopupWindow setDismissListener(PopupWindow.OnDismissListener listener) {
        setOnDismissListener(listener);

        return this;
    }
}
