/*
 * Shows an activity's honored guests in one list, with a holder view that switches between
 * loading, empty and content states. The caller sets the activity id through setActivityId before
 * initData sends the request. onBind then picks the holder state from the Get_Activity_Guests
 * reply and appends the records. Tapping a guest's header background opens that guest's portrait
 * in the image viewer.
 */
package net.vellarex.club.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.activity.ActivityDetailsActivity;
import net.vellarex.club.activity.adapter.ActivityHonoredGuestAdapter;
import net.vellarex.club.activity.widget.ActivityHonoredGuestView;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetInfo;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;

public class ActivityHonoredGuestFragment extends BaseFragment<CommonHolder> {
    /**
     * mPage is never changed in this class, so every request asks for page 1.
     */
    private int mPage = 1;
    private boolean isFirstLoad = true;
    private String mActivityId;
    private ActivityHonoredGusetInfo mItemInfo;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.include_recycler_view;
    }

    @Override
    public void initLayout() {
        // The loading state is shown as soon as the list is set up, before any reply arrives.
        $(R.id.rv).linearManager(true)
                .adapter($(ActivityHonoredGuestAdapter.class));
        $(ActivityHonoredGuestAdapter.class).layout(ActivityHonoredGuestView.class);
        // 1: loading
        updateLoading(1);
    }

    @Override
    public void initEvent() {
        $(ActivityHonoredGuestAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        getHonoredGuestDate();
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object response, boolean isSuccess) {
        // State codes for the holder view are 1 loading, 2 empty and 3 content. Empty is shown
        // when the first page has no records or the reply is not page data.
        if (action.equals("Get_Activity_Guests") && result instanceof ActivityPageDataInfo) {
            List data = ((ActivityPageDataInfo) result).getRecords();
            // Example: on page 1, a null or zero-size record list shows the empty state; one or
            // more records show content and are appended.
            if (mPage == 1 && (data == null || data.size() == 0)) {
                // 2: empty
                updateLoading(2);
            } else {
                // 3: content
                updateLoading(3);
                boolean isJoinsActivityView = getActivity() instanceof ActivityDetailsActivity;
                // Records are added unchecked as a raw list, so their items are expected to be
                // ActivityHonoredGusetInfo for the click handling below.
                $(ActivityHonoredGuestAdapter.class).addItems(data);
            }
            if (data == null || data.size() < 1){
                boolean isJoinsActivityView = getActivity() instanceof ActivityDetailsActivity;
            }
        } else if (action.equals("Get_Activity_Guests")) {
            // 2: empty
            updateLoading(2);
        }
        return super.onBind(action, bind, netWorkBindInfo, result, response, isSuccess);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
        if (item instanceof ActivityHonoredGusetInfo) {
            // Only the header background opens the viewer, with a one-item list holding the
            // portrait, opened at index 0.
            if (R.id.iv_header_bg == childView.getId()){
                List<String> imgList = new ArrayList<>();
                imgList.add(((ActivityHonoredGusetInfo) item).getPortrait());
                MediaRouteUtil.goMediaImageViewActivity(getActivity(), 0, imgList, false);
            }
        }
        // The super call runs after the local handling, so the base class sees every child click
        // as well.
        super.onClickItemChildView(position, item, viewType, childView, adapter, listView);
    }

    public void updateLoading(int state) {
        $(CommonHolderView.class).show(state);
    }

    /**
     * Returns this so it can be chained at construction; it must run before initData, or the
     * request carries a null id.
     */
    public ActivityHonoredGuestFragment setActivityId(String activityId) {
        mActivityId = activityId;
        return this;
    }

    public void getHonoredGuestDate() {
        $(ActivityPresenter.class).getActivityGuestsInfo(mActivityId,mPage);
    }

}
