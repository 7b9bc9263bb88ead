/*
 * Lists recommended articles under an article and opens the one tapped. initLayout attaches the
 * holder's CommonAdapter to the rv list, with NewsArticleDetailsRecommendItemView as the item
 * layout. initEvent calls setOnItemListeners, and onClickItemView, from OnAdapterListener, routes
 * to the details screen for the tapped item's id. setList hands the items to the adapter and hides
 * the whole view when there is nothing to show.
 */
package net.vellarex.club.news.widget;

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
import net.vellarex.club.commonnews.bean.NewsArticleDetailsRecommendInfo;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.news.R;

public class NewsArticleDetailsRecommendView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    private final WidgetHolder mHolder = getHolder();

    public NewsArticleDetailsRecommendView(Context context) {
        this(context, null);
    }

    public NewsArticleDetailsRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsArticleDetailsRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_recommend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {
        // The adapter is looked up from the holder by class each time it is used, here and again
        // in initEvent and setList.
        getHolder().$(R.id.rv)
                .linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class)
                .layout(NewsArticleDetailsRecommendItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Object viewAttr) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
    }

    @Override
    public void onClickItemView(int rootViewId, Object itemData, int viewType, View itemView, Object data, View view) {
        // Items of any other type are ignored. No log is sent, and unlike the previous and next
        // links, the current screen stays open.
        if (itemData instanceof NewsArticleDetailsRecommendInfo.ListDTO) {
            NewsArticleDetailsRecommendInfo.ListDTO item = (NewsArticleDetailsRecommendInfo.ListDTO) itemData;
            NewsRouteUtil.goNewsArticleDetailsActivity(getContext(), item.getId());
        }
    }

    @Override
    public void onClickItemChildView(int rootViewId, Object itemData, int viewType, View itemView, Object data, View listView) {

    }

    public void setList(List<NewsArticleDetailsRecommendInfo.ListDTO> list) {
        // A null or empty list hides the whole view; visibility is decided before the items reach
        // the adapter.
        setVisibility(list == null || list.isEmpty() ? GONE : VISIBLE);
        getHolder().$(CommonAdapter.class)
                .addItems(list);
    }
}
