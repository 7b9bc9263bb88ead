/*
 * Shows search history entries as wrapping chips, with a delete button and an expand/collapse
 * toggle. setHistoryData stores the list, switches between the list and an empty hint, and resets
 * to the collapsed layout through setShowAll. onClick handles the delete button, which asks for
 * confirmation first, and the toggle, which flips isShowAll and rebuilds the layout. Tapping an
 * entry or confirming the clear is reported to the OnSearchHistoryListener set by
 * setOnSearchHistoryListener; nothing is deleted here directly.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.commonsearch.bean.SearchHistoryInfo;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.listener.OnSearchHistoryListener;
import net.vellarex.club.commonysh.manager.CommonFlexboxLayoutManager;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.widget.search.SearchHistoryItemView;
import net.vellarex.club.sdep.R;

/**
 * 描述：搜索记录列表
 */
public class SDEPSearchHistoryView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Last list given to setHistoryData; both buttons in onClick do nothing while it is null or
     * empty.
     */
    private List<SearchHistoryInfo> mSearchHistoryInfo;
    /**
     * Whether the full list is shown; it is flipped only by the toggle click and is not reset when
     * setHistoryData collapses the view.
     */
    private boolean isShowAll = false;
    private OnSearchHistoryListener mOnSearchHistoryListener;
    /**
     * Handles the confirmation dialog: the left button does nothing and the right one asks the
     * listener to clear history, so clearing needs a listener, and the view only changes when
     * setHistoryData is called again.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object params) {

        }

        @Override
        public void onRight(Object params) {
            if (mOnSearchHistoryListener != null) {
                mOnSearchHistoryListener.onClearHistoryDataListener();
            }
        }
    };

    public SDEPSearchHistoryView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPSearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPSearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores its argument.
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_search_history, this);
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
        // Initial layout manager before any data arrives; setShowAll replaces it on every data
        // change or toggle.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        getHolder().$(R.id.rv).layoutManager(flexboxLayoutManager).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(SearchHistoryItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.ll_all).listener(this);
        getHolder().$(R.id.iv_delete).listener(this);
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        // Items that are not SearchHistoryInfo are ignored; only the entry's content text is
        // passed on.
        if (item instanceof SearchHistoryInfo) {
            SearchHistoryInfo info = (SearchHistoryInfo) item;

            if (mOnSearchHistoryListener != null) {//点击搜索历史回调
                mOnSearchHistoryListener.onChooseHistoryDataListener(info.getContent());
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.iv_delete == viewId) {//删除搜索历史记录
            // The confirmation dialog appears only when there is history to clear.
            if (mSearchHistoryInfo != null && !mSearchHistoryInfo.isEmpty()) {
                showDeleteHistoryDataDialog();
            }
        } else if (R.id.ll_all == viewId) {
            if (mSearchHistoryInfo != null && !mSearchHistoryInfo.isEmpty()) {
                isShowAll = !isShowAll;
                setShowAll(isShowAll);
            }
        }
    }

    private void setShowAll(boolean showAll) {
        // Expanded uses a plain FlexboxLayoutManager; collapsed uses CommonFlexboxLayoutManager
        // built with 2. The items are set again after the swap so the list is laid out by the new
        // manager.
        RecyclerView.LayoutManager layoutManager = showAll ? new FlexboxLayoutManager(getContext()) : new CommonFlexboxLayoutManager(getContext(), 2);
        getHolder().$(R.id.rv).layoutManager(layoutManager);
        getHolder().$(CommonAdapter.class).setItems(mSearchHistoryInfo);

        getHolder().$(R.id.tv_all).text(showAll ? R.string.common_collapse : R.string.common_expand);
        getHolder().$(R.id.iv_all).image(showAll ? R.drawable.common_ic_collapse : R.drawable.common_ic_expand);

        // Both managers are read here through the FlexboxLayoutManager type; the toggle row stays
        // visible only when the list exists and the manager's getAlignItems value is below the
        // item count.
        boolean showLine = mSearchHistoryInfo != null
                && ((FlexboxLayoutManager) layoutManager).getAlignItems() < mSearchHistoryInfo.size();

        getHolder().$(R.id.ll_all).visible(showLine);
    }

    public void setHistoryData(List<SearchHistoryInfo> result) {
        boolean hasData = !(result == null || result.isEmpty());
        mSearchHistoryInfo = result;

        // These flags are set before setShowAll runs, and setShowAll then decides the final
        // visibility of ll_all, so the ll_all line here is overridden.
        getHolder().$(R.id.iv_delete).visible(hasData);
        getHolder().$(R.id.tv_search_record_empty).visible(!hasData);
        getHolder().$(R.id.rv).visible(hasData);
        getHolder().$(R.id.ll_all).visible(hasData);

        // Every new data set starts collapsed; with a null list, setShowAll still clears the
        // adapter items and leaves the toggle row hidden.
        setShowAll(false);

        if (hasData) {
            // Repeats the adapter update that setShowAll already made, and only when there is
            // data.
            getHolder().$(CommonAdapter.class).setItems(result);
        }
    }

    /**
     * 展示删除搜索历史记录
     */
    private void showDeleteHistoryDataDialog() {
        // Confirmation dialog with the clear-all message and a cancel label; the button result
        // reaches mCustomBaseDialogListener.
        DialogUtils.show(getContext(), net.vellarex.club.commonysh.R.string.common_clear_all_search_record,
                null, mCustomBaseDialogListener,
                null, net.vellarex.club.commonysh.R.string.cancel, null);
    }

    public void setOnSearchHistoryListener(OnSearchHistoryListener onSearchHistoryListener) {
        mOnSearchHistoryListener = onSearchHistoryListener;
    }
}
