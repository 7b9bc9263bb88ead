/*
 * Friend picker for @ mentions in a post. mChooseFriendList holds the picks across all pages. It
 * starts from the intent's list, grows and shrinks as rows are tapped, is replaced by what the
 * search page returns, and goes back with RESULT_OK from onBack, whether the confirm button or the
 * back key ends the page. Friends load 20 at a time and only through load more, and each loaded
 * friend shows as checked when it is among the picks.
 */
package net.vellarex.club.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commondynamic.bean.DynamicOrganizationInfo;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.widget.DynamicFriendView;

/**
 * 发动态 @好友：the friends are listed page by page, up to thirty are picked (the picks passed in
 * come checked) or found through the friend search; leaving returns the picks with RESULT_OK.
 */
public class DynamicFriendActivity extends BaseActivity<CommonHolder> {
    /**
     * Request code of the search page, checked in onActivityResult.
     */
    private static final int Request_Code_Search = 2063;
    /**
     * At most this many friends can be picked.
     */
    private final int mMaxFriendCount = 30;
    /**
     * Friends per page; a page this full keeps load more on.
     */
    private final int mPageSize = 20;
    // 1.查询全部的
    private final int mType = 1;
    /**
     * 1-based page of the latest request.
     */
    private int mPage = 1;
    /**
     * Always an ArrayList, created here or as a new list in initData and onActivityResult, so the
     * cast to Serializable in onBack holds.
     */
    private List<CommonFriendInfo> mChooseFriendList = new ArrayList<>();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dynamic_activity_friend;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_friend)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(DynamicFriendView.class);
        // Pull to refresh is off and the list grows only by load more, which is why onBind appends
        // every page.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            List<CommonFriendInfo> list = (List<CommonFriendInfo>) intent.getSerializableExtra(DynamicIntent.Dynamic_Choose_Friend_Data);
            // A new list is made so that adding and removing picks works on this page's own list,
            // whatever list the intent gave.
            if (list != null) mChooseFriendList = new ArrayList<>(list);
        }
        getFriendList();
    }

    @Override
    public void initEvent() {
        $(R.id.tv_search).listener(this);
        $(R.id.tv_confirm).listener(this);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    private void getFriendList() {
        $(DynamicPresenter.class).getDynamicFriendList(mPage, mPageSize, mType, "", "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_search == id) {
            // The search page gets the current picks, and its answer comes back through
            // onActivityResult.
            DynamicRouteUtil.goDynamicSearchFriendActivity(this, mChooseFriendList, Request_Code_Search);
        } else if (R.id.tv_confirm == id) {
            onBack();
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int adapterType, View view, Object adapter, View listView) {
        super.onClickItemView(position, itemData, adapterType, view, adapter, listView);
        if (itemData instanceof CommonFriendInfo) {
            CommonFriendInfo friendInfo = (CommonFriendInfo) itemData;
            boolean isSelect = friendInfo.isSelect();
            // A pick checks the limit first: with 30 picked, a 31st tap shows a toast and changes
            // nothing. Unpicking is always allowed.
            if (!isSelect) {
                if (mChooseFriendList.size() >= mMaxFriendCount) {
                    ToastUtils.showToast(ResUtils.getString(R.string.dynamic_choose_friend_tips));
                    return;
                }
                mChooseFriendList.add(friendInfo);
            } else {
                // Removal and contains rely on CommonFriendInfo's equals to match a row with a
                // pick that may be a different object, such as one from the search page.
                mChooseFriendList.remove(friendInfo);
            }
            // The row's flag flips only after the limit test, which keeps it in step with
            // mChooseFriendList.
            friendInfo.setSelect(!isSelect);
            $(CommonAdapter.class).notifyItemChanged(position);
        }
    }

    @Override
    public boolean onBind(String apiUrl, Object paramObject, NetWorkBindInfo<?> bindInfo, Object result, Object extra, boolean isSuccess) {
        // The api is matched by its name as a string.
        if ("Get_Dynamic_Friend_List".equals(apiUrl)) {
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            List<CommonFriendInfo> list = result instanceof DynamicOrganizationInfo ? ((DynamicOrganizationInfo) result).getFriendVOList() : null;
            if (list != null && !list.isEmpty()) {
                for (CommonFriendInfo friendInfo : list) {
                    // Friends on a newly loaded page are checked if they were already picked, here
                    // or on the search page.
                    friendInfo.setSelect(mChooseFriendList.contains(friendInfo));
                }
                $(CommonAdapter.class).addItems(list);
            }
            // Load more stays on only after a full page: 20 friends keep it on, while 12 or none
            // turn it off.
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(list != null && list.size() >= mPageSize);
        }
        return super.onBind(apiUrl, paramObject, bindInfo, result, extra, isSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search returns its picks, which replace these and update the checks of the list.
        if (Request_Code_Search == requestCode && RESULT_OK == resultCode && data != null) {
            List<CommonFriendInfo> list = (List<CommonFriendInfo>) data.getSerializableExtra(DynamicIntent.Dynamic_Choose_Friend_Data);
            // A null list from the search clears all picks.
            mChooseFriendList = list == null ? new ArrayList<>() : new ArrayList<>(list);
            // Only rows that are already loaded are updated here; rows loaded later are checked in
            // onBind.
            for (Object item : $(CommonAdapter.class).getItems()) {
                if (item instanceof CommonFriendInfo) {
                    ((CommonFriendInfo) item).setSelect(mChooseFriendList.contains(item));
                }
            }
            // Any row may have changed, so the whole list is redrawn.
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // onBack sets the result and calls finish before super.onBackPressed runs, so the picks
        // are returned on the back key as well.
        onBack();
        super.onBackPressed();
    }

    private void onBack() {
        // The result carries the picks, and RESULT_OK is set even when nothing changed.
        Intent intent = new Intent();
        intent.putExtra(DynamicIntent.Dynamic_Choose_Friend_Data, (Serializable) mChooseFriendList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page moves on before the request, so the next page is the one fetched.
            mPage++;
            getFriendList();
        }
    };
}
