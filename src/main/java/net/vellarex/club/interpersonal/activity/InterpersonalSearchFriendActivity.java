/*
 * A friend search screen: text from the search box is pushed into a PublishSubject, debounced by
 * 800 ms and delivered on the main thread, where each non-blank query is passed to the presenter's
 * getSearchFriendList. onBind handles results under the Get_Search_Friend_List key, and
 * setSearchFriendEmpty fills the shared CommonAdapter either with the returned entries or with one
 * placeholder entry that renders as the empty row. The view type of each entry depends on whether
 * it carries a user object. The listeners emit into mPublishSubject, which exists only after
 * initData has called initSubscribe.
 */
package net.vellarex.club.interpersonal.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.widget.InterpersonalSearchFriendEmptyView;
import net.vellarex.club.interpersonal.widget.InterpersonalSearchFriendView;

/**
 * ClassName:InterpersonalSearchFriendActivity
 * Description:搜索好友
 */
public class InterpersonalSearchFriendActivity extends BaseActivity<CommonHolder> {

    private SearchView mSearchView;                 //搜索框
    /**
     * Created in initSubscribe and fed by both listeners; it stays null until then.
     */
    private PublishSubject<String> mPublishSubject;

    private final OnSearchActionListener mOnSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String words) {
            // A blank search action clears the list at once and emits nothing, so the debounced
            // observer is not involved.
            if (TextUtils.isNull(words.trim())) {
                $(CommonAdapter.class).clear();
            } else {
                mPublishSubject.onNext(words);
            }
        }
    };

    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String words) {
            if (TextUtils.isNull(words.trim())) {
                $(CommonAdapter.class).clear();
                // Emitting "" replaces any query still waiting in the debounce window, so a query
                // typed just before the box was cleared never fires; the observer then drops the
                // blank value.
                mPublishSubject.onNext("");
            } else {
                mPublishSubject.onNext(words);
            }
        }
    };

    private final OnGetItemViewTypeListener onGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            if (data instanceof InterpersonalUserFriendInfo) {
                // Entries without a user object are the placeholder built in setSearchFriendEmpty
                // and use the No_Data layout.
                if (((InterpersonalUserFriendInfo) data).getWxUserVO() != null) {
                    return InterpersonalUserFriendInfo.Item_Type;
                } else {
                    return InterpersonalUserFriendInfo.No_Data;
                }
            }
            // No layout is registered for -1; only InterpersonalUserFriendInfo entries are
            // expected in this list.
            return -1;
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.interpersonal_activity_search_friend;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        mSearchView = f(R.id.sv, SearchView.class);
        mSearchView.setHint(ResUtils.getString(R.string.interpersonal_input_phone_number));
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class)).addItemDecoration(new RecyclerViewDivider(this, 0, 1, ResUtils.getColor(R.color.gray_F6F6F6)));
        // Maps each view type returned by the listener to its row widget: user rows and the
        // empty-result row.
        $(CommonAdapter.class)
                .layout(InterpersonalSearchFriendView.class, InterpersonalUserFriendInfo.Item_Type)
                .layout(InterpersonalSearchFriendEmptyView.class, InterpersonalUserFriendInfo.No_Data)
                .setOnGetItemViewTypeListener(onGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        initSubscribe();
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        mSearchView.setOnSearchActionListener(mOnSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
    }

    @Override
    public void onClickItemView(int type, Object tag, int viewId, View view, Object data, View listView) {
        super.onClickItemView(type, tag, viewId, view, data, listView);
        // Only a user row (Item_Type) navigates; the placeholder row has no user object to open.
        if (tag instanceof InterpersonalUserFriendInfo && InterpersonalUserFriendInfo.Item_Type == viewId) {
            InterpersonalUserInfo interpolationFriendInfo = ((InterpersonalUserFriendInfo) tag).getWxUserVO();
            if (interpolationFriendInfo != null) {
                String friendUserId = interpolationFriendInfo.getUserId();
                if (!TextUtils.isNull(friendUserId)) {
                    MyRouteUtils.goMy(this, friendUserId);
                }
            }
        }
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Get_Search_Friend_List".equals(key)){
            if (data instanceof List) {
                // The list is cast without checking its element type.
                setSearchFriendEmpty((List<InterpersonalUserFriendInfo>) data, isSuccess);
            } else {
                // Data that is not a list is treated like an empty result, so the placeholder row
                // is shown.
                setSearchFriendEmpty(null, isSuccess);
            }
        }
        return super.onBind(key, sender, bindInfo, data, extra, isSuccess);
    }

    public void setSearchFriendEmpty(List<InterpersonalUserFriendInfo> friendInfos, boolean isSuccess) {
        String content = mSearchView.getContent();
        // Checks the box's current content rather than the query that was sent, so a result
        // arriving after the box was emptied is discarded and the list stays clear.
        if (TextUtils.isNull(content)) {
            $(CommonAdapter.class).clear();
        } else {
            // A failed request, a null list or an empty list all give the same output. For
            // example, a query with zero matches produces one InterpersonalUserFriendInfo with a
            // null user, and that entry maps to the No_Data view.
            if (!isSuccess || friendInfos == null || friendInfos.isEmpty()) {
                $(CommonAdapter.class).setItems(new InterpersonalUserFriendInfo());
            } else {
                $(CommonAdapter.class).setItems(friendInfos);
            }
        }
    }

    private void initSubscribe() {
        mPublishSubject = PublishSubject.create();
        // Debounce keeps only the last value after 800 ms of quiet. Typing "1", "13", "138" in
        // quick succession sends one request for "138". Debounce emits on a background scheduler,
        // so observeOn moves the work to the main thread before the UI is touched.
        mPublishSubject.debounce(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String s) {
                // Drops the blank value that mTextChangeListener emits to cancel a pending query.
                if (TextUtils.isNull(s.trim())) return;
                searchFriends(s);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void searchFriends(String words) {
        $(InterpersonalPresenter.class).getSearchFriendList(words);
    }
}
