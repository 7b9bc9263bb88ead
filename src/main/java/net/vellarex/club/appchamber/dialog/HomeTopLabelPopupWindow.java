/*
 * Shows a screen-wide popup with labels laid out in a four-column grid, marks one of them as
 * selected, and reports a tap on a different label to a HomeTopLabelPopupWindowListener. mPosition
 * holds the selected index and starts at 0. setList must have supplied items before show(anchor,
 * position) or a label tap, since both read the items at the old and the new index. The row view
 * class comes from a provider that is looked up by its route path.
 */
package net.vellarex.club.appchamber.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.listener.HomeTopLabelPopupWindowListener;
import net.vellarex.club.commonhome.bean.HomeTopLabelInfo;
import net.vellarex.club.commonhome.provider.IHomeTopLabelViewProvider;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;

public class HomeTopLabelPopupWindow extends BasePopUpWindow<CommonHolder> implements View.OnClickListener {

    private HomeTopLabelPopupWindowListener mHomeTopLabelPopupWindowListener;
    /**
     * Index of the selected label. It begins at 0, so the first call to notifyDataSetChanged
     * clears the flag on item 0.
     */
    private int mPosition;

    public HomeTopLabelPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_popup_window_top_label;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setTouchable(true);
        setWidth(ResUtils.getScreenWidth());
        $(R.id.rv).gridManager(true, 4).adapter($(CommonAdapter.class));
        // 12dp of spacing converted to pixels and spread over the 4 columns.
        $(R.id.rv).addItemDecoration(new GridSpacingItemDecoration(4, (int) ResUtils.dpToPx(Integer.valueOf(12)), true));
        $(CommonAdapter.class).layout($(IHomeTopLabelViewProvider.class, "/net_vellarex_home/provider/HomeTopLabelViewProvider").getHomeTopLabelViewClass());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.v_bg).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.v_bg == id) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        // Tapping the label that is already selected only closes the popup, without calling the
        // listener.
        if (position == mPosition) {
            dismiss();
            return;
        }
        // With no listener set, a tap on another label changes nothing and the popup stays open.
        if (null != mHomeTopLabelPopupWindowListener) {
            notifyDataSetChanged(position);
            mHomeTopLabelPopupWindowListener.onHomeTopLabelClick(position);
            dismiss();
        }
    }

    public HomeTopLabelPopupWindow setList(List<HomeTopLabelInfo> list) {
        // Appends to the adapter's items instead of replacing them, so calling it twice shows both
        // lists.
        $(CommonAdapter.class).addItems(list);
        return this;
    }

    public void setHomeTopLabelPopupWindowListener(HomeTopLabelPopupWindowListener l) {
        this.mHomeTopLabelPopupWindowListener = l;
    }

    public void show(View anchor, int position) {
        // Moves the selection to the caller's index before showing, so the highlighted label
        // matches. For example, show(anchor, 3) with mPosition 0 moves the flag from item 0 to
        // item 3.
        if (position != mPosition) {
            notifyDataSetChanged(position);
        }
        show(anchor);
    }

    private void notifyDataSetChanged(int position) {
        ((HomeTopLabelInfo) $(CommonAdapter.class).getItem(mPosition)).setSelect(false);
        mPosition = position;
        ((HomeTopLabelInfo) $(CommonAdapter.class).getItem(position)).setSelect(true);
        // Refreshes every row, because two rows changed their selected flag.
        $(CommonAdapter.class).notifyDataSetChanged();
    }
}
