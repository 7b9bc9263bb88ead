/*
 * A search screen for either the user's friends or other users, chosen by the Is_Friend intent
 * extra. A query typed in the box is debounced by 800 ms. It then triggers a paged request of 10
 * rows to one of two presenter calls, and onBind sets, appends or empties the shared CommonAdapter
 * from the response. Each accepted query is also saved to a most-recent-first history, stored in
 * MMKV as JSON and shown in SearchHistoryView; the history hides while results are shown and
 * reappears when the box is blanked. mPage, mSearchStr and isFriend are shared by the debounced
 * observer, the load-more listener and the Update_Friend_States handler, and all three reissue
 * requests through the presenter. Row and child clicks lead to a profile, a private message, a
 * friend application or the recently applied screen, depending on the row type and friend state.
 */
package net.vellarex.club.interpersonal.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.JsonUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfoV2;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalSearchFriendListInfo;
import net.vellarex.club.commoninterpersonal.event.InterpersonalEvent;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.key.CommonSearchHistoryKey;
import net.vellarex.club.commonysh.listener.OnSearchHistoryListener;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.CommonBaseFriendView;
import net.vellarex.club.commonysh.widget.search.SearchHistoryView;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.utils.InterpersonalSkinUtils;
import net.vellarex.club.interpersonal.widget.InterpersonalItemViewV2;

import org.greenrobot.eventbus.Subscribe;

/**
 * ClassName:InterpersonalSearchFriendActivityV2
 * Description:搜索好友
 */
public class InterpersonalSearchFriendActivityV2 extends BaseActivity<CommonHolder> {

    /**
     * Sent as the request size and also used as the load-more threshold: only a full page of 10
     * rows leaves loading more enabled.
     */
    private final int mPageSize = 10;
    /**
     * A page counter starting at 1. It is reset to 1 for each new query and each friend-state
     * update, and incremented before every load-more request.
     */
    private int mPage = 1;
    private SearchView mSearchView;                             //搜索框
    private SearchHistoryView mSearchHistoryView;               //最近搜索
    private PublishSubject<String> mPublishSubject;             //接收者
    /**
     * Set from the Is_Friend extra. It stays false when there is no intent or no extra, which
     * selects the non-friend search.
     */
    private boolean isFriend;
    /**
     * Most recent first. It is never null after initHistoryData has run.
     */
    private List<String> mHistoryList;
    /**
     * The last non-blank query accepted by the observer, reused by load-more and the friend-state
     * refresh; it is null until the first search.
     */
    private String mSearchStr;

    private final OnSearchActionListener mOnSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String words) {
            // A blank action brings the history back, clears the results and emits "" so that a
            // pending debounced query is dropped.
            if (TextUtils.isNull(words.trim())) {
                hideSearchData();
                mPublishSubject.onNext("");
            } else {
                mPublishSubject.onNext(words);
            }
        }
    };

    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String words) {
            if (TextUtils.isNull(words.trim())) {
                hideSearchData();
                mPublishSubject.onNext("");
            } else {
                mPublishSubject.onNext(words);
            }
        }
    };

    private final OnSearchHistoryListener mOnSearchHistoryListener = new OnSearchHistoryListener() {
        @Override
        public void onChooseHistoryDataListener(String data) {
            // Only puts the chosen entry into the search box.
            mSearchView.setContent(data);
        }

        @Override
        public void onClearHistoryDataListener() {
            clearSearchHistory();
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = (layout) -> {
        // Incremented before the request. For example, after page 1 the first load-more asks for
        // page 2 of the same mSearchStr, and onBind appends that page because mPage is no longer
        // 1.
        mPage++;
        if (isFriend) {
            $(InterpersonalPresenter.class).getSearchMyFriendList(mSearchStr, mPage, mPageSize);
        } else {
            $(InterpersonalPresenter.class).getSearchInterpersonalInfo(mSearchStr, mPage, mPageSize);
        }
    };

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            if (data instanceof InterpersonalSearchFriendListInfo) {
                return InterpersonalSearchFriendListInfo.Item_Type;
            } else {
                // Any entry that is not an InterpersonalSearchFriendListInfo is given the
                // InterpersonalInfoV2 view type.
                return InterpersonalInfoV2.Item_Type;
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        //设置Activity皮肤模式
        InterpersonalSkinUtils.setSKinPattern(this);
        // The skin mode is applied before the layout resource is returned.
        return R.layout.interpersonal_activity_search_friend_v2;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        mSearchView = f(R.id.sv, SearchView.class);
        mSearchView.setHint(ResUtils.getString(R.string.common_search));
        mSearchHistoryView = f(R.id.shv, SearchHistoryView.class);
        //列表
        $(R.id.rv_search).linearManager(true).adapter($(CommonAdapter.class));
        // Friend results use CommonBaseFriendView; non-friend results use InterpersonalItemViewV2.
        $(CommonAdapter.class)
                .layout(CommonBaseFriendView.class, InterpersonalSearchFriendListInfo.Item_Type)
                .layout(InterpersonalItemViewV2.class, InterpersonalInfoV2.Item_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            isFriend = intent.getBooleanExtra(InterpersonalIntents.Is_Friend, false);
        }
        // initHistoryData needs mSearchHistoryView from initLayout. It also has to run before the
        // observer can call addSearchHistory, which writes to mHistoryList.
        initHistoryData();
        initSubscribe();
        InterpersonalLogUtils.sendInterpersonalSearchFriendActivityV2EnterPageLog(this);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        // Registers the right-hand icon and the status text so that their taps reach
        // onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_right, R.id.tv_states);
        mSearchHistoryView.setOnSearchHistoryListener(mOnSearchHistoryListener);
        mSearchView.setOnSearchActionListener(mOnSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // When a friend state changes, page 1 of the last query is requested again, so the list is
        // replaced rather than appended.
        if (event.isIt(InterpersonalEvent.Update_Friend_States)) {
            mPage = 1;
            if (isFriend) {
                $(InterpersonalPresenter.class).getSearchMyFriendList(mSearchStr, mPage, mPageSize);
            } else {
                $(InterpersonalPresenter.class).getSearchInterpersonalInfo(mSearchStr, mPage, mPageSize);
            }
        }
    }

    @Override
    public void onClickItemView(int type, Object tag, int viewId, View view, Object data, View listView) {
        super.onClickItemView(type, tag, viewId, view, data, listView);
        // Friend rows navigate by getToUserId. Non-friend rows use getUserId and also send a click
        // log before opening.
        if (tag instanceof InterpersonalSearchFriendListInfo) {
            String friendUserId = ((InterpersonalSearchFriendListInfo) tag).getToUserId();
            if (!TextUtils.isNull(friendUserId)) {
                MyRouteUtils.goMy(this, friendUserId);
            }
        } else if (tag instanceof InterpersonalInfoV2) {
            String userId = ((InterpersonalInfoV2) tag).getUserId();
            if (!android.text.TextUtils.isEmpty(userId)) {
                $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider").sendT187ClickLog(15, "");
                MyRouteUtils.goMy(this, userId);
            }
        }
    }

    @Override
    public void onClickItemChildView(int type, Object tag, int viewId, View view, Object data, View itemView) {
        super.onClickItemChildView(type, tag, viewId, view, data, itemView);
        if (view.getId() == R.id.iv_right) {
            if (tag instanceof InterpersonalInfoV2) {
                InterpersonalInfoV2 vo = (InterpersonalInfoV2) tag;
                String userId = vo.getUserId();
                if (android.text.TextUtils.isEmpty(userId)) return;
                String friendStates = vo.getFriend();
                // The icon's action depends on the friend state: "1" opens a private message, "0",
                // "2" and "3" open the friend application screen, and any other value does
                // nothing.
                if ("1".equals(friendStates)) {//已好友
                    MessageRouteUtil.goPrivateLetterActivity(this, vo.getUname(), userId);
                    InterpersonalLogUtils.sendT041ClickLog(12, 7);
                } else if ("0".equals(friendStates) || "2".equals(friendStates) || "3".equals(friendStates)) {
                    ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2(this, userId);
                    InterpersonalLogUtils.sendT046ClickLog(11, 9);
                }
            } else if (tag instanceof InterpersonalSearchFriendListInfo) {
                String userId = ((InterpersonalSearchFriendListInfo) tag).getToUserId();
                String name = ((InterpersonalSearchFriendListInfo) tag).getUname();
                // A friend row needs both a user id and a name before a private message is opened.
                if (!TextUtils.isNull(userId) && !TextUtils.isNull(name)) {
                    MessageRouteUtil.goPrivateLetterActivity(this, name, userId);
                    InterpersonalLogUtils.sendT041ClickLog(12, 7);
                }
            }
        } else if (view.getId() == R.id.tv_states) {
            // Only a non-friend row whose friend state is "4" reacts to a tap on the status text.
            if (tag instanceof InterpersonalInfoV2&&"4".equals(((InterpersonalInfoV2) tag).getFriend())){
                InterpersonalRouteUtil.goInterpersonalRecentlyAppliedActivity(this);
            }
        }
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Get_Search_My_Friend_List".equals(key)) {//搜索我的好友
            // Both branches set the holder view to state 3 and finish the load-more animation
            // before inspecting the data.
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof List) {
                List<InterpersonalSearchFriendListInfo> list = (List<InterpersonalSearchFriendListInfo>) data;
                if (!list.isEmpty()) {
                    if (mPage == 1) {
                        $(CommonAdapter.class).setItems(list);
                    } else {
                        $(CommonAdapter.class).addItems(list);
                    }
                    // With 10 rows returned, load-more stays enabled; with 7, it is turned off.
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(list.size() >= mPageSize);
                } else {
                    // An empty first page shows the empty view, while an empty later page only
                    // marks the end of the data.
                    if (mPage == 1) {
                        showEmptyView();
                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                // Non-list data on page 1 shows the empty view; on later pages only finishLoadMore
                // applies.
                if (mPage == 1) {
                    showEmptyView();
                }
            }
        } else if ("Get_Search_Interpersonal_Info".equals(key)) {//搜索非好友
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            // Non-friend results come wrapped in an InterpersonalInfoV2, whose getList holds the
            // rows.
            if (data instanceof InterpersonalInfoV2) {
                List<InterpersonalInfoV2> list = ((InterpersonalInfoV2) data).getList();
                if (!list.isEmpty()) {
                    if (mPage == 1) {
                        $(CommonAdapter.class).setItems(list);
                    } else {
                        $(CommonAdapter.class).addItems(list);
                    }
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(list.size() >= mPageSize);
                } else {
                    if (mPage == 1) {
                        showEmptyView();
                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (mPage == 1) {
                    showEmptyView();
                }
            }
        }
        // The superclass result is returned for every key, handled here or not.
        return super.onBind(key, sender, bindInfo, data, extra, isSuccess);
    }

    private void showEmptyView() {
        // The holder's state 2 is the empty state: it shows the search-empty image and tip, and
        // further loading is stopped.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_search_empty);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_search_empty);
        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
    }

    /**
     * 初始化搜索历史缓存数据
     */
    private void initHistoryData() {
        // A missing entry gives an empty string, which Gson parses to null. That case and an empty
        // list are both replaced by a new ArrayList, so later add, remove and clear calls always
        // have a list.
        String list = MMKVManager.get(CommonSearchHistoryKey.InterPersonal_Search_Friend_History, "");
        Gson gson = new Gson();
        mHistoryList = gson.fromJson(list, new TypeToken<List<String>>() {
        }.getType());
        if (mHistoryList == null || mHistoryList.isEmpty()) {
            mHistoryList = new ArrayList<>();
        }
        mSearchHistoryView.setHistoryData(mHistoryList);
    }

    /**
     * 添加好友搜索历史
     *
     * @param words
     */
    private void addSearchHistory(String words) {
        if (!TextUtils.isNull(words)) {
            // Moves an existing entry to the front instead of duplicating it. For example, with
            // ["a", "b"], searching "b" gives ["b", "a"].
            if (mHistoryList.contains(words)) {
                mHistoryList.remove(words);
            }
            mHistoryList.add(0, words);
            // The whole list is written to MMKV as JSON on every addition.
            MMKVManager.put(CommonSearchHistoryKey.InterPersonal_Search_Friend_History, JsonUtils.list2json(mHistoryList));
            mSearchHistoryView.setHistoryData(mHistoryList);
        }
    }

    /**
     * 清空搜索历史记录
     */
    private void clearSearchHistory() {
        // The stored value, the in-memory list and the view are all cleared.
        mHistoryList.clear();
        MMKVManager.put(CommonSearchHistoryKey.InterPersonal_Search_Friend_History, "");
        // The view is handed null rather than the emptied list.
        mSearchHistoryView.setHistoryData(null);
    }

    /**
     * 初始化订阅者
     */
    private void initSubscribe() {
        mPublishSubject = PublishSubject.create();
        // Same 800 ms debounce and main-thread delivery as the listeners expect. Only the last
        // query after a pause reaches onNext.
        mPublishSubject.debounce(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String words) {
                // The "" emitted by the listeners only cancels a pending query and is dropped
                // here.
                if (TextUtils.isNull(words.trim())) return;
                // Records the query in the history, hides the history view, sets the holder to
                // state 1 and restarts paging, all before the request is sent.
                addSearchHistory(words);
                mSearchHistoryView.setVisibility(View.GONE);
                $(CommonHolderView.class).show(1);
                mPage = 1;
                mSearchStr = words;
                if (isFriend) {
                    $(InterpersonalPresenter.class).getSearchMyFriendList(words, mPage, mPageSize);
                } else {
                    $(InterpersonalPresenter.class).getSearchInterpersonalInfo(words, mPage, mPageSize);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 隐藏搜索数据
     */
    private void hideSearchData() {
        // Reverses the effect of a search: the history reappears, the results are cleared and the
        // empty state (holder state 2) is hidden.
        mSearchHistoryView.setVisibility(View.VISIBLE);
        $(CommonAdapter.class).clear();
        $(CommonHolderView.class).hide(2);
    }
}
