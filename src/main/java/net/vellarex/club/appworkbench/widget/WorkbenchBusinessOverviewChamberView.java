/*
 * Shows the chamber publishing overview as a list of four cards. initLayout attaches the holder's
 * CommonAdapter to the rv list with a linear manager and registers
 * WorkbenchBusinessOverviewChamberItemView as the row view. setList then converts a single
 * WorkBenchChamberPublishOverview into four WorkbenchBusinessOverviewChamberInfo rows: articles,
 * activities, picture live streaming and festival posters. The item view formats each count and
 * margin by row index, so the order of the rows in setList decides which count format and which
 * edge margin each row gets.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkBenchChamberPublishOverview;
import net.vellarex.club.commonworkbench.bean.WorkbenchBusinessOverviewChamberInfo;

/*************************************************
 * <p> 工作台 商会发布-总览</p>
 *************************************************/
public class WorkbenchBusinessOverviewChamberView extends RelativeLayout implements IView<WidgetHolder>,
        View.OnClickListener {

    /**
     * The field is set during construction, before init runs, and getHolder hands it back to
     * WidgetHolder.getHolder on each later call.
     */
    private WidgetHolder mHolder = getHolder();

    public WorkbenchBusinessOverviewChamberView(Context context ) {
        this(context, null);
    }

    public WorkbenchBusinessOverviewChamberView(Context context, AttributeSet attrs ) {
        this(context, attrs, 0);
    }

    public WorkbenchBusinessOverviewChamberView(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent ) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_business_overview_chamber, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object extra ) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        // Both this line and the next fetch the adapter through the holder with
        // $(CommonAdapter.class). layout registers the class whose bindView fills each row.
        getHolder().$(R.id.rv).linearManager(false).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(WorkbenchBusinessOverviewChamberItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v ) {
        v.getId();
    }

    /**
     * chamberInfo must be non-null because its getters are called directly. Each call builds a
     * fresh four-item list and passes it to setItems, and the method returns this so calls can be
     * chained.
     */
    public WorkbenchBusinessOverviewChamberView setList(WorkBenchChamberPublishOverview chamberInfo) {
        List<WorkbenchBusinessOverviewChamberInfo> list = new ArrayList<>();
        // This is index 0, so the item view formats this row with common_articles_count and gives
        // it the 16dp left margin.
        list.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_articles), chamberInfo.getArticleCount(), chamberInfo.getArticleLastPublishDate()));//文章
        list.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_activity), chamberInfo.getActivityCount(), chamberInfo.getActivityLastPublishDate()));//活动
        list.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_picture_live_streaming), chamberInfo.getAlbumCount(), chamberInfo.getAlbumLastPublishDate()));//写真直播
        // This is index 3, so the item view formats this row with common_order_count and gives it
        // the 16dp right margin.
        list.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_festival_poster), chamberInfo.getFestivalPosterCount(), chamberInfo.getFestivalPosterLastPublishDate()));//节日海报
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }
}
