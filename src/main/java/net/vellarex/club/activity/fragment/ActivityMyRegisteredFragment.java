/*
 * Lists the activities the user has registered for, filtered by a status tab, on top of the paging
 * and tab state of ActivityMyListFragment. getList sends the selected tab's type, the current page
 * and the page size to ActivityPresenter. The reply arrives in onBind under
 * "Get_Activity_Registered_List", which stores the page count, fills the adapter and finishes the
 * refresh layout. Tapping a row opens that activity's detail page. getTopJson supplies the tab
 * definitions.
 */
package net.vellarex.club.activity.fragment;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityMyRegisteredView;
import net.vellarex.club.commonactivity.bean.ActivityInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonscommon.bean.CommonActivityInfo;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;

public class ActivityMyRegisteredFragment extends ActivityMyListFragment {
    private final String mTopJson = "[{\"type\":\"1\",\"name\":\"全部\"},{\"type\":\"2\",\"name\":\"审核中\"},{\"type\":\"3\",\"name\":\"被驳回\"},{\"type\":\"4\",\"name\":\"审核通过\"},{\"type\":\"5\",\"name\":\"已结束\"}]";

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class).layout(ActivityMyRegisteredView.class);
    }

    @Override
    public void getList() {
        // The type defaults to "1", the first tab in getTopJson, when the tab list is null or
        // empty, so a request can still be sent.
        String type = "1";
        if (mTopList != null && !mTopList.isEmpty()) {
            type = mTopList.get(mTopPosition).getType();
        }
        $(ActivityPresenter.class).getActivityRegisteredListOld(type, mCurrentPage, mPageSize);
    }


    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // The base handling runs first; the navigation below adds to it rather than replacing it.
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        // Only CommonActivityInfo rows open a detail page.
        if (item instanceof CommonActivityInfo) {
            CommonActivityInfo info = (CommonActivityInfo) item;
            String activityId = info.getActivityId();
            // Rows with an empty or null activity id are ignored instead of being routed with no
            // id.
            if (TextUtils.isEmpty(activityId)) return;
            // The activity type decides the flag passed to the detail route, so the same tap can
            // lead to either form of detail page.
            boolean isNewActivity = ChamberActivityUtils.isNewActivity(info.getActivityType());
            ActivityRouteUtil.goActivityDetailsActivity(getActivity(), activityId, isNewActivity);
        }
    }

    @Override
    public boolean onBind(String label, Object bind, NetWorkBindInfo<?> bindInfo, Object info, Object extraInfo, boolean success) {
        if ("Get_Activity_Registered_List".equals(label)) {
            if (info instanceof ActivityInfo) {
                // Holder state 3 is the content state; setEmptyView is called afterwards and
                // decides whether an empty state is needed.
                $(CommonHolderView.class).show(3);
                ActivityInfo getInfo = (ActivityInfo) info;
                mTotalPages = getInfo.getTotalPages();
                List<CommonActivityInfo> list = getInfo.getList();
                if (list == null) list = new ArrayList<>();
                // A short page ends paging: 7 rows with mPageSize 20 gives noMoreData true, and a
                // null list counts as 0 rows. Whether this is page 1 is passed to both putItems
                // and finish.
                boolean isFirstPage = mCurrentPage == 1;
                boolean noMoreData = list.size() < mPageSize;
                $(CommonAdapter.class).putItems(isFirstPage, list);
                f(R.id.arl, RefreshLayout2.class).finish(isFirstPage, true, noMoreData);
            }
            // This runs for every response with this label, including ones whose info is not an
            // ActivityInfo.
            setEmptyView();
        }
        // Every label, handled here or not, still reaches the base class.
        return super.onBind(label, bind, bindInfo, info, extraInfo, success);
    }

    @Override
    protected String getTopJson() {
        // Defines five tabs with types "1" to "5" and their display names; getList sends the type
        // of the selected tab.
        return "[{\"type\":\"1\",\"name\":\"全部\"},{\"type\":\"2\",\"name\":\"审核中\"},{\"type\":\"3\",\"name\":\"被驳回\"},{\"type\":\"4\",\"name\":\"审核通过\"},{\"type\":\"5\",\"name\":\"已结束\"}]";
    }
}
