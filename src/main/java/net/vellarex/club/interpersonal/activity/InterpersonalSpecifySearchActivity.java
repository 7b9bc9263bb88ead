/*
 * Runs a search over one kind of contact list, chosen by the contact-type extra ("1" to "4"), and
 * shows the results in one shared CommonAdapter. Typed or submitted text goes into an Rx
 * PublishSubject and is debounced before any request is made. Types "1" to "3" call
 * InterpersonalPresenter and show a single result list. Type "4" calls CardPresenter and pages its
 * results through load-more. Responses come back through onBind, keyed by request name, and holder
 * view 2 acts as the empty state. The subject is created in initData, so the search listeners rely
 * on initData having run before any text arrives.
 */
package net.vellarex.club.interpersonal.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonorganization.utils.OrganizationRouteUtil;
import net.vellarex.club.commonsearch.provider.ISearchProvider;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.card.CommonBusinessCardView;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.widget.InterpersonalSearchResultItemView;

/**
 * description ：指定类型搜索-商会大厅-搜商会/我的企业/我的好友/我的名片，参数{@link InterpersonalIntents#ContactType}
 */
public class InterpersonalSpecifySearchActivity extends BaseActivity<CommonHolder> {
    /**
     * Its current content is checked again when results arrive, so that results for a query the
     * user has since cleared are thrown away.
     */
    private SearchView mSearchView;//搜索条
    private String mContactType;//类型-传递
    /**
     * Set in initData from the contact type and sent with each search click log; it stays 0 when
     * the type matches no case.
     */
    private int mType;// 埋点类型，按传递的类型取值
    /**
     * Paging is used only for business-card searches (type "4"); every request asks for this many
     * rows.
     */
    private final int mPageSize = 10;
    /**
     * Reset to 1 when a query starts or the input is cleared, and raised by load-more, so a value
     * of 1 tells setBusinessCardData to replace items rather than append them.
     */
    private int mPage = 1;
    /**
     * Last query sent, which load-more reuses so that later pages ask for the same text.
     */
    private String mSearchStr;
    /**
     * On submit, blank input clears the list and the page without reaching the subject; any other
     * text still goes through the debounce, so even an explicit search waits about 800 ms.
     */
    private final OnSearchActionListener mOnSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String content) {
            //空白字符
            if (TextUtils.isNull(content.trim())) {
                $(CommonHolderView.class).hide(2);
                $(CommonAdapter.class).clear();
                mPage = 1;
                return;
            }
            mPublishSubject.onNext(content);
        }
    };

    private PublishSubject<String> mPublishSubject;

    /**
     * Unlike submit, blank text here also pushes "" into the subject, so a pending non-blank query
     * is replaced by the empty one, which onNext drops: typing "ab" and clearing it within 800 ms
     * sends no request.
     */
    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String content) {
            //空白字符
            if (TextUtils.isNull(content.trim())) {
                $(CommonHolderView.class).hide(2);
                $(CommonAdapter.class).clear();
                mPage = 1;
                mPublishSubject.onNext("");
                return;
            }
            //防止频繁调用
            mPublishSubject.onNext(content);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.interpersonal_activity_specify_search;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        // Two view types are registered: 0 for the search result item view and 1 for the business
        // card view, and mOnGetItemViewTypeListener picks between them.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(InterpersonalSearchResultItemView.class, 0)
                .layout(CommonBusinessCardView.class,1)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        mSearchView = f(R.id.sv, SearchView.class);
    }

    @Override
    public void initData() {
        // 商会大厅/我的企业/我的好友/我的名片
        if (null != getIntent()) {
            mContactType = getIntent().getStringExtra(InterpersonalIntents.ContactType);
            // Unmatched type strings leave mType at its default of 0.
            switch (mContactType) {
                case "1":
                    mType = 2;
                    break;
                case "2":
                    mType = 7;
                    break;
                case "3":
                    mType = 5;
                    break;
                case "4":
                    mType = 6;
                    break;
            }
        }
        // Both calls need mContactType set first: the hint text depends on it, and the subject
        // must exist before the listeners push text into it.
        initHintContent();
        initSubscribe();
    }

    @Override
    public void initEvent() {
        //item监听
        $(CommonAdapter.class).setOnItemListeners();
        //搜索监听
        mSearchView.setOnSearchActionListener(mOnSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
        //名片类型支持加载更多
        if("4".equals(mContactType)){
            f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        }
    }


    @Override
    public void onClickItemView(int position, Object data, int subPosition, View subView, Object subData, View child) {
        // The destination is chosen by the item's runtime class, since the adapter holds whichever
        // list the current type loaded.
        if (data instanceof InterpersonalInfo.JoinedChamberLstDTO) {//商会大厅
            InterpersonalInfo.JoinedChamberLstDTO info = (InterpersonalInfo.JoinedChamberLstDTO) data;
            OrganizationRouteUtil.goMemberListActivity(this, info.getCkey(), info.getName());
        } else if (data instanceof InterpersonalInfo.UserIdentityVOSDTO) {//我的企业
            InterpersonalInfo.UserIdentityVOSDTO info = (InterpersonalInfo.UserIdentityVOSDTO) data;
            InterpersonalRouteUtil.goInterpersonalEnterpriseContact(InterpersonalSpecifySearchActivity.this, info);
        } else if (data instanceof InterpersonalMyFriendInfo) {//我的好友
            InterpersonalMyFriendInfo.WxUserVODTO wxUserVO = ((InterpersonalMyFriendInfo) data).getWxUserVO();
            // Friends without a user object or user id are ignored on tap.
            if (wxUserVO != null) {
                String userId = wxUserVO.getUserId();
                if (!TextUtils.isNull(userId)) {
                    MyRouteUtils.goMy(InterpersonalSpecifySearchActivity.this, userId);
                }
            }
        } else if (data instanceof CardDetailsInfo) {
            CardDetailsInfo info = (CardDetailsInfo) data;
            String cardId = info.getCardId();
            String userId = info.getUserId();
            // Both ids are needed to open card details; otherwise the tap does nothing.
            if (TextUtils.isNull(cardId) || TextUtils.isNull(userId)) {
                return;
            }
            CardRouteUtil.goCardDetailsActivity(InterpersonalSpecifySearchActivity.this, userId, cardId);
        }
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // The key names the finished request; any data that is not InterpersonalInfo counts as no
        // result.
        if ("Get_Interpersonal".equals(key)) {
            if (data instanceof InterpersonalInfo) {
                setSearchData((InterpersonalInfo) data);
            } else {
                showEmptyView();
            }
        } else if ("Get_InterPersonal_Business_Card_List".equals(key)) {

            // Called on every card-list response, the first page included, so the load-more
            // indicator stops even when the data is not a CardInfo.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof CardInfo) {
                CardInfo parent = (CardInfo) data;
                List<CardDetailsInfo> list = parent.getList();
                setBusinessCardData(parent.getTotalRows(),list);
            }
        }
        return super.onBind(key, sender, bindInfo, data, extra, success);
    }

    /**
     * Chooses the adapter view type per item: 1 for business cards, 0 for everything else.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof CardDetailsInfo) {
                return 1;
            }
            return 0;
        }
    };

    /**
     * 加载更多
     */
    private final OnLoadMoreListener mOnLoadMoreListener = refreshLayout -> {
        // The page is raised before the request, so the response sees mPage above 1 and appends
        // instead of replacing.
        mPage += 1;
        $(CardPresenter.class).getSearchBusinessCardList(mSearchStr, mPage, mPageSize);
    };

    private void showEmptyView() {
        // Holder view 2 is the empty state: it is shown here with the search-empty image and text,
        // and hidden whenever new results or a new query arrive.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_search_empty);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_search_empty);
    }

    /**
     * 使用Rx防抖来进行网络搜索，防止频繁调用
     */
    private void initSubscribe() {
        //防抖
        mPublishSubject = PublishSubject.create();
        // debounce passes on a value only after 800 ms with no newer one; for example, "a", "ab"
        // and "abc" typed 300 ms apart send just "abc". RxJava's debounce emits on its computation
        // scheduler, so observeOn moves onNext back to the main thread before it touches views.
        mPublishSubject.debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    /**
                     * Provides the Observer with the means of cancelling (disposing) the connection (channel) with the Observable in both
                     * synchronous (from within {@link #onNext(Object)}) and asynchronous manner.
                     *
                     * @param d the Disposable instance whose {@link Disposable#dispose()} can be called anytime to cancel the connection
                     */
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        // Empty strings pushed when the input is cleared stop here, so they never
                        // start a request or a log.
                        if (TextUtils.isNull(value.trim())) return;
                        $(CommonHolderView.class).hide(2);
                        // Stored before branching because the load-more request and the click log
                        // both read it.
                        mSearchStr = value;
                        if("4".equals(mContactType)){
                            // A new query restarts card paging from the first page.
                            mPage = 1;
                            $(CardPresenter.class).getSearchBusinessCardList(value, mPage, mPageSize);
                        }else{
                            $(InterpersonalPresenter.class).getInterpersonal(mContactType, value);

                        }
                        //点击搜索发送埋点
                        $(ISearchProvider.class, new Object[]{"/net_vellarex_search/provider/SearchProvider"})
                                .sendT015ClickLog(mType, mSearchStr);
                    }

                    /**
                     * Provides the Observer with an exception that occurred while the Observable was trying to
                     * send events to it.
                     * <p>
                     * <p>{@code onError} and {@code #onComplete} is mutually exclusive events on the Observer
                     * and only one of them can be received by it exactly once.
                     *
                     * @param e the {@code Throwable} instance representing the exception (if available).
                     */
                    @Override
                    public void onError(Throwable e) {

                    }

                    /**
                     * Notifies the Observer that the Observable has finished sending push-based notifications.
                     * <p>
                     * {@code onError} and {@code #onComplete} is a mutually exclusive events on the Observer
                     * and only one of them can be received by it exactly once.
                     * <p>
                     * The call happens-after of any call to {@link #onNext(Object)}.
                     */
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 按照业务类型设置文字提示
     */
    private void initHintContent() {
        //设置文字提示
        if ("1".equals(mContactType)) {
            // The hint follows the contact type; an unknown type keeps the layout's default hint.
            mSearchView.setHint(ResUtils.getString(R.string.common_chamber_association));
        } else if ("2".equals(mContactType)) {
            mSearchView.setHint(ResUtils.getString(R.string.common_my_enterprise));
        } else if ("3".equals(mContactType)) {
            mSearchView.setHint(ResUtils.getString(R.string.common_my_friend_contacts));
        } else if ("4".equals(mContactType)) {
            mSearchView.setHint(ResUtils.getString(R.string.tab_business_card));
        }
    }

    private void setSearchData(InterpersonalInfo gson) {
        // 判断搜索框是否为空
        if (TextUtils.isNull(mSearchView.getContent())) {
            $(CommonAdapter.class).clear();
            $(CommonHolderView.class).hide(2);
        } else {
            // Each type reads its own list from the same response, and setItems replaces whatever
            // the adapter held before.
            if ("1".equals(mContactType)) { //商会大厅
                List<InterpersonalInfo.JoinedChamberLstDTO> joinedChamberList = gson.getJoinedChamberList();
                if(null != joinedChamberList && !joinedChamberList.isEmpty()) {
                    $(CommonHolderView.class).hide(2);
                    $(CommonAdapter.class).setItems(joinedChamberList);
                }else {
                   showEmptyView();
                }

            } else if ("2".equals(mContactType)) {// 我的企业
                List<InterpersonalInfo.UserIdentityVOSDTO> userIdentityVOS = gson.getUserIdentityVOS();
                if(null != userIdentityVOS && !userIdentityVOS.isEmpty()) {
                    $(CommonHolderView.class).hide(2);
                    $(CommonAdapter.class).setItems(userIdentityVOS);
                }else {
                    showEmptyView();
                }

            } else if ("3".equals(mContactType)) {//我的好友
                List<InterpersonalMyFriendInfo> myFriendList = gson.getMyFriendList();
                if(null != myFriendList && !myFriendList.isEmpty()) {
                    $(CommonHolderView.class).hide(2);
                    $(CommonAdapter.class).setItems(myFriendList);
                }else {
                    showEmptyView();
                }
            }
        }
    }

    /**
     * totlaRow is the server's total match count, and list holds one page of at most mPageSize
     * cards.
     */
    private void setBusinessCardData(int totlaRow,List<CardDetailsInfo> list){
        // Results that arrive after the input was cleared are dropped, matching setSearchData.
        if (TextUtils.isNull(mSearchView.getContent())) {
            $(CommonAdapter.class).clear();
            $(CommonHolderView.class).hide(2);
            return;
        }
        // The first page replaces earlier results, and later pages are appended.
        if(mPage == 1){
            $(CommonAdapter.class).clear();
        }
        if(null != list && !list.isEmpty()){
            $(CommonAdapter.class).addItems(list);
            // Load-more stays on while the total is above the loaded count: with 25 matches, page
            // one leaves 10 loaded and load-more on, and page three reaches 25 and turns it off.
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(totlaRow > $(CommonAdapter.class).getItemCount());
        }else {
            // An empty or null page shows the empty view without clearing items added by earlier
            // pages.
            showEmptyView();
        }
    }

}
