/*
 * A company search screen. Text changes and search actions query
 * UserPresenter.getPolicyCompanyQuery page by page, and onBind feeds each page into the result
 * list. A blank key shows the history container instead of the results. Search actions also record
 * the key in SearchOrganizationHistoryManager and rebuild the history chips from it. Paging state
 * (mKey, mCurrentPage) is shared between the text listener, refresh, load-more and onBind. When
 * the Is_Need_Select extra is set, tapping a result returns it as Select_Chamber_Info. The commit
 * button instead broadcasts the trimmed text through EventManager and closes.
 */
package net.vellarex.club.appuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.adapter.UserCorporateIdentitySearchAdapter;
import net.vellarex.club.appuser.widget.UserCorporateIdentityHistoryItemView;
import net.vellarex.club.appuser.widget.UserCorporateIdentitySearchItemView;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonuser.bean.UserPolicyCompanyQueryInfo;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.event.SearchIdentityEvent;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.OnSearchCommitListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.manager.SearchOrganizationHistoryManager;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectorySearchInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.club.commonuser.intent.UserIntents;

/***搜索页***/
public class UserCorporateIdentitySearchActivity extends BaseActivity<CommonHolder> {

    /**
     * Tag passed with CommonAdapter.class to $ so the history list's adapter is looked up as a
     * distinct instance.
     */
    private static final String Adapter_History = "Adapter_History";
    private static final String Adapter_Search = "Adapter_Search";

    /**
     * Page to request next. A value of 1 makes the next response replace the list instead of
     * appending, and it rises by one after each non-null page.
     */
    private int mCurrentPage = 1;
    /**
     * A page with fewer records than this disables load-more, marking the end of the results.
     */
    private final int mPageSize = 10;
    /**
     * Holds the last result picked in select mode, assigned just before the screen finishes.
     */
    private UserPolicyCompanyQueryInfo mInfo;
    private Bitmap mBitmap;
    private AppRefreshLayout mAppRefreshLayout;
    /**
     * Query key of the current search; it is stamped onto every result item and reused by
     * load-more.
     */
    private String mKey = "";
    private SearchView mSearchView;
    /**
     * Read from the intent's Is_Need_Select extra (default false); gates returning a tapped result
     * to the caller.
     */
    private boolean mIsNeedSelect;
    private boolean mNeedCheckJoinStatus = true;//默认检查加入状态

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_corporate_identity_search;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        mSearchView = this.f(R.id.sv,SearchView.class);
        mSearchView.setHint(ResUtils.getString(R.string.common_please_enter_the_business_name));
        mSearchView.setOnSearchActionListener(onSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
        mSearchView.setOnSearchCommitListener(mOnSearchCommitListener);
        mSearchView.setShowCommit(true);

        mAppRefreshLayout = this.f(R.id.arl_root,AppRefreshLayout.class);
        // Pull-to-refresh is off and only load-more paging is used; refresh() and the text
        // listener turn load-more back on for each new key.
        mAppRefreshLayout.setEnableRefresh(false);
        mAppRefreshLayout.setEnableLoadMore(true);

        // History chips wrap across rows through flexbox, and this manager reports no vertical
        // scrolling of its own.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        $(R.id.rv_history).layoutManager(layoutManager).adapter($(CommonAdapter.class,Adapter_History));
        $(CommonAdapter.class,Adapter_History).layout(UserCorporateIdentityHistoryItemView.class);
        $(R.id.rv_search).linearManager(true).adapter($(UserCorporateIdentitySearchAdapter.class));
        $(UserCorporateIdentitySearchAdapter.class).layout(UserCorporateIdentitySearchItemView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class,Adapter_History).setOnItemListeners();
        $(CommonAdapter.class,Adapter_History).setOnAdapterListener(mHistoryOnAdapterListener);
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(UserCorporateIdentitySearchAdapter.class).setOnItemListeners();
        $(R.id.iv_delete).listener(this);
    }

    @Override
    public void initData() {
        // The manager's list must be initialised before addHistoryData reads it in the next call.
        SearchOrganizationHistoryManager.getInstance().initList();
        addHistoryData();
        mIsNeedSelect = getIntent().getBooleanExtra(UserIntents.Is_Need_Select,false);
        mNeedCheckJoinStatus = getIntent().getBooleanExtra(ChamberIntents.Is_Need_Check_Join_Status,true);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if(R.id.iv_delete == id){
            // Asks before clearing the history; the confirming button triggers
            // mCustomBaseDialogListener.onRight.
            DialogUtils.show(this, R.string.common_tips, R.string.chamber_tip_delete_history,mCustomBaseDialogListener,null, R.string.cancel,null);
        }
    }

    @Override
    public void onClickItemView(int position, Object bean, int viewType, View view, Object adapter, View listView) {
        // Outside select mode a tap on a result row does nothing here.
        if(mIsNeedSelect){
            mInfo = (UserPolicyCompanyQueryInfo)bean;
            Intent intent = new Intent();
            intent.putExtra(ChamberIntents.Select_Chamber_Info, (UserPolicyCompanyQueryInfo)bean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClickItemChildView(int position, Object bean, int viewType, View view, Object adapter, View listView) {
        // The type check limits this to result rows; only a tap on tv_name in select mode returns
        // the item, and super is called in every case.
        if((null != bean) && (bean instanceof UserPolicyCompanyQueryInfo)){
            int id = view.getId();
            if(R.id.tv_name == id && mIsNeedSelect){
                mInfo = (UserPolicyCompanyQueryInfo)bean;
                Intent intent = new Intent();
                intent.putExtra(ChamberIntents.Select_Chamber_Info, (UserPolicyCompanyQueryInfo)bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
        super.onClickItemChildView(position, bean, viewType, view, adapter, listView);
    }

    @Override
    public boolean onBind( String tag,  Object bind,  NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // This callback does not check the success flag. A response that is not a PageDataListInfo
        // leaves the list untouched, and on a load-more only the spinner is stopped.
        if(tag.equals("Get_Policy_Company_Query")){
            //检索接口 成功返回
            if(data instanceof PageDataListInfo){
                // Unchecked cast: the records are assumed to be UserPolicyCompanyQueryInfo, and a
                // null record list is handled in updateSearchList.
                PageDataListInfo<UserPolicyCompanyQueryInfo> info = (PageDataListInfo<UserPolicyCompanyQueryInfo>) data;
                updateSearchList(info.getRecords());
            }else if(mCurrentPage != 1){
                mAppRefreshLayout.finishLoadMore();
            }
        }
        return super.onBind(tag, bind, bindInfo, data, response, success);
    }

    /**
     * Wraps each stored history string into an item whose title is that string, the form the
     * history adapter's item view uses.
     */
    private List<ChamberSocialOrganizationDirectorySearchInfo> setHistoryAndRecommendData(List<String> data){
        List<ChamberSocialOrganizationDirectorySearchInfo> mList = new ArrayList<>();
        for(int i = 0 ; i < data.size(); i++){
            ChamberSocialOrganizationDirectorySearchInfo info = new ChamberSocialOrganizationDirectorySearchInfo();
            info.setTitle(data.get(i));
            mList.add(info);
        }
        return mList;
    }

    /**
     * Example with page size 10: a first page of 10 clears the list, adds 10, keeps load-more on
     * and moves to page 2; a following page of 7 stops the spinner, appends, disables load-more
     * and moves to page 3. Null data neither advances the page nor adds items, but still updates
     * the empty display.
     */
    private void updateSearchList(List<UserPolicyCompanyQueryInfo> data){
        if(mCurrentPage != 1){
            mAppRefreshLayout.finishLoadMore();
        }else{
            $(UserCorporateIdentitySearchAdapter.class).getItems().clear();
        }
        if(null != data){
            mCurrentPage ++;
            mAppRefreshLayout.setEnableLoadMore(data.size() >= mPageSize );//是否还有下一页 判断依据
            for(int i = 0; i < data.size(); i++){
                // Each item carries the key it was found with, for use by its item view.
                data.get(i).key = mKey;
            }
            $(UserCorporateIdentitySearchAdapter.class).getItems().addAll(data);
            $(UserCorporateIdentitySearchAdapter.class).notifyDataSetChanged();
        }
        setEmptyDisplay();
    }

    private void setEmptyDisplay(){
        // Holder state 3 is shown when results exist; otherwise state 2 is shown, with the
        // search-empty icon and hint text set on it.
        if($(UserCorporateIdentitySearchAdapter.class).getItems().size() > 0){
            $(CommonHolderView.class).show(3);
        }else{
            $(CommonHolderView.class).show(2).$(2,R.id.iv_load).image(ResUtils.getDrawable(R.drawable.common_ic_search_empty));
            $(CommonHolderView.class).show(2).$(2,R.id.tv_tip).text(ResUtils.getString(R.string.user_search_corporate_identity_hint));
        }
    }

    /**
     * Starts a fresh search: resets to page 1, re-enables load-more, records the key in history
     * and requests the first page.
     */
    private void refresh(String key){
        mCurrentPage = 1;
        mAppRefreshLayout.setEnableLoadMore(true);
        mKey = key;
        setDataDisplay(mKey);
        updateHistoryData(mKey);
        this.<UserPresenter>$(UserPresenter.class).getPolicyCompanyQuery(mKey,mCurrentPage,mPageSize);
    }

    private void setDataDisplay(String key){
        // A whitespace-only key counts as blank: the history container is shown and the result
        // list hidden, and the reverse for any other key.
        boolean display = TextUtils.isNull(key.trim());
        $(R.id.nsl_container).visible(display);
        $(R.id.rv_search).visible(!display);
    }

    private void updateHistoryData(String key){
        // Keys for which isNull holds are not added to history.
        if(TextUtils.isNull(key)){
            return;
        }
        SearchOrganizationHistoryManager.getInstance().addParameter(key);
        addHistoryData();
        updateHistoryDisplay();
    }

    private void addHistoryData(){
        List<String> mData = SearchOrganizationHistoryManager.getInstance().getList();
        // A non-empty store rebuilds the chips, an empty one clears them, and a null list leaves
        // the adapter unchanged.
        if(null != mData && mData.size() > 0){
            List<ChamberSocialOrganizationDirectorySearchInfo> mList = setHistoryAndRecommendData(mData);
            $(CommonAdapter.class,Adapter_History).getItems().clear();
            $(CommonAdapter.class,Adapter_History).getItems().addAll(mList);
            $(CommonAdapter.class,Adapter_History).notifyDataSetChanged();
            updateHistoryDisplay();
        }else if(null != mData && mData.size() == 0){
            $(CommonAdapter.class,Adapter_History).getItems().clear();
            $(CommonAdapter.class,Adapter_History).notifyDataSetChanged();
            updateHistoryDisplay();
        }
    }

    private void updateHistoryDisplay(){
        int count = $(CommonAdapter.class,Adapter_History).getItems().size();
        // The history header and chip list are hidden together whenever there are no chips.
        $(R.id.rl_history).visible(count > 0);
        $(R.id.rv_history).visible(count > 0);
    }

    private void setSearchKey(ChamberSocialOrganizationDirectorySearchInfo data){
        mSearchView.setContent(data.getTitle());
    }

    private final OnSearchActionListener onSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String msg) {
            // Blank input is ignored, but the untrimmed text is what refresh stores as the key and
            // records in history.
            if(TextUtils.isNull(msg.trim())){
                return;
            }
            refresh(msg);
        }
    };

    private final OnSearchCommitListener mOnSearchCommitListener = new OnSearchCommitListener() {
        @Override
        public void OnCommitListener(String msg) {
            if(TextUtils.isNull(msg.trim())){
                return;
            }
            // Sends the trimmed text as an event and closes without setting a result.
            EventManager.send(SearchIdentityEvent.User_Identity_Search_Result_Commit, msg.trim());
            finish();
        }
    };

    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String msg) {
            // Every change resets paging to page 1; input for which isNull holds only switches the
            // display and sends no request.
            mKey = msg;
            mCurrentPage = 1;
            mAppRefreshLayout.setEnableLoadMore(true);
            setDataDisplay(msg);
            if(TextUtils.isNull(msg)){
                return;
            }
            $(UserPresenter.class).getPolicyCompanyQuery(mKey,mCurrentPage,mPageSize);
        }
    };

    private final OnAdapterListener mHistoryOnAdapterListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object bean, int viewType, View view, Object adapter, View listView) {
            // The cast holds because addHistoryData fills this adapter only with
            // ChamberSocialOrganizationDirectorySearchInfo items.
            ChamberSocialOrganizationDirectorySearchInfo data = (ChamberSocialOrganizationDirectorySearchInfo)bean;
            setSearchKey(data);
        }

        @Override
        public void onClickItemChildView(int position, Object bean, int viewType, View view, Object adapter, View listView) { }
    };

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object extra) {
            SearchOrganizationHistoryManager.getInstance().clearList();
            // After clearing, addHistoryData finds an empty list, so the adapter is emptied and
            // the history header hidden.
            addHistoryData();
        }

        @Override
        public void onLeft(Object extra) { }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Requests the page already advanced by the last updateSearchList, using the current
            // key.
            $(UserPresenter.class).getPolicyCompanyQuery(mKey,mCurrentPage,mPageSize);
        }
    };

}
