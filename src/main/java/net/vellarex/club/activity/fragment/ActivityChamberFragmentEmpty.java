/*
 * Shows a paged list of activities with a tappable header and a "more" footer. initLayout attaches
 * the quick adapter, its item view, the header and the footer. initEvent wires the header title to
 * send an activity event and the footer to request the next page, and initData resets to page 1
 * and requests it. onBind replaces the items for page 1 and appends them for later pages, removing
 * the footer once paging has moved on or a page is short.
 */
package net.vellarex.club.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityChamberEmptyItemView;
import net.vellarex.club.commonactivity.bean.ActivityChamberEmptyListInfo;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.EventManagerUtils;

public class ActivityChamberFragmentEmpty extends BaseFragment<CommonHolder> {

    public static final String TAG = "ActivityChamberFragmentEmpty";

    /**
     * Page most recently requested; onBind reads it to choose between replacing and appending.
     */
    private int mPage;

    /**
     * Inflated in initLayout; initEvent dereferences them, so initLayout must run first.
     */
    private View mHeadView,mFootView;

    private ActivityChamberEmptyListInfo mItemInfo;

    private String mCkey = "";

    @Override
    public void onClick(View v) {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_fragment_chamber_empty;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).listener(this).linearManager(true).adapter($(CommonQuickAdapter.class));
        $(CommonQuickAdapter.class).layout(ActivityChamberEmptyItemView.class);

        mHeadView = View.inflate(getActivity(), R.layout.activity_include_chamber_empty_top,null);
        mFootView = View.inflate(getActivity(), R.layout.activity_include_view_more,null);
        $(CommonQuickAdapter.class).addHeaderView(mHeadView);
        $(CommonQuickAdapter.class).addFooterView(mFootView);
    }

    @Override
    public void initEvent() {
        $(CommonQuickAdapter.class).setOnItemListeners();

        // Only the title view in the header is clickable; it sends the activity event with true.
        mHeadView.findViewById(R.id.iv_title).setOnClickListener((v)->{
            EventManagerUtils.sendActivity(getActivity(),true);
        });
        mFootView.setOnClickListener((v)->{
            // The pre-increment requests the next page, for example page 1 → page 2; when that
            // page returns, onBind drops the footer because mPage > 1.
            $(ActivityPresenter.class).getChamberEmptyActivityInfo(true,++mPage);
        });
    }

    @Override
    public void initData() {
        // Resetting to 1 makes the response replace the list rather than append to it.
        mPage = 1;
        $(ActivityPresenter.class).getChamberEmptyActivityInfo(true,mPage);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Taps on any item that is not ActivityChamberEmptyListInfo are ignored.
        if (item instanceof ActivityChamberEmptyListInfo) {
            mItemInfo = (ActivityChamberEmptyListInfo) item;
            ActivityRouteUtil.goActivityDetailsActivity(getActivity(),mItemInfo.getId(), ChamberActivityUtils.isNewActivity(mItemInfo.getActivityType()));

        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
    }

    @Override
    public boolean onBind(String flag, Object bind, NetWorkBindInfo<?> tag, Object data, Object response, boolean isSuccess) {
        LogUtils.d("onBind type","  " + flag);
        // The result is matched by flag and payload type rather than by isSuccess, so a response
        // that is not a page is skipped.
        if (flag.equals("Get_Activity_Chamber_Empty") && data instanceof ActivityPageDataInfo) {
            ActivityPageDataInfo<ActivityChamberEmptyListInfo> info = (ActivityPageDataInfo<ActivityChamberEmptyListInfo>) data;
            List<ActivityChamberEmptyListInfo> infos = info.getRecords();
            // Example: page 1 with 3 records removes the footer because 3 < 5; page 1 with 5
            // records keeps it; any later page removes it.
            if(mPage > 1 || infos.size() < 5){
                $(CommonQuickAdapter.class).removeAllFooterView();
            }
            if(mPage == 1){
                $(CommonQuickAdapter.class).setItems(infos);
            }else{
                $(CommonQuickAdapter.class).addItems(infos);
            }
        }
        // Always delegates to super and returns its result.
        return super.onBind(flag, bind, tag, data, response, isSuccess);
    }
}
