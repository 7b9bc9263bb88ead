/*
 * A simpler seat-number screen: a list of seat rows with the V2 header and a banner footer, where
 * load-more is always off. initData starts no request, so rows appear only when an
 * "Activity_New_Seat_Number" result reaches onBind. The home button just closes this screen.
 */
package net.vellarex.club.activity.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityNewSeatNumberFootView;
import net.vellarex.club.activity.widget.ActivitySeatingPlanTopV2View;
import net.vellarex.club.activity.widget.ActivitySeatingPlanV2View;
import net.vellarex.club.commonactivity.bean.ActivityNewSeatNumberInfo;

/**
 * description ：座位号页面
 */
public class ActivitySeatingPlanV2Activity extends BaseActivity<CommonHolder> {

    private ActivitySeatingPlanTopV2View mHeaderView;
    private ActivityNewSeatNumberFootView mFootView;
    private String mId;
    private ActivityNewSeatNumberInfo mSeatNumber;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.activity_seating_plan_v2;
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonQuickAdapter.class));

        // Registers a single layout with no view-type listener, so every row is drawn as a seat
        // view.
        $(CommonQuickAdapter.class).layout(ActivitySeatingPlanV2View.class);

        mHeaderView = new ActivitySeatingPlanTopV2View(this);
        // Sets the header's UI state before the header is added to the adapter.
        mHeaderView.setUIStatus();
        $(CommonQuickAdapter.class).addHeaderView(mHeaderView);
        mFootView = new ActivityNewSeatNumberFootView(this);
        $(CommonQuickAdapter.class).addFooterView(mFootView);
        AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.cb_go_details).listener(this);
        $(R.id.tv_go_home).listener(this);
    }

    @Override
    public boolean onBind(String bindAction, Object bindTarget, NetWorkBindInfo<?> bindInfo, Object dataInfo, Object extra, boolean success) {
        if ("Activity_New_Seat_Number".equals(bindAction)) {
            if (dataInfo instanceof ActivityNewSeatNumberInfo) {
                mSeatNumber = (ActivityNewSeatNumberInfo) dataInfo;
                // Appends rather than replaces, so each further seat result adds its rows below
                // the earlier ones.
                $(CommonQuickAdapter.class).addItems(mSeatNumber.getSeatNumberList());

            }
        }
        return super.onBind(bindAction, bindTarget, bindInfo, dataInfo, extra, success);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.cb_go_details == v.getId()) {
        } else if (R.id.tv_go_home == v.getId()) {
            // Finishes only this screen; it does not route to the main screen as the other seat
            // page does.
            finish();
        }
    }
}
