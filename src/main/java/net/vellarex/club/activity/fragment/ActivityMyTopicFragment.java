/*
 * Lists the topics the user follows, page by page, and lets a topic be removed from its row with a
 * follow request. getList requests the follow list. onBind fills the adapter on
 * "Get_Activity_Topic_Follow_List", and on "Post_Follow_Activity" removes the row recorded in
 * mPosition if the request succeeded. Tapping a row opens the nested activity's detail page or,
 * after login, a special detail page. A type taken from the fragment arguments is handed to the
 * adapter before the base initData runs.
 */
package net.vellarex.club.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.servicelogin.listener.OnLoginCallback;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivityLogUtils;
import net.vellarex.club.activity.widget.ActivityTopicView;
import net.vellarex.club.commonactivity.bean.ActivityTopicInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityFollowRequest;
import net.vellarex.club.commonscommon.bean.CommonActivityTopicInfo;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonysh.fragment.CommonListFragment;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;

public class ActivityMyTopicFragment extends CommonListFragment {

    /**
     * The index of the row whose follow button was tapped last. onBind removes the row at this
     * index when the follow response succeeds, and only the latest tap is kept.
     */
    private int mPosition;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.activity_fragment_my_topic;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Load-more on the arl refresh layout is switched on after the base layout setup has run.
        f(R.id.arl, RefreshLayout2.class).setEnableLoadMore(true);
    }

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class).layout(ActivityTopicView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Registering ll_follow makes taps on it go to onClickItemChildView instead of being
        // handled as row clicks.
        $(CommonAdapter.class).addChildClickViewIds(R.id.ll_follow);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString(ActivityIntents.Type);
            // The adapter receives the type before super.initData runs, so it is already set when
            // the base loading begins.
            $(CommonAdapter.class).takeData(type);
        }
        super.initData();
    }

    @Override
    public void getList() {
        $(ActivityPresenter.class).getActivityTopicFollowList(mCurrentPage, mPageSize);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof CommonActivityTopicInfo) {
            CommonActivityTopicInfo info = (CommonActivityTopicInfo) item;
            String id = info.getYshSpecialId();
            if (TextUtils.isEmpty(id)) return;
            // Show type "1" routes through the nested activity and its own id. Any other value
            // goes through login to the special page using yshSpecialId. The empty-id check above
            // applies to both branches.
            if ("1".equals(info.getActivityShowType())) {

                CommonActivityTopicInfo.TopicActivityVODTO topicActivityVO = info.getTopicActivityVO();
                if (topicActivityVO == null) return;
                // The route uses the nested activity's id and proceeds only if it is present.
                if (TextUtils.isEmpty(topicActivityVO.getId())) return;
                boolean isNewActivity = ChamberActivityUtils.isNewActivity(topicActivityVO.getActivityType());
                ActivityRouteUtil.goActivityDetailsActivity(getActivity(), topicActivityVO.getId(), isNewActivity);
                return;
            }

            // The special page opens only inside onSuccess, and the captured id is the one read
            // when the row was tapped.
            LoginUtils.goLoginPage(getActivity(), new OnLoginCallback() {
                @Override
                public void onSuccess(boolean fromAuthLogin) {

                    SDEPRouteUtil.goSDEPSpecialDetailActivity(getActivity(), id);
                }
            });
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        int vId = itemView.getId();
        if (R.id.ll_follow == vId
                && item instanceof CommonActivityTopicInfo) {
            // The position is recorded before the id check, so it changes even when no request is
            // sent.
            mPosition = position;
            CommonActivityTopicInfo info = (CommonActivityTopicInfo) item;
            String yshSpecialId = info.getYshSpecialId();
            if (TextUtils.isEmpty(yshSpecialId)) return;

            // The loading overlay is closed in onBind when "Post_Follow_Activity" arrives, whether
            // the request succeeded or not.
            $(LoadingProxy.class).show(true);

            ActivityFollowRequest followRequest = new ActivityFollowRequest();
            // The request targets the topic's special id with status "2" and type "4".
            followRequest.setStatus("2");
            followRequest.setTarId(yshSpecialId);
            followRequest.setType("4");
            $(ActivityPresenter.class).postFollowActivity(followRequest);

            // The log text is picked from the current follow status: "1" selects common_unfollow,
            // and any other value, including null, selects common_follow.
            ActivityLogUtils.sendT273ClickLog(info.getId(),
                    ResUtils.getString("1".equals(info.getFollowStatus()) ? R.string.common_unfollow : R.string.common_follow));
        }
    }

    @Override
    public boolean onBind(String label, Object bind, NetWorkBindInfo<?> bindInfo, Object info, Object extraInfo, boolean success) {
        if ("Get_Activity_Topic_Follow_List".equals(label)) {
            if (info instanceof ActivityTopicInfo) {
                $(CommonHolderView.class).show(3);
                ActivityTopicInfo getInfo = (ActivityTopicInfo) info;
                mTotalPages = getInfo.getTotalPages();
                List<CommonActivityTopicInfo> list = getInfo.getList();
                if (list == null) list = new ArrayList<>();
                boolean isFirstPage = mCurrentPage == 1;
                // As in the registered list, a page with fewer rows than mPageSize, or a null
                // list, is passed to finish as noMoreData.
                boolean noMoreData = list.size() < mPageSize;
                $(CommonAdapter.class).putItems(isFirstPage, list);
                f(R.id.arl, RefreshLayout2.class).finish(isFirstPage, true, noMoreData);
            }
            setEmptyView();
        } else if ("Post_Follow_Activity".equals(label)) {
            $(LoadingProxy.class).close();
            if (success) {
                // On failure the rows stay as they were. In both cases the empty state is checked
                // again, so removing the last row shows it.
                $(CommonAdapter.class).removeItem(mPosition);
            }
            setEmptyView();
        }
        return super.onBind(label, bind, bindInfo, info, extraInfo, success);
    }

    /**
     * This only acts when the adapter has zero items, showing holder state 2 with the empty image.
     * Otherwise the state set earlier stays.
     */
    private void setEmptyView() {
        if ($(CommonAdapter.class).getItemCount() == 0) {
            $(CommonHolderView.class).show(2);
            $(CommonHolderView.class)
                    .$(2, R.id.iv_load)
                    .image(R.drawable.common_ic_empty_view);
        }
    }

}
