/*
 * Shows one page of the menu grid as a four-column list inside a RelativeLayout. Construction
 * inflates the pager-item layout, wires a CommonAdapter whose cells are KingKongItemView, and
 * turns on item listeners. updataList feeds items to that adapter, and tapping an item starts the
 * route stored in its jsonContext through USLinkRouteManager.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.KingKongInfo;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;

/**
 * @作用 【菜单宫格】中的pageAdapt的 item View
 */
public class KingKongPageItemView extends RelativeLayout implements IView<WidgetHolder>, OnAdapterListener {

    /**
     * Assigned by its initializer before the constructor body calls init, which is why initLayout
     * and initEvent can use the field directly instead of getHolder().
     */
    private final WidgetHolder mHolder = getHolder();
    public KingKongPageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public KingKongPageItemView(Context context) {
        this(context, null);
    }

    public KingKongPageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_king_kong_pager_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        mHolder.$(R.id.rv_list).gridManager(true,  4).adapter(mHolder.$(CommonAdapter.class));
        mHolder.$(CommonAdapter.class).layout(KingKongItemView.class);
    }

    @Override
    public void initEvent() {
        mHolder.$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }


    /**
     * Passes the list to addItems as it is; unlike KingKongListView.setData, there is no null or
     * empty check here.
     */
    public void updataList(ArrayList<KingKongInfo.KingKongListInfo> list){
        mHolder.$(CommonAdapter.class).addItems(list);
    }

    @Override
    public void onClickItemView(int position, Object object, int viewType, View itemView, Object record, View recordView) {
        // The cast assumes every adapter item is a KingKongListInfo. A null item still passes the
        // cast and is stopped by the null check, and items whose jsonContext fails the project's
        // TextUtils.isNull test are ignored.
        KingKongInfo.KingKongListInfo listInfo = (KingKongInfo.KingKongListInfo) object;
        if (listInfo != null && !TextUtils.isNull(listInfo.jsonContext)) {
            USLinkRouteManager.start(listInfo.jsonContext, getContext());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object object, int viewType, View itemView, Object record, View recordView) {

    }
}
