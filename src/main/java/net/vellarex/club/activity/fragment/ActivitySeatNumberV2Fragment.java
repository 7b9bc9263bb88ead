/*
 * Shows the seat numbers of one activity in a list with a fixed header and a footer that can show
 * a banner built from a list of URLs. initData reads the activity id from the arguments and asks
 * ActivityPresenter for the seats. onBind turns the result into rows according to its seat type,
 * then fills or hides the footer. initLayout must run before the result arrives, because onBind
 * uses the footer it creates.
 */
package net.vellarex.club.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityNewSeatNumberFootView;
import net.vellarex.club.activity.widget.ActivitySeatingPlanV2View;
import net.vellarex.club.commonactivity.bean.ActivityNewSeatNumberInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;

/**
 * 座位编号界面
 */
public class ActivitySeatNumberV2Fragment extends BaseFragment<CommonHolder> {


    private String mActivityId;
    private ActivityNewSeatNumberInfo mSeatNumber;

    private ActivityNewSeatNumberFootView mFootView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.activity_fragment_seat_number;
    }

    @Override
    public void initLayout() {
        // The header is inflated without a parent and added to the adapter, not to the layout
        // root.
        View headView =  LayoutInflater.from(getActivity()).inflate(R.layout.activity_widget_seat_number_header,null);
        mFootView = new ActivityNewSeatNumberFootView(getActivity());
        $(R.id.rv_seat_number).linearManager(true).adapter($(CommonQuickAdapter.class));
        $(CommonQuickAdapter.class).layout(ActivitySeatingPlanV2View.class);

        //添加头布局
        $(CommonQuickAdapter.class).addHeaderView(headView);
        //添加脚布局
        $(CommonQuickAdapter.class).addFooterView(mFootView);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mActivityId = bundle.getString(ActivityIntents.Activity_ID);
        }
        // The request is sent even without arguments, in which case the id is null.
        $(ActivityPresenter.class).activityNewSeatV2(mActivityId);
    }

    @Override
    public boolean onBind(String what, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isOk) {
        if ("Activity_New_Seat_Number".equals(what)) {
            if (data instanceof ActivityNewSeatNumberInfo) {
                mSeatNumber = (ActivityNewSeatNumberInfo) data;

                // Seat type "1" already has row objects, and each one gets the result's sign flag
                // copied onto it before the rows are shown.
                if ("1".equals(mSeatNumber.getSeatType())) {
                    for (ActivityNewSeatNumberInfo.SeatingFormInfo info : mSeatNumber.getSeatNumberList()) {
                        info.setSign(mSeatNumber.isSign());
                    }
                    $(CommonQuickAdapter.class).setItems(mSeatNumber.getSeatNumberList());
                } else if ("0".equals(mSeatNumber.getSeatType())) {
                    // 由座位号字符串构建列表项
                    List<ActivityNewSeatNumberInfo.SeatingFormInfo> infoList = new ArrayList<>();
                    // Seat type "0" only has seat strings, so one row is built per string. For
                    // example, seatList A1, A2 with sign true gives two rows, both signed. Other
                    // seat types leave the rows unchanged.
                    for (String seatNumber : mSeatNumber.getSeatList()) {
                        ActivityNewSeatNumberInfo.SeatingFormInfo info = new ActivityNewSeatNumberInfo.SeatingFormInfo();
                        info.setSign(mSeatNumber.isSign());
                        info.setSeatNumber(seatNumber);
                        infoList.add(info);
                    }
                    $(CommonQuickAdapter.class).setItems(infoList);
                }

                // The footer shows the URL list as a banner when the list has entries; a null or
                // empty list hides the whole footer.
                if (mSeatNumber != null && mSeatNumber.getSeatingUrlList() != null && mSeatNumber.getSeatingUrlList().size() != 0) {
                    mFootView.setBannerData(mSeatNumber.getSeatingUrlList());
                } else {
                    mFootView.setVisibility(View.GONE);
                }
            }
        }
        return super.onBind(what, bind, bindInfo, data, response, isOk);
    }

}
