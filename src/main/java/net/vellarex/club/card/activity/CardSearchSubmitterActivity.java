/*
 * Lets the user search friends by text and toggle them into a selection list capped at 300, then
 * hands that list back as the activity result. Typed text and search actions are pushed into a
 * PublishSubject that is debounced before a page-1 request goes to DynamicPresenter. onBind
 * receives each page, re-marks entries already chosen, and replaces or appends the adapter items.
 * The chosen list is shared by the click handler, onBind and onBack, and is mirrored into the
 * bottom view. Back, the left nav button and a Card_Submit_Success event all end the screen.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.card.R;
import net.vellarex.club.card.widget.CardSubmitterBottomView;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.provider.IDynamicFriendViewProvider;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

public class CardSearchSubmitterActivity extends BaseActivity<CommonHolder> {

    private SearchView mSearchView;
    private PublishSubject<String> mPublishSubject;
    private String mSearchStr;

    private String mSubmitCardId;
    /**
     * Checked only when adding a friend; removing is never limited.
     */
    private final int mMaxFriendCount = 300;//最大选择好友数
    /**
     * Replaced in initData by the list passed in the intent, so edits here are what onBack returns
     * to the caller.
     */
    private List<CommonFriendInfo> mChooseFriendList = new ArrayList<CommonFriendInfo>();

    /**
     * Reset to 1 by each debounced query and raised by load-more; onBind uses it to decide between
     * replacing and appending rows and whether to close the load-more spinner.
     */
    private int mPage = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_search_submitter;
    }

    @Override
    public void initLayout() {
        mSearchView = f(R.id.sv, SearchView.class);
        mSearchView.setHint(ResUtils.getString(R.string.common_search));

        //初始化好友列表
        $(R.id.rv_friend)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        // Rows use the view class from the provider found under this route path.
        $(CommonAdapter.class).layout($(IDynamicFriendViewProvider.class, "/ysh_club_dynamic/activity/DynamicFriendViewProvider").getViewClass());

        // Only paging by load-more is used; pull-to-refresh is turned off.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            mChooseFriendList = (List<CommonFriendInfo>) intent.getSerializableExtra(CardIntent.Submitter);
            mSubmitCardId = intent.getStringExtra(CardIntent.Card_ID);
        }

        // The bottom view is only seeded when friends were already chosen before this screen
        // opened.
        if (null != mChooseFriendList && !mChooseFriendList.isEmpty()) {
            f(R.id.csbv, CardSubmitterBottomView.class)
                    .setChooseFriend(mChooseFriendList)
                    .setChooseFriendCount(mChooseFriendList.size());
        }

        if (!TextUtils.isNull(mSubmitCardId)) {
            f(R.id.csbv, CardSubmitterBottomView.class).setCardId(mSubmitCardId);
        }
        // Creates the subject that the search and text listeners push into.
        initSubscribe();
    }

    @Override
    public void initEvent() {
        f(R.id.nbv_bar, NavBarView.class)
                .setOnNavBarItemClickListener(mOnNavBarItemClickListener);

        mSearchView.setOnSearchActionListener(mOnSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);

        f(R.id.arl_root, AppRefreshLayout.class)
                .setOnLoadMoreListener(mOnLoadMoreListener);

        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onBackPressed() {
        // onBack stores the result before the default back handling runs, so the caller receives
        // the current selection.
        onBack();
        super.onBackPressed();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(CardEvent.Card_Submit_Success)) {
            finish();
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int type, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, type, itemView, adapter, listView);
        if (data instanceof CommonFriendInfo) {
            CommonFriendInfo friendInfo = (CommonFriendInfo) data;
            // The current flag decides the toggle. For example, an unselected friend with 300
            // already chosen shows a toast and stays unselected.
            boolean selected = friendInfo.isSelect();
            if (!selected) {
                if (mChooseFriendList.size() >= mMaxFriendCount) {
                    //达到最大选择好友数时提示
                    ToastUtils.showToast(ResUtils.getString(R.string.common_choose_friend_tips));
                    return;
                }
                mChooseFriendList.add(friendInfo);
                f(R.id.csbv, CardSubmitterBottomView.class)
                        .addChooseFriend(friendInfo)
                        .setChooseFriendCount(mChooseFriendList.size());
            } else {
                // List.remove(Object) matches by equals, the same test isSelected uses, so a row
                // from a fresh search can remove an entry that was passed in.
                mChooseFriendList.remove(friendInfo);
                f(R.id.csbv, CardSubmitterBottomView.class)
                        .removeChooseFriend(friendInfo)
                        .setChooseFriendCount(mChooseFriendList.size());
            }

            // The flag is flipped only after the list and bottom view are updated, then just this
            // row is redrawn.
            friendInfo.setSelect(!selected);
            $(CommonAdapter.class).notifyItemChanged(position);
        }
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if ("Get_Dynamic_Search_Friend_List".equals(tag)) {
            $(CommonHolderView.class).show(3);
            // Only later pages came from a load-more gesture, so only they need its spinner
            // closed.
            if (mPage > 1) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            }

            if (data instanceof List) {
                List<CommonFriendInfo> list = (List<CommonFriendInfo>) data;
                if (list.isEmpty()) {
                    // An empty first page means no matches: rows are cleared and the empty state
                    // names the query. An empty later page means paging is done, so load-more is
                    // switched off.
                    if (mPage == 1) {
                        $(CommonAdapter.class).clear();

                        $(CommonHolderView.class).show(2);
                        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
                        $(CommonHolderView.class).$(2, R.id.tv_tip).text(ResUtils.getString(R.string.common_friend_empty, mSearchStr));
                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    }
                } else {
                    //将已选择的设置为选中
                    for (CommonFriendInfo friendInfo : list) {
                        // Restores the selected state from mChooseFriendList so choices survive
                        // new searches and new pages.
                        friendInfo.setSelect(isSelected(friendInfo));
                    }

                    if (mPage == 1) {
                        $(CommonAdapter.class).setItems(list);
                    } else {
                        $(CommonAdapter.class).addItems(list);
                    }

                    // Any non-empty page re-enables load-more, which stays on until an empty page
                    // arrives.
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
                }
            }
        }

        return super.onBind(tag, bind, bindInfo, data, response, success);
    }

    private void onBack() {
        Intent intent = new Intent();
        // The caller gets the whole current selection, including friends that were passed in and
        // kept.
        intent.putExtra(CardIntent.Submitter, (Serializable) mChooseFriendList);
        setResult(RESULT_OK, intent);
        CardSearchSubmitterActivity.this.finish();
    }

    private final OnSearchActionListener mOnSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String searchStr) {
            // A blank query clears the results right away and overrides a pending debounced query.
            if (TextUtils.isNull(searchStr.trim())) {
                hideSearchData();
                mPublishSubject.onNext("");
                return;
            }

            mPublishSubject.onNext(searchStr);
        }
    };

    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String text) {
            // Same as the search action: blank text clears results at once and supersedes any
            // query still waiting in the debounce.
            if (TextUtils.isNull(text.trim())) {
                hideSearchData();
                mPublishSubject.onNext("");
                return;
            }

            mPublishSubject.onNext(text);
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Requests the next page for the last query that passed the debounce.
            mPage += 1;
            $(DynamicPresenter.class).getDynamicSearchFriend(mSearchStr, mPage);
        }
    };

    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo item) {
            // Goes through onBackPressed so the selection is set as the result before the screen
            // closes.
            onBackPressed();
            return false;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo item) {
            return false;
        }
    };

    private void hideSearchData() {
        // Clearing the query makes the next non-blank input start a fresh search.
        mSearchStr = "";
        $(CommonAdapter.class).clear();
        $(CommonHolderView.class).hide(2);
    }

    private boolean isSelected(CommonFriendInfo friendInfo) {
        // Linear scan by equals over at most the chosen friends, done once for each row of a page.
        if (null != mChooseFriendList && !mChooseFriendList.isEmpty()) {
            for (CommonFriendInfo info : mChooseFriendList) {
                if (info.equals(friendInfo)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 初始化Subscribe
     * 防止输入抖动
     */
    private void initSubscribe() {
        // Only a value followed by 800 ms of quiet gets through. For example, typing "ab" then
        // "abc" within 800 ms sends one request, for "abc". Results are observed on the main
        // thread because onNext changes views.
        mPublishSubject = PublishSubject.create();
        mPublishSubject
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final String searchStr) {
                        // Blank values are dropped here, but they still restart the debounce
                        // window, which discards any earlier query that was waiting.
                        if (TextUtils.isNull(searchStr.trim())) return;
                        mSearchStr = searchStr;
                        // A new query starts at page 1, so onBind replaces the rows instead of
                        // appending.
                        mPage = 1;
                        $(CommonHolderView.class).hide(2);
                        $(DynamicPresenter.class).getDynamicSearchFriend(searchStr, mPage);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
