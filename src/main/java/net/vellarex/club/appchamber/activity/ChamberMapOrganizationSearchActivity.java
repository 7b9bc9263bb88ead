/*
 * A search screen for chamber organizations on a map. Each edit in the search box resets paging
 * and requests page 1 from the presenter. Results arrive in onBind and fill the search list, and
 * load-more asks for the next page using the shared mKey and mCurrentPage. The keyboard search
 * action also records the query with SearchOrganizationMapHistoryManager, whose entries show as
 * wrapping chips while the box is empty; tapping a chip refills the box and so starts a new
 * search. Choosing a result returns it to the caller through setResult and closes the screen.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.appchamber.widget.ChamberMapOrganizationItemView;
import net.vellarex.club.appchamber.widget.ChamberSocialOrganizationDirectoryMapSearchItemView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.manager.SearchOrganizationMapHistoryManager;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberOrganizationMapInfo;
import net.vellarex.commonchamber.bean.ChamberOrganizationMapSearchList;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectorySearchInfo;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class ChamberMapOrganizationSearchActivity extends BaseActivity<CommonHolder> {

    /**
     * Keys for the two CommonAdapter instances; the code never keeps the adapters in fields and
     * looks each one up again by its key whenever it needs it.
     */
    private final static String Adapter_History = "Adapter_History";
    private final static String Adapter_Search = "Adapter_Search";

    private EditText mEtContent;
    private AppRefreshLayout mAppRefreshLayout;
    /**
     * Next page to request, starting at 1. It is reset to 1 for each new query and advanced only
     * when a response with a non-null list arrives, so load-more asks for the page after the last
     * one received.
     */
    private int mCurrentPage = 1;
    /**
     * A page holding fewer than this many items switches load-more off.
     */
    private final int mPageSize = 15;
    /**
     * Current query; it is sent with every request, load-more included, and is stamped onto each
     * result item.
     */
    private String mKey = "";
    private long startTime;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_map_organization_search;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        mEtContent = f(R.id.et_search, EditText.class);
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off; this layout is used only for load-more paging.
        mAppRefreshLayout.setEnableRefresh(false);
        mAppRefreshLayout.setEnableLoadMore(true);
        // Vertical scrolling is disabled so the history list never scrolls by itself; the chips
        // wrap across rows instead.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        $(R.id.rv_history).layoutManager(flexboxLayoutManager).adapter($(CommonAdapter.class, new Object[]{Adapter_History}));
        // The item view class is set on the adapter just bound to rv_history, fetched again by the
        // same key.
        $(CommonAdapter.class, new Object[]{Adapter_History}).layout(ChamberSocialOrganizationDirectoryMapSearchItemView.class);

        $(R.id.rv_search).linearManager(true).adapter($(CommonAdapter.class, new Object[]{Adapter_Search}));
        $(CommonAdapter.class, new Object[]{Adapter_Search}).layout(ChamberMapOrganizationItemView.class);
        requestEditFocus();
    }

    @Override
    public void initEvent() {
        // tv_operate and tv_other_operate are not registered here; they get this activity as their
        // listener when setEmptyDisplay builds the empty state.
        setOnClickListener(R.id.iv_back, R.id.iv_clear, R.id.iv_delete);
        mEtContent.addTextChangedListener(mTextWatcher);
        mEtContent.setOnEditorActionListener(onEditorActionListener);
        $(CommonAdapter.class, new Object[]{Adapter_History}).setOnItemListeners();
        // History chips have their own listener, so their taps go to mHistoryOnAdapterListener.
        $(CommonAdapter.class, new Object[]{Adapter_History}).setOnAdapterListener(mHistoryOnAdapterListener);
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class, new Object[]{Adapter_Search}).setOnItemListeners();
        // tv_chamber_name is registered as a child click view, which is the id
        // onClickItemChildView checks for.
        $(CommonAdapter.class, new Object[]{Adapter_Search}).addChildClickViewIds(R.id.tv_chamber_name);
    }

    @Override
    public void initData() {
        // History is loaded into the manager before addHistoryData reads it.
        SearchOrganizationMapHistoryManager.getInstance().initList();
        addHistoryData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.iv_back == viewId) {
            finish();
        } else if (R.id.iv_clear == viewId) {
            mEtContent.setText("");
        } else if (R.id.iv_delete == viewId) {
            DialogUtils.show(ChamberMapOrganizationSearchActivity.this, R.string.common_tips, R.string.chamber_tip_delete_history, mCustomBaseDialogListener, null, R.string.cancel, null);
        } else if (R.id.tv_operate == viewId) {
            ChamberRouteUtils.goChamberEnterGuideActivity(ChamberMapOrganizationSearchActivity.this);
        } else if (R.id.tv_other_operate == viewId) {
            Bitmap bitmap = BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_social_organization_join, ChamberMapOrganizationSearchActivity.this);
            // The same bitmap is passed for both bitmap arguments.
            ShareUtils.shareSocialOrganizationJoin(bitmap, bitmap, null);
        }
    }

    @Override
    public boolean onBind(String event, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Responses are recognised by event name and data type; anything else goes straight to
        // super.
        if (ChamberApis.Get_Organization_Map_Search_List.equals(event)) {
            if (data instanceof ChamberOrganizationMapSearchList) {
                updateSearchList((ChamberOrganizationMapSearchList) data);
            }
        }
        return super.onBind(event, sender, bindInfo, data, extra, success);
    }

    @Override
    public void onClickItemView(int position, Object object, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, object, viewType, view, adapter, listView);
        // Only search results are ChamberOrganizationMapInfo, so history chips never reach
        // clickChamber here.
        if (object instanceof ChamberOrganizationMapInfo) {
            ChamberOrganizationMapInfo item = (ChamberOrganizationMapInfo) object;
            clickChamber(item);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object object, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, object, viewType, view, adapter, listView);
        if (object instanceof ChamberOrganizationMapInfo) {
            ChamberOrganizationMapInfo item = (ChamberOrganizationMapInfo) object;
            int id = view.getId();
            if (R.id.tv_chamber_name == id)
                clickChamber(item);
        }
    }

    /**
     * Hands the chosen item back to the caller under Select_Chamber_Info with RESULT_OK. finish()
     * only schedules the close, so the click log after it still runs.
     */
    private void clickChamber(ChamberOrganizationMapInfo item) {
        Intent intent = new Intent();
        intent.putExtra(ChamberIntents.Select_Chamber_Info, item);
        setResult(RESULT_OK, intent);
        finish();
        ChamberLogUtils.sendT214ClickLog(item.getCkey());
    }

    private void updateSearchList(ChamberOrganizationMapSearchList object) {
        // A page-1 response replaces the list; a later page closes the load-more spinner and is
        // appended. Example: page 1 returns 15 items, so mCurrentPage becomes 2 and load-more
        // stays on; page 2 returns 7, so mCurrentPage becomes 3 and load-more turns off because 7
        // < 15.
        if (mCurrentPage != 1) {
            mAppRefreshLayout.finishLoadMore();
        } else {
            $(CommonAdapter.class, new Object[]{Adapter_Search}).getItems().clear();
        }
        // With a null response or null list, nothing is added and the page is not advanced. A
        // page-1 clear has already happened, though, so the empty state appears.
        if (object != null && object.getList() != null) {
            List<ChamberOrganizationMapInfo> list = object.getList();
            for (ChamberOrganizationMapInfo item : list) {
                // Each item is marked as a search result and carries the query that produced it.
                item.setSearch(true);
                item.setSearchKey(mKey);
            }
            mCurrentPage++;
            mAppRefreshLayout.setEnableLoadMore(list.size() >= mPageSize);
            $(CommonAdapter.class, new Object[]{Adapter_Search}).getItems().addAll(list);
            $(CommonAdapter.class, new Object[]{Adapter_Search}).notifyDataSetChanged();
        }
        setEmptyDisplay();
    }

    private void setEmptyDisplay() {
        // The holder view shows state 3 when the search list has items. Otherwise it shows state
        // 2, filled here with an icon, a hint and two buttons wired to onClick.
        if ($(CommonAdapter.class, new Object[]{Adapter_Search}).getItems().size() > 0) {
            $(CommonHolderView.class).show(3);
        } else {
            $(CommonHolderView.class).show(2).$(2, R.id.iv_load).image(ResUtils.getDrawable(R.drawable.common_ic_search_empty));
            $(CommonHolderView.class).show(2).$(2, R.id.tv_tip).text(ResUtils.getString(R.string.chamber_search_chamber_hint));
            $(CommonHolderView.class).show(2).$(2, R.id.tv_operate).visible(true).text(ResUtils.getString(R.string.chamber_come_at_once)).listener(this);
            $(CommonHolderView.class).show(2).$(2, R.id.tv_other_operate).visible(true).text(ResUtils.getString(R.string.chamber_invite)).listener(this);
        }
    }

    /**
     * A null list leaves the history adapter untouched, while an empty one clears it and hides the
     * history section.
     */
    private void addHistoryData() {
        ArrayList<String> list = SearchOrganizationMapHistoryManager.getInstance().getList();
        if (null != list && list.size() > 0) {
            List<ChamberSocialOrganizationDirectorySearchInfo> dataSet = setHistoryData(list);
            $(CommonAdapter.class, new Object[]{Adapter_History}).setItems(dataSet);
            updateHistoryDisplay();
        } else if (null != list && list.size() == 0) {
            $(CommonAdapter.class, new Object[]{Adapter_History}).clear();
            updateHistoryDisplay();
        }
    }

    /**
     * Wraps each history string in a search info that has only its title set, keeping the
     * manager's order.
     */
    private List<ChamberSocialOrganizationDirectorySearchInfo> setHistoryData(List<String> list) {
        List<ChamberSocialOrganizationDirectorySearchInfo> responseData = new ArrayList<>();
        ChamberSocialOrganizationDirectorySearchInfo info;
        for (int i = 0; i < list.size(); i++) {
            info = new ChamberSocialOrganizationDirectorySearchInfo();
            info.setTitle(list.get(i));
            responseData.add(info);
        }
        return responseData;
    }

    private void updateHistoryDisplay() {
        int historyDataCount = $(CommonAdapter.class, new Object[]{Adapter_History}).getItemCount();
        // The header row and the chip list are hidden together whenever there are no entries.
        $(R.id.rl_history).visible(historyDataCount > 0);
        $(R.id.rv_history).visible(historyDataCount > 0);
    }

    private void updateHistoryData(String searchContent) {
        // Blank queries are never recorded in history.
        if (TextUtils.isNull(searchContent)) {
            return;
        }
        // The query is added to the manager first, then the adapter is rebuilt from the manager's
        // list.
        SearchOrganizationMapHistoryManager.getInstance().addParameter(searchContent);
        addHistoryData();
        updateHistoryDisplay();
    }

    private void setDataDisplay(String searchContent) {
        // An empty or all-whitespace query shows the history container and hides the results, and
        // the reverse for any other text.
        searchContent = searchContent.trim();
        boolean isEmptyString = TextUtils.isNull(searchContent);
        $(R.id.ll_history_container).visible(isEmptyString);
        $(R.id.rv_search).visible(!isEmptyString);
    }

    /**
     * Runs for the keyboard search action. Unlike the text watcher, it also records the query in
     * history. The watcher has usually requested page 1 for the same text already, so a second
     * page-1 request is sent and its response replaces the list again.
     */
    private void refresh(String searchContent) {
        mCurrentPage = 1;
        mAppRefreshLayout.setEnableLoadMore(true);
        mKey = searchContent;
        setDataDisplay(searchContent);
        updateHistoryData(searchContent);
        $(ChamberSocialOrganizationDirectoryPresenter.class).getChamberOrganizationMapSearchList(mKey, mCurrentPage, mPageSize);
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field's whole text rather than the changed span, trimmed, so spaces alone
            // count as empty.
            String content = mEtContent.getText().toString().trim();
            getHolder().$(R.id.iv_clear).visible(null != content && content.length() != 0);
            // Each edit starts a fresh query: page 1, load-more back on and the display switched
            // to history or results.
            mKey = content;
            mCurrentPage = 1;
            mAppRefreshLayout.setEnableLoadMore(true);
            setDataDisplay(content);
            // An empty box sends no request. Earlier results stay in the adapter but are hidden
            // behind the history container.
            if (TextUtils.isNull(content)) {
                return;
            }
            // A request goes out on every non-blank edit, and each one is for page 1, so each
            // response replaces the list.
            $(ChamberSocialOrganizationDirectoryPresenter.class).getChamberOrganizationMapSearchList(mKey, mCurrentPage, mPageSize);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is handled; returning false leaves other actions to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard is hidden using the token of the activity's decor view before the
                // search runs.
                InputMethodManager inputMethodManager = (InputMethodManager) ActivityUtils.getActivity(mEtContent).getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(ActivityUtils.getActivity(mEtContent).getWindow().getDecorView().getWindowToken(), 0);
                String searchContent = mEtContent.getText().toString().trim();
                refresh(searchContent);
                return true;
            }
            return false;
        }
    };

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object params) {
            // Runs when the confirm choice of the delete dialog is taken. It empties the manager,
            // then re-reads it so the history section hides.
            SearchOrganizationMapHistoryManager.getInstance().clearList();
            addHistoryData();
        }

        @Override
        public void onLeft(Object params) {

        }
    };

    private final OnAdapterListener mHistoryOnAdapterListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object object, int viewType, View view, Object adapter, View listView) {
            // Setting the text fires mTextWatcher, which starts a search for the chip's title; the
            // cursor is then moved to the end. A chip tap does not record history again.
            ChamberSocialOrganizationDirectorySearchInfo item = (ChamberSocialOrganizationDirectorySearchInfo) object;
            mEtContent.setText(item.getTitle());
            mEtContent.setSelection(item.getTitle().length());
        }

        @Override
        public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {

        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Uses the current mKey and the mCurrentPage already advanced by the last response.
            $(ChamberSocialOrganizationDirectoryPresenter.class).getChamberOrganizationMapSearchList(mKey, mCurrentPage, mPageSize);
        }
    };

    /**
     * Makes the search box focusable and focuses it. Showing the keyboard is deferred by 100 ms
     * through the view's message queue rather than done right away.
     */
    public void requestEditFocus() {
        getHolder().f(R.id.et_search, EditText.class).setFocusable(true);
        getHolder().f(R.id.et_search, EditText.class).setFocusableInTouchMode(true);
        getHolder().f(R.id.et_search, EditText.class).requestFocus();
        getHolder().f(R.id.et_search, EditText.class).postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodUtils.show(getHolder().f(R.id.et_search, EditText.class));
            }
        }, 100);
    }

}
