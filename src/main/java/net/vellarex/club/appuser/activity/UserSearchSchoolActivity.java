/*
 * Searches schools by name as the user types and returns the picked school to whatever listens for
 * the search event. Text changes and search-button presses are pushed into a PublishSubject. After
 * 800 ms with no new input, the latest non-blank value resets paging to page 1, becomes
 * mSearchData and is sent to the presenter. Replies arrive in onBind, which replaces the list for
 * page 1, appends for later pages and turns load-more off once a page comes back shorter than
 * mPageSize. Load-more requests the next page for the same mSearchData, and tapping a school name
 * posts it as an event and closes the page.
 */
package net.vellarex.club.appuser.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.widget.UserSearchSchoolItemView;
import net.vellarex.club.commonuser.bean.UserSchoolInfo;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.event.SearchIdentityEvent;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 搜索学校页面
 */

public class UserSearchSchoolActivity extends BaseActivity<CommonHolder> {

    private SearchView                     mSearchView;
    private PublishSubject<String>         mPublishSubject;
    /**
     * Holds the last query actually sent, as set by the debounced subscriber; load-more pages and
     * each row's key use it, not the live text.
     */
    private String                         mSearchData;
    private final int                      mPageSize       = 10;
    /**
     * Counts from 1; it is reset to 1 on each text change and each debounced search, and raised by
     * load-more.
     */
    private int                            mCurrentPage    = 1;  //当前页面
    private AppRefreshLayout               mAppRefreshLayout;

    @Override
    public void initData() {
        initSubscribe();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_search_school;
    }

    @Override
    public void initLayout() {
        //状态栏适配
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        mSearchView = f(R.id.sv, SearchView.class);
        //搜索视图设置提示文字
        mSearchView.setHint(ResUtils.getString( R.string.common_please_enter_the_school_name));
        mAppRefreshLayout = f(R.id.arl_root , AppRefreshLayout.class);
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(UserSearchSchoolItemView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_name);
        mSearchView.setOnSearchActionListener(onSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void onClickItemChildView(
            int position,
            Object item,
            int viewType,
            View itemView,
            Object adapter,
            View listView) {
        super.onClickItemChildView(position, item, viewType, itemView, adapter, listView);
        if (item instanceof UserSchoolInfo.ListInfo) {
            UserSchoolInfo.ListInfo listInfo = (UserSchoolInfo.ListInfo) item;
            // Sends the picked school with the result event, then closes; only taps on the name
            // view reach here, as registered in initEvent.
            EventManager.send(SearchIdentityEvent.User_School_Search_Result_Commit, listInfo);
            finish();
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        if ("Get_Search_School_List".equals(type)) {
            // 显示加载成功状态
            $(CommonHolderView.class).show(3);
            (f(R.id.arl_root, AppRefreshLayout.class)).finishLoadMore();
            if (data != null && data instanceof UserSchoolInfo) {
                UserSchoolInfo model = (UserSchoolInfo) data;
                List<UserSchoolInfo.ListInfo> list = model.getList();
                // Load-more stays on only for a full page: with 10 per page, a reply of 10 rows
                // keeps it on and a reply of 7 turns it off.
                if (list != null && !list.isEmpty()) {
                    for (UserSchoolInfo.ListInfo listInfo : list){
                        // Stores the query on each row before the rows reach the adapter.
                        listInfo.setKey(mSearchData);
                    }
                    // Page 1 replaces the list so rows from an older query don't remain; later
                    // pages append.
                    if (mCurrentPage == 1) {
                        $(CommonAdapter.class).setItems(list);
                    } else {
                        $(CommonAdapter.class).addItems(list);
                    }
                    (f(R.id.arl_root , AppRefreshLayout.class)).setEnableLoadMore(list.size() >= mPageSize);
                }else {
                    // An empty later page leaves the list as it is; only an empty first page
                    // clears it and shows the empty state.
                    if(mCurrentPage == 1){
                        $(CommonAdapter.class).clear();
                        // 显示空数据状态
                        $(CommonHolderView.class).show(2);
                    }
                }
            }
        }
        return super.onBind(type, bind, netWorkBindInfo, data, response, success);
    }

    /***
     * 加载更多
     */
    private final OnLoadMoreListener mOnLoadMoreListener =  new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page number is advanced before the request, so page 2 is asked for first; if
            // that page comes back empty, the empty branch in onBind keeps the old rows.
            mCurrentPage++;
            //发起请求
            $(UserPresenter.class).getSearchSchoolList(mCurrentPage,mPageSize,mSearchData);
        }
    };

    /***
     * 输入框文本变化的监听回调
     */
    private  final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(final String text) {
            // Reset here so that the reply for the new query replaces the list rather than
            // appending to it.
            mCurrentPage = 1;
            // 打开加载更多开关
            mAppRefreshLayout.setEnableLoadMore(true);
            if(TextUtils.isNull(text)){
                $(CommonAdapter.class).clear();
                // Emitting "" replaces any keyword still waiting in the debounce, so a stale
                // search is not sent after the box is cleared; the subscriber then drops the blank
                // value.
                mPublishSubject.onNext("");
            }else {
                mPublishSubject.onNext(text);
            }
        }
    };

    /***
     * 搜索框的搜索按钮动作回调
     */
    private final OnSearchActionListener onSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String keyword) {
            // The blank check uses the trimmed keyword, but a non-blank keyword is sent as typed,
            // spaces included.
            if(TextUtils.isNull(keyword.trim())){
                $(CommonAdapter.class).clear();
                mPublishSubject.onNext("");
                return;
            }
            mPublishSubject.onNext(keyword);
        }
    };

    /**
     * 设置订阅事件
     */
    private void initSubscribe() {
        // Must exist before any text or search callback fires, since those call onNext on it.
        mPublishSubject = PublishSubject.create();
        // debounce emits only the last value after 800 ms of quiet, so typing "abc" quickly sends
        // one request for "abc"; observeOn moves the request back to the main thread.
        mPublishSubject.debounce(800, TimeUnit.MILLISECONDS)// 间隔时长
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(String s) {
                        // Blank values only cancel pending input and never start a request.
                        if (TextUtils.isNull(s.trim())) return;
                        mCurrentPage = 1;
                        mSearchData = s;
                        $(UserPresenter.class).getSearchSchoolList(mCurrentPage, mPageSize,s);
                    }
                    @Override
                    public void onError(Throwable e) { }
                    @Override
                    public void onComplete() { }
                });
    }
}
