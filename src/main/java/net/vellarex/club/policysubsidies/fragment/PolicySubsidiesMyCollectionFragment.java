/*
 * Shows the user's collected policies as a paged list with pull-to-refresh, load-more, tap-to-open
 * details, and an edit mode for deleting one entry or clearing all of them. Each request goes
 * through the presenter, and its result comes back by tag in onBind, which advances the page
 * counter, turns load-more on or off and switches the holder view to the empty state when needed.
 * Edit mode lives in a static EditModel flag on the item view that every row shares, so
 * switchModel flips it and redraws the adapter. Single delete keeps the tapped item in a field so
 * the dialog callback and the later result can both reach it.
 */
package net.vellarex.club.policysubsidies.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesMyCollectionInfo;
import net.vellarex.club.commonpolicysubsidies.event.PolicySubsidiesEvent;
import net.vellarex.club.commonpolicysubsidies.presenter.PolicySubsidiesPresenter;
import net.vellarex.club.commonpolicysubsidies.reqeust.PolicySubsidiesDetailCollectRequest;
import net.vellarex.club.commonpolicysubsidies.utils.PolicySubsidiesRountUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.utils.PolicySubsidiesLogUtils;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesCollectionItemView;

import org.greenrobot.eventbus.Subscribe;

public class PolicySubsidiesMyCollectionFragment extends BaseFragment<CommonHolder> {

    /**
     * Next page to request: reset to 1 on refresh, delete-to-empty or clear, and incremented only
     * after a non-empty page arrives, so a load-more after a failed or empty reply asks for the
     * same page again.
     */
    private Integer mPageNum = 1;
    /**
     * A page returned with fewer rows than this is taken as the last one and disables load-more.
     */
    private Integer mPageSize = 10;
    private AppRefreshLayout mArl;
    /**
     * Reused list that holds exactly one policy id per delete request; it is cleared before each
     * use.
     */
    private List<String> mIds = new ArrayList<>();
    /**
     * Row whose delete icon was tapped last; read when the dialog is confirmed and again when the
     * result arrives, so a second tap before the reply replaces it.
     */
    private PolicySubsidiesMyCollectionInfo.MyCollectionItemInfo mCollectionItemInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.policysubsidies_fragment_my_collection;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(PolicySubsidiesCollectionItemView.class);
        // The flag is static, so it is reset here, otherwise a value left by an earlier instance
        // would start rows in edit mode.
        PolicySubsidiesCollectionItemView.EditModel = false;
        mArl = f(R.id.arl_root, AppRefreshLayout.class);
    }

    @Override
    public void initData() {
        // mPageNum starts at 1, so this first request fills the list from the start.
        $(CommonHolderView.class).show(1);
        $(PolicySubsidiesPresenter.class).myCollectList(mPageNum, mPageSize);
        PolicySubsidiesLogUtils.sendPolicySubsidiesMyCollectionFragmentEnterPageLog(getActivity());
    }

    @Override
    public void initEvent() {
        mArl.setOnLoadMoreListener(mOnLoadMoreListener);
        mArl.setOnRefreshListener(mRefreshListener);
        $(R.id.iv_edit).listener(this);
        $(R.id.iv_empty).listener(this);
        $(R.id.iv_complete).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
        // Only taps on iv_delete are sent to onClickItemChildView; other taps on the row go to
        // onClickItemView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, childView, adapter, listView);
        if (item instanceof PolicySubsidiesMyCollectionInfo.MyCollectionItemInfo) {
            PolicySubsidiesRountUtils.goPolicySubsidiesDetailsActivity(getContext(), ((PolicySubsidiesMyCollectionInfo.MyCollectionItemInfo) item).getPolicyId());
            PolicySubsidiesLogUtils.sendT022ClickLog("3");
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, childView, adapter, listView);
        int viewId = childView.getId();
        //删除收藏
        if (R.id.iv_delete == viewId) {
            // Kept for mDeleteDialogListener and for removing the row in onBind.
            mCollectionItemInfo = (PolicySubsidiesMyCollectionInfo.MyCollectionItemInfo) item;
            DialogUtils.show(getContext(), ResUtils.getString(R.string.common_policy_subsidies_delete_tips), mDeleteDialogListener,
                    null, R.string.cancel, R.string.confirm);
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Reloads from page 1; onBind clears the old rows because mPageNum is 1.
        if (event.isIt(PolicySubsidiesEvent.Policy_Subsidies_Refresh_Collection)) {
            mPageNum = 1;
            $(PolicySubsidiesPresenter.class).myCollectList(mPageNum, mPageSize);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        //编辑(管理)
        if (R.id.iv_edit == id) {
            // Edit and complete both call the same toggle, which flips the current value rather
            // than setting a fixed one.
            switchModel();
        }
        //清空
        else if (R.id.iv_empty == id) {
            DialogUtils.show(getContext(), ResUtils.getString(R.string.common_policy_subsidies_clear_tips), mClearDialogListener,
                    null, R.string.cancel, R.string.confirm);
        }
        //完成
        else if (R.id.iv_complete == id) {
            switchModel();
        }
    }

    /**
     * 编辑模式切换
     */
    private void switchModel() {
        PolicySubsidiesCollectionItemView.EditModel = !PolicySubsidiesCollectionItemView.EditModel;
        // Only the header controls change here; rows pick up the new flag when
        // notifyDataSetChanged redraws them.
        $(R.id.iv_empty).visible(PolicySubsidiesCollectionItemView.EditModel);
        $(R.id.iv_delete).visible(PolicySubsidiesCollectionItemView.EditModel);
        $(R.id.iv_complete).visible(PolicySubsidiesCollectionItemView.EditModel);
        $(R.id.iv_edit).visible(!PolicySubsidiesCollectionItemView.EditModel);
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    private final CustomBaseDialogListener mClearDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object result) {

        }

        @Override
        public void onRight(Object result) {
            $(LoadingProxy.class).show(false);
            // The result comes back under the Clear_Collect tag, where the loading view is closed.
            $(PolicySubsidiesPresenter.class).clearCollect();
        }
    };

    private final CustomBaseDialogListener mDeleteDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object result) {

        }

        @Override
        public void onRight(Object result) {
            // The delete is sent as a collect request with Status_freeze for the one stored id,
            // and its result arrives under the Policy_Subsidies_Detail_Collect tag.
            mIds.clear();
            mIds.add(mCollectionItemInfo.getPolicyId());
            $(LoadingProxy.class).show(false);
            PolicySubsidiesDetailCollectRequest r = new PolicySubsidiesDetailCollectRequest(PolicySubsidiesDetailCollectRequest.Status_freeze,
                    UserInfoManager.getId(), mIds);
            $(PolicySubsidiesPresenter.class).policySubsidiesDetailCollect(r);
        }
    };

    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // mPageNum already points past the last page received, so this fetches the next one.
            $(PolicySubsidiesPresenter.class).myCollectList(mPageNum, mPageSize);
        }
    };

    private OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPageNum = 1;
            $(PolicySubsidiesPresenter.class).myCollectList(mPageNum, mPageSize);
        }
    };

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Query_My_Collect_List".equals(tag)) {
            //数据展示
            if (data instanceof PolicySubsidiesMyCollectionInfo){
                // Both indicators are finished because either refresh or load-more may have
                // started the request.
                mArl.finishRefresh();
                mArl.finishLoadMore();
                // The first page replaces the list: load-more is turned back on, since an earlier
                // short page may have turned it off, and old rows are dropped.
                if (mPageNum == 1){
                    mArl.setEnableLoadMore(true);
                    $(CommonAdapter.class).clear();
                }
                PolicySubsidiesMyCollectionInfo info = (PolicySubsidiesMyCollectionInfo) data;
                // An empty page ends paging, and only an empty first page shows the empty view, so
                // rows already loaded stay.
                if (info.getList() == null || info.getList().size() == 0){
                    mArl.setEnableLoadMore(false);
                    if (mPageNum == 1){
                        setEmptyStatus();
                    }
                }else {
                    if (mPageNum == 1){
                        $(CommonHolderView.class).show(3);
                    }
                    // Example with size 10: page 1 returns 10 rows, mPageNum becomes 2 and
                    // load-more stays on; page 2 returns 4 rows, mPageNum becomes 3, and since 4
                    // is less than 10, load-more is turned off.
                    mPageNum++;
                    if (info.getList().size() < mPageSize){
                        mArl.setEnableLoadMore(false);
                    }
                    $(CommonAdapter.class).addItems(info.getList());
                }
            }else {
                mArl.finishRefresh();
                mArl.finishLoadMore();
                // A response that is not a collection info object shows the empty view only when
                // no rows are loaded.
                if ($(CommonAdapter.class).getItemCount() == 0){
                    setEmptyStatus();
                }
            }
        }
        //取消收藏
        else if ("Policy_Subsidies_Detail_Collect".equals(tag)){
            $(LoadingProxy.class).close();
            if (isSuccess){
                // The row is removed only on success; removing the last row resets paging, flips
                // the mode back from edit and shows the empty view.
                $(CommonAdapter.class).removeItem(mCollectionItemInfo);
                if ($(CommonAdapter.class).getItemCount() == 0){
                    mPageNum = 1;
                    //切换回默认模式
                    switchModel();
                    //显示空数据
                    setEmptyStatus();
                }
            }
        }
        //清空数据
        else if ("Clear_Collect".equals(tag)){
            $(LoadingProxy.class).close();
            if (isSuccess){
                // On success all rows are dropped, the page counter is reset and edit mode is
                // flipped back before the empty view shows.
                $(CommonAdapter.class).clear();
                mPageNum = 1;
                //切换回默认模式
                switchModel();
                //显示空数据
                setEmptyStatus();
            }
        }
        // Every tag, handled or not, is also passed to the base class.
        return super.onBind(tag, sender, bindInfo, data, extra, isSuccess);
    }

    /**
     * 展示空数据
     */
    private void setEmptyStatus(){
        // The holder is switched to state 2 first, then each call on the returned holder styles
        // it: cl_empty gets a grey background and a 150 px top margin, and iv_load gets the empty
        // image.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).show(2)
                .$(2,R.id.cl_empty)
                .bgColor(ResUtils.getColor(R.color.black_F6F6F6));
        $(CommonHolderView.class).show(2)
                .$(2,R.id.cl_empty)
                .marginTopPx(150);
        $(CommonHolderView.class).show(2)
                .$(2,R.id.iv_load)
                .image(ResUtils.getDrawable(R.drawable.common_ic_search_empty_v2));
    }
}
