/*
 * Shows a titled list of chamber labels laid out as wrapping chips; tapping a chip leads to that
 * chamber's home page. initLayout wires a FlexboxLayoutManager and a CommonAdapter that inflates
 * DynamicDetailsLabelItemView for each item, and initEvent turns on item click callbacks. initView
 * prefixes the names and hands the list to the adapter, and taps arrive in onClickItemView.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.text.TextUtils;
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
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class DynamicDetailsLabelView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    private final WidgetHolder mHolder;

    public DynamicDetailsLabelView(Context context) {
        this(context, null);
    }

    public DynamicDetailsLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDetailsLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null during this first getHolder call; the returned holder is cached
        // and also supplies the adapter.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        Object rootView = WidgetHolder.initRootView(R.layout.dynamic_widget_details_label, this);
        return rootView;
    }

    @Override
    public WidgetHolder getHolder() {
        WidgetHolder widgetHolder = WidgetHolder.getHolder(mHolder, this);
        return widgetHolder;
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // FlexboxLayoutManager wraps chips onto new lines as width runs out, instead of one
        // scrolling row.
        getHolder().$(R.id.rv).layoutManager(layoutManager).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(DynamicDetailsLabelItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Turns on item click callbacks on the adapter; onClickItemView below handles them.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof DynamicDetailsInfo.ChamberListDTO) {
            DynamicDetailsInfo.ChamberListDTO item = (DynamicDetailsInfo.ChamberListDTO)data ;
            // The chamber id, key and name are captured in a callback handed to
            // LoginUtils.goLoginPage, which receives the chamber-home navigation rather than this
            // method calling it directly.
            LoginUtils.goLoginPage(getContext(),integer -> ChamberRouteUtils.goChamberHome(getContext(), item.getChamberId(),item.getCkey(),item.getChamberName(),null));
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    /***
     * 显示数据
     */
    public DynamicDetailsLabelView initView(List<DynamicDetailsInfo.ChamberListDTO> list, String labelName) {
        // Mutates the caller's items. Each name is rebuilt from chamberName, so binding the same
        // list twice still gives "#Tech", not "##Tech".
        if (list != null && !list.isEmpty()) {
            for (DynamicDetailsInfo.ChamberListDTO item : list) {
                String name = item.getChamberName();
                if (!TextUtils.isEmpty(name)) {
                    item.setName("#" + name);
                }
            }
        }
        // A null list is passed to the adapter as it is, and the title is set either way.
        getHolder().$(CommonAdapter.class).setItems(list);
        getHolder().$(R.id.tv).text(labelName);
        return this;
    }

}
