/*
 * Related-news section built on the title widget. It inflates its own layout, sets the
 * related-news title and lists ArticleDTO rows in rv through a CommonAdapter whose rows are
 * ChamberLeadershipProfileNewItemView. setList replaces the rows, and tapping a row opens the
 * article details screen for that article's id.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.commonchamber.bean.ChamberLeadershipProfileInfo;

/**
 * 相关新闻
 */
public class ChamberLeadershipProfileNewView extends ChamberLeadershipProfileTitleView implements OnAdapterListener {

    public ChamberLeadershipProfileNewView(Context context) {
        this(context, null);
    }

    public ChamberLeadershipProfileNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberLeadershipProfileNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_leadership_profile_new, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        //标题
        setTitle(R.string.common_related_news);
        //列表适配器
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        // Each row is a ChamberLeadershipProfileNewItemView, which binds the ArticleDTO objects
        // handed over by setList.
        getHolder().$(CommonAdapter.class).layout(ChamberLeadershipProfileNewItemView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // init calls this after initLayout, so the adapter is already attached to rv when its item
        // listeners are set.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object bean, int viewType, View itemView, Object adapter, View listView) {
        // Beans of any other type are ignored. A null or empty id also returns before routing, so
        // no details screen opens without an article id.
        if (bean instanceof ChamberLeadershipProfileInfo.ArticleDTO) {
            String id = ((ChamberLeadershipProfileInfo.ArticleDTO) bean).getId();
            boolean isNaN = TextUtils.isEmpty(id);
            if (isNaN) {
                return;
            }
            NewsRouteUtil.goNewsArticleDetailsActivity(getContext(), id);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object bean, int viewType, View view, Object adapter, View listView) {

    }

    public ChamberLeadershipProfileNewView setList(List<ChamberLeadershipProfileInfo.ArticleDTO> list) {
        // Replaces the adapter's items with the given list instead of appending to them.
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }
}
