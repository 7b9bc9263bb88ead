/*
 * Searches the user's contacts as they type: typed text and keyboard searches go into a
 * PublishSubject that waits for 800 ms of quiet and drops blank keys, then shows loading, asks
 * InterpersonalPresenter for results, saves the key to history and logs the search. The reply
 * arrives in onBind under the tag Get_Interpersonal and fills three sections for friends,
 * enterprise cards and chambers, each shown only when its list has items, or the empty state when
 * none does. History is a JSON list in MMKV, newest first, mirrored in historyList and shown
 * whenever no results are on screen.
 */
package net.vellarex.club.interpersonal.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.JsonUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonsearch.provider.ISearchProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.key.CommonSearchHistoryKey;
import net.vellarex.club.commonysh.listener.OnSearchHistoryListener;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.search.SearchHistoryView;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.widget.InterpersonalSearchResultView;
import net.vellarex.club.interpersonal.widget.InterpersonalSearchTypeView;

/**
 * 类别：人脉 - 搜索
 */
public class InterpersonalSearchActivity extends BaseActivity<CommonHolder> {
    private SearchView mSearchView;
    private SearchHistoryView mSearchHistoryView;
    /**
     * In-memory copy of the stored history, newest first without duplicates; initHistoryData
     * creates it, and the add and clear methods edit it in place and write it back.
     */
    private List<String> historyList;

    /**
     * Created in initSubscribe; the search and text listeners push keys into it, so it must exist
     * before they fire.
     */
    private PublishSubject<String> mPublishSubject;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup vg) {
        return R.layout.interpersonal_activity_search;
    }

    @Override
    public void initLayout() {
        // 状态栏
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));

        mSearchView = f(R.id.sv, SearchView.class);
        // Service accounts get a different search hint from other accounts.
        boolean isService = MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType());
        mSearchView.setHint(ResUtils.getString(isService ? R.string.common_friend_chamber_enterprise_2 : R.string.common_friend_chamber_enterprise_business_card));

        mSearchHistoryView = f(R.id.shv, SearchHistoryView.class);

        // 设置顶部控件
        f(R.id.istv, InterpersonalSearchTypeView.class).refreshUI();
    }

    /**
     * initHistoryData relies on mSearchHistoryView, which initLayout looks up.
     */
    @Override
    public void initData() {
        // 获取历史记录数据
        initHistoryData();

        // 创建并订阅被观察者
        initSubscribe();
    }

    @Override
    public void initEvent() {
        mSearchHistoryView.setOnSearchHistoryListener(mOnSearchHistoryListener);
        // 设置键盘搜索框监听
        mSearchView.setOnSearchActionListener(mOnSearchActionListener);
        // 设置文字改变监听
        mSearchView.setOnTextChangeListener(mTextChangeListener);
    }

    @Override
    public boolean onBind(String bindTag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuc) {
        // show(3) ends the loading state; a reply that is not InterpersonalInfo goes straight to
        // the empty state.
        if ("Get_Interpersonal".equals(bindTag)) {
            // 获取所有人脉数据的后台接口
            $(CommonHolderView.class).show(3);
            if (data instanceof InterpersonalInfo) {
                mSearchHistoryView.setVisibility(View.GONE);

                InterpersonalInfo info = (InterpersonalInfo) data;

                // 隐藏默认搜索列表并显示搜索结果列表
                $(R.id.istv).visible(false);

                // 判断人脉数据并展示好友数据
                List<InterpersonalMyFriendInfo> userFriendList = info.getMyFriendList();
                boolean isFriendNotNull = userFriendList != null && !userFriendList.isEmpty();
                // Each section's setter is called even when its list is null or empty; visibility
                // follows the checks, so such a section stays hidden.
                $(R.id.isrv_friend).visible(isFriendNotNull);
                f(R.id.isrv_friend, InterpersonalSearchResultView.class).setUserFriendData(userFriendList);

                // 判断人脉数据并展示企业名片数据
                List<InterpersonalInfo.UserIdentityVOSDTO> userIdentityVOSDTOList = info.getUserIdentityVOS();
                boolean isEnterpriseNotNull = userIdentityVOSDTOList != null && !userIdentityVOSDTOList.isEmpty();
                $(R.id.isrv_enterprise).visible(isEnterpriseNotNull);
                f(R.id.isrv_enterprise, InterpersonalSearchResultView.class).setEnterpriseData(userIdentityVOSDTOList);

                // 判断人脉数据并展示商会数据
                List<InterpersonalInfo.JoinedChamberLstDTO> joinedChamberLstDTOList = info.getJoinedChamberList();
                boolean isChamberNotNull = joinedChamberLstDTOList != null && !joinedChamberLstDTOList.isEmpty();
                $(R.id.isrv_chamber).visible(isChamberNotNull);
                f(R.id.isrv_chamber, InterpersonalSearchResultView.class).setChamberData(joinedChamberLstDTOList);

                // 判断是否展示空数据UI
                if (!isFriendNotNull && !isChamberNotNull && !isEnterpriseNotNull) {
                    // The search empty view appears only when all three lists are empty; otherwise
                    // any earlier empty state is hidden.
                    showEmptyView();
                } else {
                    $(CommonHolderView.class).hide(2);
                }
            } else {
                // 直接展示空数据UI
                showEmptyView();
            }
        }
        return super.onBind(bindTag, sender, bindInfo, data, extra, isSuc);
    }

    /**
     * 监听点击历史数据事件
     */
    private final OnSearchHistoryListener mOnSearchHistoryListener = new OnSearchHistoryListener() {

        @Override
        public void onChooseHistoryDataListener(String content) {
            mSearchView.setContent(content);
        }

        @Override
        public void onClearHistoryDataListener() {
            clearSearchHistory();
        }
    };

    /**
     * 点击搜索按钮监听
     */
    private final OnSearchActionListener mOnSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String key) {
            // A blank keyboard search restores the history view; a non-blank one still goes
            // through the debounce, so it runs 800 ms later like typed text.
            if (TextUtils.isNull(key.trim())) {
                hideSearchData();
            } else {
                mPublishSubject.onNext(key);
            }
        }
    };

    /**
     * 搜索文字改变监听
     */
    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String value) {
            // Pushing an empty key replaces any key still waiting in the debounce, and the filter
            // then drops it. Example: typing ab and deleting both letters within 800 ms sends no
            // request.
            if (TextUtils.isNull(value.trim())) {
                hideSearchData();
                mPublishSubject.onNext("");
            } else {
                mPublishSubject.onNext(value);
            }
        }
    };

    private void showEmptyView() {
        $(CommonHolderView.class).show(2);
        // The generic empty state is given a search icon and message.
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_search_empty);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_search_empty);
    }

    private void initSubscribe() {
        mPublishSubject = PublishSubject.create();
        // debounce emits only the last key after 800 ms with no newer one; observeOn moves the
        // subscriber to the main thread because it changes views. An identical repeated key is not
        // filtered out, so it searches again.
        mPublishSubject.debounce(800, TimeUnit.MILLISECONDS)
                .filter(key -> !TextUtils.isNull(key.trim()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(key -> {
            // 显示加载中UI
            ($(CommonHolderView.class)).show(1);
            // 传入Name实现后台搜索并关联接口返回
            $(InterpersonalPresenter.class).getInterpersonal(null, key);
            // 添加搜索历史数据
            addSearchHistory(key);
            // 上传搜索名片行为
            $(ISearchProvider.class, new Object[]{"/net_vellarex_search/provider/SearchProvider"}).sendT015ClickLog(1, key);
        });
    }

    /**
     * 获取历史记录数据
     */
    private void initHistoryData() {
        String cacheValue = MMKVManager.get(CommonSearchHistoryKey.InterPersonal_Search_History, "");

        historyList = new Gson().fromJson(cacheValue, new TypeToken<List<String>>() {
        }.getType());
        // A null or empty result from Gson becomes a new ArrayList, so the later add, remove and
        // clear calls always have a list to edit.
        if (historyList == null || historyList.isEmpty()) {
            historyList = new ArrayList<>();
        }
        mSearchHistoryView.setHistoryData(historyList);
    }

    /**
     * 添加搜索历史数据
     *
     * @param inputSearch 输入内容
     */
    private void addSearchHistory(String inputSearch) {
        if (TextUtils.isNull(inputSearch)) {
            return;
        }

        // An existing entry moves to the front instead of repeating: with history [b, a],
        // searching a gives [a, b]. The list has no size cap here and is saved to MMKV on every
        // search.
        if (historyList.contains(inputSearch)) {
            historyList.remove(inputSearch);
        }
        historyList.add(0, inputSearch);
        MMKVManager.put(CommonSearchHistoryKey.InterPersonal_Search_History, JsonUtils.list2json(historyList));
        mSearchHistoryView.setHistoryData(historyList);
    }

    /**
     * 清空历史数据
     */
    private void clearSearchHistory() {
        // The same list object is emptied rather than replaced; the stored value becomes an empty
        // string, which initHistoryData then reads as no history.
        historyList.clear();
        MMKVManager.put(CommonSearchHistoryKey.InterPersonal_Search_History, "");
        mSearchHistoryView.setHistoryData(null);
    }

    /**
     * 隐藏搜索结果数据UI并显示默认历史记录UI
     */
    private void hideSearchData() {
        // Undoes what onBind shows: all result sections hidden, the type view and history back,
        // and the empty state removed.
        $(R.id.isrv_friend).visible(false);
        $(R.id.isrv_chamber).visible(false);
        $(R.id.isrv_enterprise).visible(false);
        $(R.id.istv).visible(true);

        mSearchHistoryView.setVisibility(View.VISIBLE);

        $(CommonHolderView.class).hide(2);
    }
}
