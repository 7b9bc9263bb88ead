/*
 * Renders one search-history entry as a row inflated from widget_search_history_item, and writes
 * the bound value into its text view when an adapter binds it.
 */
package net.vellarex.club.commonysh.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

/**
 * An adapter that registers this class as its item layout binds it through IBindView; T is the
 * element type of that adapter's list.
 */
public class SearchHistoryItemView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public SearchHistoryItemView(Context context) {
        super(context);
    }

    public SearchHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only this three-argument constructor runs init, so the initLayout, initData and
        // initEvent hooks run only when this constructor is used.
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_search_history_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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
    public void bindView(CommonHolder holder, int viewType, View parentView, int position, T string) {
        getHolder().$(R.id.tv).text(string);
    }
}
