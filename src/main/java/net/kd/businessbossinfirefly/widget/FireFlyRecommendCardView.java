/*
 * Renders a recommendation card: a header plus a vertical list of recommended articles backed by
 * FireFlyRecommendAdapter. Construction runs init. Its initLayout wires the list and immediately
 * shows whatever the class-wide cache holds, and its initData asks the presenter for fresh
 * recommendations. When a successful result arrives through onBind, the cache is replaced and the
 * list is redrawn, so cards created later start from the last result. Tapping an item opens that
 * article's details.
 */
package net.kd.businessbossinfirefly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IWidget;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.adapter.FireFlyRecommendAdapter;
import net.kd.modelbossinfirefly.FireFlyChannelDataItemsInfo;
import net.kd.servicebossinfirefly.data.FireFlyApis;
import net.kd.servicebossinfirefly.data.FireFlyConfigs;
import net.kd.servicebossinfirefly.presenter.FireFlyPresenter;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;

/**
 * 萤火推荐卡片：标题栏与推荐文章列表。每张卡片创建时请求一次推荐，结果存入共享的缓存，
 * 之后创建的卡片先显示缓存
 */
public class FireFlyRecommendCardView extends LinearLayout implements IWidget<WidgetHolder>, OnNetWorkBindListener,
        OnAdapterListener {

    /**
     * Static, so one list is shared by every card and outlives any single view. onBind and
     * updateList are the only code that touches it.
     */
    private static final List<FireFlyChannelDataItemsInfo> sRecommendList = new ArrayList<>();

    private WidgetHolder mHolder = getHolder();

    public FireFlyRecommendCardView(Context context) {
        this(context, null);
    }

    public FireFlyRecommendCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireFlyRecommendCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_bossinfirefly_widget_recommend_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        setOrientation(VERTICAL);
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv_recommend).linearManager(true).adapter(getHolder().$(FireFlyRecommendAdapter.class));
        // Runs before initData sends its request, so a new card first shows the previous result,
        // or stays hidden if none has arrived yet.
        updateList();
    }

    @Override
    public void initEvent() {
        getHolder().$(FireFlyRecommendAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // The item is cast to the feed item type, and its numeric id is turned into a string for
        // routing.
        FireFlyRouteUtils.goToFFDetailsActivity(getContext(), String.valueOf(((FireFlyChannelDataItemsInfo) item).id));
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void initData() {
        getHolder().$(FireFlyPresenter.class).getRecommendData(FireFlyConfigs.Source);
    }

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Only a successful recommendation response carrying a list is used. Failures leave both
        // the cache and the shown items as they were.
        if (FireFlyApis.Get_Recommend_Data.equals(api) && isSuccess && data instanceof List) {
            sRecommendList.clear();
            // The cast is unchecked; the list's elements are assumed to be feed items.
            sRecommendList.addAll((List<FireFlyChannelDataItemsInfo>) data);
            updateList();
        }
        return false;
    }

    private void updateList() {
        // The adapter gets a copy, so later clears of the shared cache do not change the list it
        // holds.
        getHolder().$(FireFlyRecommendAdapter.class).setItems(new ArrayList<>(sRecommendList));
        // The whole card is hidden while the cache is empty.
        getHolder().visible(!sRecommendList.isEmpty());
    }
}
