/*
 * Shows a paged, load-more-only list of activities for one classification id. initData reads
 * Classify_ID from the arguments and requests page 1. Each load-more gesture increments mPage and
 * requests the next page. onBind handles the "Activity_Live_Classify" response: it replaces the
 * list for page 1 or appends for later pages, keeps load-more on only while a full page arrives,
 * and switches the holder view between states 2 and 3. Tapping an item opens that activity's
 * details.
 */
package net.vellarex.club.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivitySkinUtils;
import net.vellarex.club.activity.widget.ActivityLiveclassifyItemView;
import net.vellarex.club.commonactivity.bean.ActivityApplyCoverListInfo;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;

/**
 * 直播子分类页
 */
public class ActivityLiveClassifyFragment extends BaseFragment<CommonHolder> {
    /**
     * Pages are counted from 1; onBind compares mPage with this to tell the first page from later
     * ones.
     */
    private static final int First_Page_Index = 1;
    /**
     * Both the request size and the threshold in onBind: a page with fewer records than this turns
     * load-more off.
     */
    private static final int Page_Size = 10;

    /**
     * mPage only ever increases, in the load-more listener; nothing here rolls it back when a
     * request fails.
     */
    private int mPage = First_Page_Index;
    private String mClassifyId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        ActivitySkinUtils.setSKinPattern(this, 0);
        return R.layout.activity_fragment_live_classify;
    }

    @Override
    public void initLayout() {
        $(R.id.arl_root)
                .enableRefresh(false)
                .enableLoadMore(true);
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ActivityLiveclassifyItemView.class);
        // Holder state 2 uses the empty layout; initData shows state 1 before the first request,
        // and onBind picks 2 for an empty first page and 3 otherwise.
        $(CommonHolderView.class).setLayout(2, R.layout.activity_layout_holder_empty);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.rv).listener(this);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mLoadMoreListener);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, mClassifyId stays null and the request is sent with a null
            // classification id.
            mClassifyId = bundle.getString(ActivityIntents.Classify_ID);
        }
        $(CommonHolderView.class).show(1);
        $(ActivityPresenter.class).activityClassifyList(mPage, Page_Size, mClassifyId);
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View viewClick, Object adapter, View listView) {
        if (itemData instanceof ActivityApplyCoverListInfo) {
            ActivityApplyCoverListInfo applyCoverInfo = (ActivityApplyCoverListInfo) itemData;
            // The item's activity type decides, through ChamberActivityUtils, which kind of
            // details screen the route opens.
            ActivityRouteUtil.goActivityDetailsActivity(getActivity(), applyCoverInfo.getId(), ChamberActivityUtils.isNewActivity(applyCoverInfo.getActivityType()));
        }
    }

    private final OnLoadMoreListener mLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page is advanced before the request, so when the response arrives onBind sees a
            // page number above 1 and appends instead of replacing.
            mPage++;
            $(ActivityPresenter.class).activityClassifyList(mPage, Page_Size, mClassifyId);
        }
    };

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> info, Object response, Object statue, boolean success) {
        if ("Activity_Live_Classify".equals(action)) {
            // Load-more is finished first for every response of this action, whatever the result.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            // A response that is not an ActivityPageDataInfo is handled the same way as an empty
            // record list.
            ActivityPageDataInfo pageDataInfo = response instanceof ActivityPageDataInfo ? (ActivityPageDataInfo) response : null;
            List<?> datas = pageDataInfo == null ? null : pageDataInfo.getRecords();
            boolean  isUpdate = datas != null && !datas.isEmpty();
            boolean  isMine = mPage == First_Page_Index;
            if (isUpdate) {
                // isMine is passed as the first argument, so the adapter is told whether this
                // batch is the first page.
                $(CommonAdapter.class).putItems(isMine, datas);
                // With Page_Size 10, a batch of 10 records keeps load-more on; a batch of 7 turns
                // it off.
                $(R.id.arl_root).enableLoadMore(datas.size() >= Page_Size);
                $(CommonHolderView.class).show(3);
            } else {
                // An empty first page clears any old items and shows the empty state.
                if (isMine) {
                    $(CommonAdapter.class).clear();
                    $(CommonHolderView.class).show(2);
                } else {
                    // An empty later page ends paging: load-more is disabled, the over state is
                    // set, and the list stays visible.
                    $(R.id.arl_root).enableLoadMore(false);
                    f(R.id.arl_root, AppRefreshLayout.class).setOverState(true);
                    $(CommonHolderView.class).show(3);
                }
            }
        }

        // Every action, including the one handled above, is still passed to the base class.
        return super.onBind(action, sender, info, response, statue, success);
    }
}
