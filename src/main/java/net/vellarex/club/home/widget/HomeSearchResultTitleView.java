/*
 * A section heading for search results. bindView writes the given string as the title. It shows
 * the "more" text and arrow only when the title equals one of five names read from string
 * resources, and headings with any other title get no "more" affordance.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.home.R;

/**
 * Description 搜索结果标题
 */
public class HomeSearchResultTitleView extends RelativeLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeSearchResultTitleView(Context context) {
        this(context, null);
    }

    public HomeSearchResultTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSearchResultTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_search_result_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, String rawData) {
        getHolder().$(R.id.tv_title)
                .text(rawData);

        // The comparisons use resource strings, so a match follows the active locale. With rawData
        // null, every equals call returns false and the more views stay hidden. Example: a title
        // equal to the tab_supply string sets showMore to true, while a title outside the five
        // leaves it false.
        boolean showMore = false;
        if (ResUtils.getString(R.string.common_chamber).equals(rawData) ||
                ResUtils.getString(R.string.tab_business_card).equals(rawData) ||
                ResUtils.getString(R.string.common_chamber_friend).equals(rawData) ||
                ResUtils.getString(R.string.common_activity).equals(rawData) ||
                ResUtils.getString(R.string.tab_supply).equals(rawData)) {
            showMore = true;
        }
        // Both views are set on every bind, so a recycled heading that showed "more" for its
        // previous title hides it again.
        getHolder().$(R.id.tv_more)
                .visible(showMore);
        getHolder().$(R.id.iv_more)
                .visible(showMore);

    }
}
