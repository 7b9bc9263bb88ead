/*
 * Shows a grid of check boxes below the parts inherited from FormNotificationTitleView, and turns
 * taps into check-state changes plus a form event. setList fills the CommonAdapter, and each row
 * is a FormCheckBoxView bound to one FormCheckBoxRecyclerViewInfo. A tap on an editable row
 * changes the info objects in place, redraws the whole grid and then posts the event, so listeners
 * see the new state.
 */
package net.vellarex.club.commonysh.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonwidget.bean.FormCheckBoxRecyclerViewInfo;
import net.vellarex.club.commonwidget.event.FormEvent;
import net.vellarex.club.commonysh.R;

public class FormCheckBoxRecyclerView extends FormNotificationTitleView implements OnAdapterListener {

    private static final int Span_Count = 3;

    public FormCheckBoxRecyclerView(Context context) {
        this(context, null);
    }

    public FormCheckBoxRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormCheckBoxRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_form_check_box_recycler_view, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Sets a three-column grid that uses the holder's adapter. The decoration is passed 3 on
        // its own rather than Span_Count, so changing the column count needs the same change there
        // to keep the 8dp gaps lined up.
        getHolder().$(R.id.rv).gridManager(true, Span_Count)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(R.id.rv).addItemDecoration(new GridSpacingItemDecoration(3, (int) ResUtils.dpToPx(8), false));
        getHolder().$(CommonAdapter.class).layout(FormCheckBoxView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClickItemView(int position, Object bean, int itemViewType, View rootView, Object adapter, View listView) {
        if (bean instanceof FormCheckBoxRecyclerViewInfo) {
            FormCheckBoxRecyclerViewInfo info = (FormCheckBoxRecyclerViewInfo) bean;
            // Taps on read-only items do nothing: there is no state change, no redraw and no
            // event.
            if (!info.isEdit()) {
                return;
            }
            // In single choice, every item is cleared before the toggle. A tap on an item that is
            // already checked therefore leaves it checked: true is cleared to false, then toggled
            // back to true. In multiple choice, only the tapped item flips.
            if (!info.isMultipleChoice()) {
                List<FormCheckBoxRecyclerViewInfo> list = (List<FormCheckBoxRecyclerViewInfo>) getHolder().$(CommonAdapter.class).getItems();
                for (FormCheckBoxRecyclerViewInfo bean1 : list) {
                    bean1.setCheck(false);
                }
            }
            info.setCheck(!info.isCheck());
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
            // The event carries the same info object the adapter holds, after its check flag has
            // changed.
            sendEvent(info);
        }
    }

    /**
     * Protected so that a subclass can post a different event or none.
     */
    protected void sendEvent(FormCheckBoxRecyclerViewInfo info) {
        EventManager.send(FormEvent.Form_Check_Box_Recycler_View_Click, info);
    }

    @Override
    public void onClickItemChildView(int position, Object bean, int itemViewType, View rootView, Object adapter, View listView) {

    }

    /**
     * Replaces the adapter items and returns this, so calls can be chained.
     */
    public FormCheckBoxRecyclerView setList(List<FormCheckBoxRecyclerViewInfo> list) {
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }

}
