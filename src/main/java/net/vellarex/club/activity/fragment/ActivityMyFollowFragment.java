/*
 * Lists the activities the user has favorited, filtered by the status row inherited from
 * ActivityMyListFragment, and lets the user remove a favorite. getList requests a page for the
 * selected filter type. onBind either replaces or appends rows from the response and ends the
 * refresh. Tapping the follow icon or text posts a follow request and, when it succeeds, removes
 * the tapped row. mPosition links that click to the later response.
 */
package net.vellarex.club.activity.fragment;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityFollowRequest;
import net.vellarex.club.commonscommon.bean.CommonActivityInfo;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;

/**
 * Description : 我的收藏
 */
public class ActivityMyFollowFragment extends ActivityMyListFragment {

    /**
     * Row index of the last follow-button click; the "Post_Follow_Activity" branch of onBind
     * removes this row on success.
     */
    private int mPosition;

    @Override
    public void initEvent() {
        super.initEvent();
        // These child ids must be registered for their taps to reach onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_follow, R.id.tv_follow);
    }

    @Override
    public void getList() {
        // "-1" matches the first entry of the default filter JSON and is used when no filter list
        // has been loaded.
        String type = "-1";
        if (mTopList != null && !mTopList.isEmpty()) {
            type = mTopList.get(mTopPosition).getType();
        }
        $(ActivityPresenter.class).getActivityFollowList(type, mCurrentPage, mPageSize);
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, view, adapter, listView);
        if (data instanceof CommonActivityInfo) {
            CommonActivityInfo activityInfo = (CommonActivityInfo) data;
            String activityId = activityInfo.getId();
            // Rows without an id open nothing.
            if (TextUtils.isEmpty(activityId)) {
                return;
            }
            boolean isNew = ChamberActivityUtils.isNewActivity(activityInfo.getActivityType());
            //跳转详情
            ActivityRouteUtil.goActivityDetailsActivity(getActivity(), activityId, isNew);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, view, adapter, listView);
        int viewId = view.getId();
        if ((R.id.iv_follow == viewId || R.id.tv_follow == viewId)
                && data instanceof CommonActivityInfo) {
            // The index is saved before the id check, but a request is posted only for a non-empty
            // id.
            mPosition = position;
            String activityId = ((CommonActivityInfo) data).getId();
            if (TextUtils.isEmpty(activityId)) {
                return;
            }
            // The loading indicator stays up until onBind receives "Post_Follow_Activity", whether
            // the request succeeded or failed.
            $(LoadingProxy.class).show(true);
            ActivityFollowRequest request = new ActivityFollowRequest();
            // Status "2" and type "3" are sent as fixed values, with the activity id as the
            // target.
            request.setStatus("2");
            request.setTarId(activityId);
            request.setType("3");
            $(ActivityPresenter.class).postFollowActivity(request);
        }
    }

    @Override
    public boolean onBind(String viewKey, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object response, boolean isSuccess) {
        if ("Get_Activity_Follow_List".equals(viewKey)) {
            if (result instanceof ActivityInfo) {
                $(CommonHolderView.class).show(3);
                ActivityInfo info = (ActivityInfo) result;
                mTotalPages = info.getTotalPages();
                List<CommonActivityInfo> tag = info.getList();
                if (tag == null) {
                    tag = new ArrayList<>();
                }
                // Page 1 replaces the list and later pages append. With mPageSize 10, a page of 7
                // rows sets noMore; a full page of 10 allows another load, which may come back
                // empty.
                boolean isCover = mCurrentPage == 1 ? true : false;
                boolean noMore = tag.size() < mPageSize ? true : false;
                $(CommonAdapter.class).putItems(isCover, tag);
                //结束刷新
                f(R.id.arl, RefreshLayout2.class).finish(isCover, true, noMore);
            }
            // Runs even when the result is not an ActivityInfo, so a failed first load shows the
            // empty view.
            setEmptyView();
        } else if ("Post_Follow_Activity".equals(viewKey)) {
            $(LoadingProxy.class).close();
            if (isSuccess) {
                // On failure the row stays in the list.
                $(CommonAdapter.class).removeItem(mPosition);
            }
            setEmptyView();
        }
        // Every result is also passed on to the base class, whose return value is used.
        return super.onBind(viewKey, bind, netWorkBindInfo, result, response, isSuccess);
    }


}
