/*
 * A dialog for finding a company name or a trade name (chosen by setType) and picking one. Typing
 * or submitting a query resets paging and asks WorkbenchPresenter for a company or trade list,
 * filtered by the setType value and the current key. Results come back through onBind under
 * "Get_Company_List" or "Get_Trade_List" and either replace or extend the adapter's rows. Tapping
 * a row sends a business or trade query event with that string and closes the dialog. One MMKV
 * entry, keyed by the class name, holds the key whose results were last shown. setType should run
 * before initLayout, because the hint and title read mIsCompany only there.
 */
package net.vellarex.club.appworkbench.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.adapter.WorkBenchBusinessQuerySearchAdapter;
import net.vellarex.club.appworkbench.widget.WorkBenchBusinessQuerySearchItemView;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.OnSearchBackListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;

public class WorkbenchBusinessQuerySearchDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {
    private SearchView mSearchView;
    private AppRefreshLayout mAppRefreshLayout;
    /**
     * Page counter. While it is 1, the next result replaces the rows; updateSearchList raises it
     * after every non-null result, so later results are appended instead.
     */
    private int mCurrentPage = 1;
    private final int mPageSize = 10;
    private boolean mIsCompany;
    /**
     * Query text sent as the second presenter argument; it is set by typing, by a submitted search
     * and by nothing else.
     */
    private String mKey = "";
    /**
     * Value from setType, passed as the first argument to every presenter request.
     */
    private String mCKey = "";
    /**
     * Written only by setTradeList, as mCompanyList is only by setCompanyList; the rows themselves
     * live in the adapter.
     */
    private List<String> mTradeList;
    private List<String> mCompanyList;

    public WorkbenchBusinessQuerySearchDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.workbench_dialog_business_query_search;
    }

    @Override
    public void initLayout() {
        mSearchView = f(R.id.sv, SearchView.class);
        mSearchView.setHint(mIsCompany ? ResUtils.getString(R.string.common_please_enter_the_company_name) : ResUtils.getString(R.string.common_please_enter_the_trade_name));
        mSearchView.setOnSearchActionListener(onSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
        mSearchView.setOnSearchBackListener(mOnSearchBackListener);

        mAppRefreshLayout = f(R.id.arl_search, AppRefreshLayout.class);
        // Both pull gestures start disabled, so the rows change only through searches and the list
        // setters.
        mAppRefreshLayout.setEnableRefresh(false);
        mAppRefreshLayout.setEnableLoadMore(false);
        $(R.id.rv_search).linearManager(true).adapter($(WorkBenchBusinessQuerySearchAdapter.class));
        $(WorkBenchBusinessQuerySearchAdapter.class).layout(WorkBenchBusinessQuerySearchItemView.class);
        $(R.id.tv_title).text(mIsCompany ? ResUtils.getString(R.string.common_chamber_business_name_search) : ResUtils.getString(R.string.common_chamber_industry_screen_search));
    }

    private final OnSearchActionListener onSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String key) {
            // The key must be non-null since trim is called on it; an all-whitespace submission
            // sends no request.
            if (TextUtils.isNull(key.trim())) {
                return;
            }
            // The keyboard is closed before querying so the result list is not covered.
            InputMethodUtils.close(f(R.id.et_content, EditText.class));
            refresh(key);
        }
    };

    private final OnSearchBackListener mOnSearchBackListener = new OnSearchBackListener() {
        @Override
        public void OnBackListener() {
            dismiss();
        }
    };

    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String s) {
            // Each text change fires a request with no delay, so typing "ab" sends two requests,
            // with keys "a" and then "ab". Clearing the field still queries, with an empty key,
            // after blanking the stored key.
            mKey = s;
            mCurrentPage = 1;
            mAppRefreshLayout.setEnableLoadMore(false);
            if (mIsCompany) {
                if (TextUtils.isNull(s)) {
                    MMKVManager.put("WorkbenchBusinessQuerySearchDialog", "");
                }
                $(WorkbenchPresenter.class).getCompanyList(mCKey, mKey);
            } else {
                if (TextUtils.isNull(s)) {
                    MMKVManager.put("WorkbenchBusinessQuerySearchDialog", "");
                }
                $(WorkbenchPresenter.class).getTradeList(mCKey, mKey);
            }
        }
    };

    /**
     * Same request path as a text change, except the stored MMKV key is left alone here.
     */
    private void refresh(String key) {
        mCurrentPage = 1;
        mAppRefreshLayout.setEnableLoadMore(false);
        mKey = key;
        if (mIsCompany) {
            $(WorkbenchPresenter.class).getCompanyList(mCKey, mKey);
        } else {
            $(WorkbenchPresenter.class).getTradeList(mCKey, mKey);
        }
    }

    /**
     * Example: on page 1, a response of three names clears the rows, adds the three, moves the
     * page to 2 and shows the list state. A null list on page 1 clears the rows, keeps page 1 and
     * shows the empty state.
     */
    private void updateSearchList(List<String> list) {
        if (mCurrentPage != 1) {
            // On later pages the footer's load-more state is finished before rows are appended,
            // and old rows are kept.
            mAppRefreshLayout.finishLoadMore();
        } else {
            $(WorkBenchBusinessQuerySearchAdapter.class).getItems().clear();
        }
        if (null != list) {
            mCurrentPage++;
            mAppRefreshLayout.setEnableLoadMore(false);
            // The stored key is written only when a list actually arrived, overwriting the blank
            // that onBind wrote just before.
            MMKVManager.put("WorkbenchBusinessQuerySearchDialog", mKey);
            $(WorkBenchBusinessQuerySearchAdapter.class).getItems().addAll(list);
            $(WorkBenchBusinessQuerySearchAdapter.class).notifyDataSetChanged();
        }
        setEmptyDisplay();
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            if (mIsCompany) {
                $(WorkbenchPresenter.class).getCompanyList(mCKey, mKey);
            } else {
                $(WorkbenchPresenter.class).getTradeList(mCKey, mKey);
            }
        }
    };


    @Override
    public void initEvent() {
        $(WorkBenchBusinessQuerySearchAdapter.class).setOnItemListeners();
        $(R.id.tv_cancel).listener(this);
        // Tapping the bottom background view closes the dialog, the same as cancel.
        $(R.id.iv_service_bottom_second_bg).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // action must be non-null. Company and trade responses share one handler, which blanks the
        // stored key first.
        if (action.equals("Get_Company_List") ||
                action.equals("Get_Trade_List")) {
            MMKVManager.put("WorkbenchBusinessQuerySearchDialog", "");
            if (data instanceof List) {
                // Unchecked cast: elements are treated as strings, and the click handlers skip any
                // row whose data is not a String.
                updateSearchList((List<String>) data);
            }
        }
        // The base class still receives every bound response, including ones handled above.
        return super.onBind(action, bind, bindInfo, data, response, success);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_cancel == id || R.id.iv_service_bottom_second_bg == id) {
            dismiss();
        }

    }

    /**
     * Returns this for chaining; value becomes mCKey for every later request.
     */
    public WorkbenchBusinessQuerySearchDialog setType(boolean isCompany, String value) {
        mIsCompany = isCompany;
        mCKey = value;
        return this;
    }

    /**
     * Appends to the current rows without clearing them or updating the empty state, so calling
     * both list setters shows both lists together.
     */
    public WorkbenchBusinessQuerySearchDialog setTradeList(List<String> list) {
        mTradeList = list;
        if (null != mTradeList) {
            MMKVManager.put("WorkbenchBusinessQuerySearchDialog", "");
            $(WorkBenchBusinessQuerySearchAdapter.class).getItems().addAll(mTradeList);
            $(WorkBenchBusinessQuerySearchAdapter.class).notifyDataSetChanged();
        }
        return this;
    }

    public WorkbenchBusinessQuerySearchDialog setCompanyList(List<String> list) {
        mCompanyList = list;
        if (null != mCompanyList) {
            MMKVManager.put("WorkbenchBusinessQuerySearchDialog", "");
            $(WorkBenchBusinessQuerySearchAdapter.class).getItems().addAll(mCompanyList);
            $(WorkBenchBusinessQuerySearchAdapter.class).notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        // Non-String rows send nothing and leave the dialog open, but the base handler still runs.
        if (data instanceof String) {
            String key = (String) data;
            if (mIsCompany) {
                // The event type follows mIsCompany; receivers get the picked name as the payload.
                EventManager.send(WorkbenchEvent.Business_Query_Search, key);
            } else {
                EventManager.send(WorkbenchEvent.Trade_Query_Search, key);
            }
            dismiss();
        }
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        // Compares the id of the row view, not listView, against tv_name.
        if (data instanceof String && R.id.tv_name == itemView.getId()) {
            // Same event and dismiss as a whole-row tap.
            String key = (String) data;
            if (mIsCompany) {
                EventManager.send(WorkbenchEvent.Business_Query_Search, key);
            } else {
                EventManager.send(WorkbenchEvent.Trade_Query_Search, key);
            }
            dismiss();
        }
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
    }

    // Page 3 shows the list, page 2 the empty state
    private void setEmptyDisplay() {
        // Chooses between the list state and the empty state by the adapter's current row count.
        if ($(WorkBenchBusinessQuerySearchAdapter.class).getItems().size() > 0) {
            $(CommonHolderView.class).show(3);
        } else {
            // The empty state hides its loading icon and shows the no-content tip in text_3
            // colour.
            $(CommonHolderView.class).show(2).$(2, R.id.iv_load).visible(false);
            $(CommonHolderView.class).show(2).$(2, R.id.tv_tip).textColor(R.color.text_3)
                    .text(ResUtils.getString(R.string.common_business_query_search_not_content));
        }
    }
}
