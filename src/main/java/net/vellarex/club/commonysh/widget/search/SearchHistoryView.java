/*
 * Shows search history as chips that wrap onto new lines, with a delete icon, or shows an
 * empty-state text when there is no history. setHistoryData switches between these two states and
 * fills the adapter. Tapping a chip passes its String to the OnSearchHistoryListener, and tapping
 * the delete icon opens a confirmation dialog whose onRight callback asks the listener to clear
 * the history. The view never clears its own list, so after clearing, the owner must call
 * setHistoryData again to refresh the display.
 */
package net.vellarex.club.commonysh.widget.search;

import android.content.Context;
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
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnSearchHistoryListener;
import net.vellarex.club.commonysh.utils.DialogUtils;

public class SearchHistoryView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    //-----------------自定义属性---start--------------------
    private OnSearchHistoryListener mOnSearchHistoryListener;
    //-----------------自定义属性---end--------------------

    //-----------------监听---start--------------------
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            if (mOnSearchHistoryListener != null) {
                mOnSearchHistoryListener.onClearHistoryDataListener();
            }
        }

        @Override
        public void onLeft(Object data) {

        }
    };
    //-----------------监听---end--------------------

    public SearchHistoryView(Context context) {
        this(context, null);
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both shorter constructors delegate here, so init runs once for every instance, after the
        // superclass constructor.
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_search_history, this);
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
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());

        // FlexboxLayoutManager wraps the items onto new lines as space runs out. The CommonAdapter
        // held by the holder is attached here and configured on the next line.
        getHolder().$(R.id.rv).layoutManager(flexboxLayoutManager).adapter(getHolder().$(CommonAdapter.class));
        // Each list element is bound by a SearchHistoryItemView.
        getHolder().$(CommonAdapter.class).layout(SearchHistoryItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_delete).listener(this);

        // Turns on the adapter's item callbacks, which arrive in onClickItemView.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        // Items that are not Strings are ignored, so the history data must be a list of String.
        if (data instanceof String) {
            String historyData = (String) data;

            if (mOnSearchHistoryListener != null) {
                mOnSearchHistoryListener.onChooseHistoryDataListener(historyData);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (R.id.iv_delete == id) {
            showDeleteHistoryDataDialog();
        }
    }

    //-----------------功能方法start---------------------

    public void setHistoryData(List<String> data) {
        // Example: null or an empty list gives hasData false, which hides the delete icon and the
        // list and shows the empty text.
        boolean hasData = data != null && !data.isEmpty();

        getHolder().$(R.id.iv_delete).visible(hasData);
        getHolder().$(R.id.tv_search_record_empty).visible(!hasData);
        getHolder().$(R.id.rv).visible(hasData);

        // On empty input the adapter keeps its previous items. They stay out of sight only because
        // the list is hidden.
        if (hasData) {
            getHolder().$(CommonAdapter.class).setItems(data);
        }
    }

    private void showDeleteHistoryDataDialog() {
        // Uses common_clear_all_search_record as the message and R.string.cancel as a button
        // label. The listener passed here decides what the confirm action does.
        DialogUtils.show(getContext(), R.string.common_clear_all_search_record, null, mCustomBaseDialogListener,
                null, R.string.cancel, null);
    }
    //-----------------功能方法end---------------------

    //------------------回调---start----------------------

    public void setOnSearchHistoryListener(OnSearchHistoryListener l) {
        mOnSearchHistoryListener = l;
    }
    //------------------回调---end----------------------
}
