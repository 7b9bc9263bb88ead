/*
 * Shows a guest's themes as labels that wrap onto new lines, and reports a tapped label to the
 * rest of the app. initLayout attaches a FlexboxLayoutManager and a CommonAdapter from the holder
 * to the rv list and registers SDEPGuestLabelItemView as its item view. initEvent then calls
 * setOnItemListeners on the adapter. Callers feed data through setList, and onClickItemView turns
 * a tap into a Switch_Theme_Tab event carrying the parent theme id.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.commonsdep.event.SDEPEvent;
import net.vellarex.club.sdep.R;

public class SDEPGuestLabelView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {

    /**
     * mHolder is final and still null when this initializer passes it to getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public SDEPGuestLabelView(Context context) {
        this(context, null);
    }

    public SDEPGuestLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPGuestLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_guest_label, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Flexbox placement lets labels of different widths flow across a row and wrap onto new
        // rows.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        getHolder().$(R.id.rv)
                .layoutManager(layoutManager).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(SDEPGuestLabelItemView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // init calls this after initLayout, so the adapter has already been set up on the list.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View clickView,
                                Object adapter, View listView) {
        // Items that are not a ThemeListDTO are ignored. For a theme, the event carries its parent
        // theme id, not its own.
        if (any instanceof SDEPGuestInfo.ThemeListDTO) {
            SDEPGuestInfo.ThemeListDTO themeDTO = (SDEPGuestInfo.ThemeListDTO) any;
            EventManager.send(SDEPEvent.Switch_Theme_Tab, themeDTO.getParentThemeId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object any, int viewType, View clickView,
                                     Object adapter, View listView) {
    }

    /**
     * Passes the list to the adapter's setItems and returns this view for chaining.
     * SDEPGuestDialogView calls it on every bind.
     */
    public SDEPGuestLabelView setList(List<SDEPGuestInfo.ThemeListDTO> list) {
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }
}
