/*
 * Shows a vertical list of online members and opens a private-message screen for whichever row is
 * tapped. The constructors chain into init, which attaches a CommonAdapter to rv_list with
 * ChamberManagerOnLineTipsItemView as the row view, then enables the adapter's item listeners.
 * addData hands a list to that adapter. Row taps arrive in onClickItemView, which reads the
 * member's name and id from the tapped item and routes with them.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.commonchamber.bean.ChamberOnlineInfo;

/**
 * 成员在线提示控件view
 */
public class ChamberManagerOnLineTipsView extends FrameLayout implements
        IView<WidgetHolder>,
        OnAdapterListener {

    /**
     * Field initializers run after FrameLayout's constructor returns and before the init call in
     * the three-argument constructor, so this holder exists before initLayout uses it; at that
     * moment mHolder itself is still null when passed to WidgetHolder.getHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberManagerOnLineTipsView(Context context) {
        this(context, null);
    }

    public ChamberManagerOnLineTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberManagerOnLineTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_manager_online_tips, this);
    }

    @Override
    public void init(Object data) {
        // initLayout must run before initEvent, because initEvent fetches the same CommonAdapter
        // that initLayout attached to rv_list and enables its item listeners.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv_list)
                .linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class)
                .layout(ChamberManagerOnLineTipsItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    public void addData(List<ChamberOnlineInfo> data) {
        getHolder().$(CommonAdapter.class).setItems(data);
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object adapter, View listView) {
        // The cast assumes every row is a ChamberOnlineInfo, which holds here because addData is
        // the only place in this view that sets the adapter's items.
        ChamberOnlineInfo info = (ChamberOnlineInfo) data;
        MessageRouteUtil.goPrivateLetterActivity(getContext(), info.getUserName(), info.getUserId());
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View view, Object adapter, View listView) {
    }
}
