/*
 * Lets the user pick an activity to associate from a searchable, paged list of
 * PictureLiveReleasableActivityInfo items. The list is loaded through PictureLivePresenter for the
 * current user and the chamber key passed in the intent. initData ties the Get_Chamber_Activity
 * request to the adapter, the refresh layout and the holder view. Every load then goes through
 * mRefreshListener.refresh with the current search key, and onBind picks the holder state or the
 * no-more-data footer. Tapping an item returns it to the caller with RESULT_OK and closes the
 * screen.
 */
package net.vellarex.club.picturelive.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonpicturelive.bean.PictureLiveReleasableActivityInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.OnSearchClearListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveAssociatedItemView;
import net.vellarex.commonchamber.intent.ChamberIntents;

/**
 * 关联活动
 */
public class PictureLiveAssociatedActivity extends BaseActivity<CommonHolder> {
    /**
     * Current search keyword; empty means no filter, and it is sent with every request.
     */
    private String mKey = ""; //search key
    /**
     * True for a fresh load (first load, refresh or new search) and false for load-more; onBind
     * reads it when the reply arrives.
     */
    private boolean mReload;
    /**
     * Chamber key from the intent, or null when there is no intent.
     */
    private String mCKey;
    private SearchView mSearchView;
    private PictureLiveReleasableActivityInfo mItemInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.picturelive_activity_associated_activity;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        mSearchView = f(R.id.sv, SearchView.class);
        mSearchView.setHint(ResUtils.getString(R.string.common_activity_search_hint));
        mSearchView.setOnSearchActionListener(onSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
        $(R.id.arl_root).enableRefresh(true).enableLoadMore(true).loadState(true);
        $(R.id.rv).listener(this).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(PictureLiveAssociatedItemView.class);
        // Shows holder state 1 until the first reply arrives.
        updateLoading(1);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl_root).listener(mRefreshListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCKey = intent.getStringExtra(PictureLiveIntent.Chamber_CKey);
        }
        // Ties the Get_Chamber_Activity request to the CommonAdapter, the arl_root refresh layout
        // and the holder view, with retry enabled.
        $(PictureLivePresenter.class)
                .get("Get_Chamber_Activity")
                .bind(CommonAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);

        // The first load takes the same path as a pull-to-refresh.
        mRefreshListener.refresh(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
    }

        @Override
        public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
            if (any instanceof PictureLiveReleasableActivityInfo) {
                // The tapped item goes back to the caller under
                // ChamberIntents.Select_Chamber_Info; taps on other item types are ignored.
                mItemInfo = (PictureLiveReleasableActivityInfo) any;

                Intent intent = new Intent();
                intent.putExtra(ChamberIntents.Select_Chamber_Info, mItemInfo);
                setResult(Activity.RESULT_OK, intent);
                finish();
        }
    }

    @Override
    public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, any, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> info, Object result, Object response, boolean success) {
        LogUtils.d("onBind type", "  " + tag);
        // A fresh load with records shows holder state 3, and one without records shows the empty
        // view. A load-more with no records marks the list complete; for example, an empty third
        // page calls finishLoadMoreWithNoMoreData.
        if (tag.equals("Get_Chamber_Activity")) {
            if (result instanceof PageDataListInfo) {
                List<PictureLiveReleasableActivityInfo> records = ((PageDataListInfo<PictureLiveReleasableActivityInfo>) result).getRecords();
                if (mReload) {
                    if (records.size() > 0) {
                        updateLoading(3);
                    } else {
                        setEmpty();
                    }
                }

                if (records.size() == 0) {
                    if (mReload) {

                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                    }
                }
            }
        }
        return super.onBind(tag, request, info, result, response, success);
    }

    public void updateLoading(int keyValue) {
        $(CommonHolderView.class).show(keyValue);
    }

    /**
     * 刷新监听
     */

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean reload) {
            // The mode is stored before the request so onBind can read it when the reply comes
            // back.
            mReload = reload;
            $(PictureLivePresenter.class).getChamberActivity(reload, UserInfoManager.getId(), mCKey, mKey);

        }
    };


    /**
     * 搜索事件监听器
     */
    private final OnSearchActionListener onSearchActionListener = keyWordStr -> {
        // Blank or whitespace-only submissions are ignored, but a non-blank keyword is stored
        // untrimmed.
        if (TextUtils.isNull(keyWordStr.trim())) return;
        mKey = keyWordStr;
        mRefreshListener.refresh(true);
    };

    /**
     * Every text change, including clearing the field, replaces the key and starts a fresh load.
     */
    private final TextChangeListener mTextChangeListener = s -> {
        mKey = s;
        mRefreshListener.refresh(true);
    };

    private final OnSearchClearListener mOnSearchClearListener = () -> {
        mKey = "";
        mRefreshListener.refresh(true);

    };

    /**
     * Switches to holder state 2 and fills its image and tip text for a fresh load that returned
     * no records.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class)
                .$(2, R.id.iv_load)
                .image(R.drawable.common_ic_picture_live_empty_view);
        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(R.string.picture_live_associated_no_content);
    }

}
