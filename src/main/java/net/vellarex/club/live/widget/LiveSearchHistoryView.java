/*
 * Shows search history as wrapping chips with a delete icon, or an empty-state label when there is
 * nothing to show. setHistoryData is the only way the display changes. It stores the list,
 * switches the icon, the label and the list visible or hidden, and fills the adapter. Tapping a
 * chip passes its string to the OnSearchHistoryListener. Tapping the delete icon opens a
 * confirmation dialog, and its right-hand action asks the listener to clear history. The view
 * never edits the list itself.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.listener.OnSearchHistoryListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.live.R;

public class LiveSearchHistoryView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener, View.OnClickListener {
    /**
     * Field initializers run after the FrameLayout constructor and before the constructor body, so
     * the holder is stored before init() uses getHolder().
     */
    private final WidgetHolder mHolder = getHolder();
    private OnSearchHistoryListener mOnSearchHistoryListener;
    /**
     * Holds the list last passed to setHistoryData, by reference; onClick reads it to decide
     * whether clearing makes sense.
     */
    private List<String> mSearchHistoryInfo;

    public LiveSearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors both chain here, so init runs exactly once per
        // instance; the style attribute passed as args is not read.
        init(defStyleAttr);
    }

    public LiveSearchHistoryView(@NonNull Context context) {
        this(context, null);
    }

    public LiveSearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_search_history, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Flexbox wraps the chips onto new rows as each row fills, instead of laying them out in
        // one line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        getHolder().$(R.id.rv).layoutManager(flexboxLayoutManager).adapter(getHolder().$(CommonAdapter.class));
        // Each history string is bound by a LiveSearchHistoryItemView row.
        getHolder().$(CommonAdapter.class).layout(LiveSearchHistoryItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_delete).listener(this);
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View itemView, Object view, View listView) {
        // Only String items are forwarded; other item types are ignored, as is a click with no
        // listener set.
        if (item instanceof String) {
            if (mOnSearchHistoryListener != null) {
                mOnSearchHistoryListener.onChooseHistoryDataListener((String) item);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int type, View itemView, Object adapter, View listView) {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.iv_delete == viewId) {
            // A null or empty history opens no dialog, since there is nothing to clear.
            if (mSearchHistoryInfo == null||mSearchHistoryInfo.isEmpty()){
                return;
            }
            showDeleteHistoryDataDialog();
        }
    }
    public void setHistoryData(List<String> data){
        // Null is treated the same as an empty list.
        boolean isEmpty = true;
        if (data != null&&!data.isEmpty()){
            isEmpty = false;
        }
        mSearchHistoryInfo = data;
        getHolder().$(R.id.iv_delete).visible(!isEmpty);
        getHolder().$(R.id.tv_search_record_empty).visible(isEmpty);
        getHolder().$(R.id.rv).visible(!isEmpty);
        // On empty data the adapter keeps its old items, but the list is hidden; e.g. ["a","b"]
        // then [] leaves a and b in the adapter behind a hidden list.
        if (!isEmpty){
            getHolder().$(CommonAdapter.class).setItems(data);
        }
    }

    private void showDeleteHistoryDataDialog() {
        // The dialog's button presses come back through mCustomBaseDialogListener below.
        DialogUtils.show(getContext(), net.vellarex.club.commonysh.R.string.common_clear_all_search_record, null
                , mCustomBaseDialogListener, null, net.vellarex.club.commonysh.R.string.cancel, null);
    }
    /**
     * Initialized at construction, so it exists before any click can open the dialog; onLeft does
     * nothing and onRight alone triggers clearing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object object) {

        }

        @Override
        public void onRight(Object object) {
            if (mOnSearchHistoryListener != null) {
                mOnSearchHistoryListener.onClearHistoryDataListener();
            }
        }
    };
    public void setOnSearchHistoryListener(OnSearchHistoryListener onSearchHistoryListener){
        this.mOnSearchHistoryListener = onSearchHistoryListener;
    }
}
