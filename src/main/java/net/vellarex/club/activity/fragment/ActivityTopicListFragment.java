/*
 * Shows a paged list of topic activities whose source request is picked by a type argument, with
 * time and region filters that feed into each request. Filter buttons open popups; a popup's
 * selection stores mTime or mRegion, relabels the button and calls reset(), and closing it
 * restores the button's normal style. Tapping a row opens a detail screen, and the follow button
 * sends a follow or unfollow request. Network results come back through onBind, which fills the
 * adapter and the refresh layout, or flips the follow state of the row stored in mPosition.
 */
package net.vellarex.club.activity.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.kd.servicelogin.listener.OnLoginCallback;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.dialog.ActivityTopicRegionPopupWindow;
import net.vellarex.club.activity.dialog.ActivityTopicTimePopupWindow;
import net.vellarex.club.activity.utils.ActivityLogUtils;
import net.vellarex.club.activity.widget.ActivityTopicView;
import net.vellarex.club.commonactivity.bean.ActivityTopicInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityFollowRequest;
import net.vellarex.club.commonscommon.bean.CommonActivityTopicInfo;
import net.vellarex.club.commonscommon.bean.CommonGridPopupWindowInfo;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRegionInfo;
import net.vellarex.club.commonwidget.listener.OnPopupWindowListener;
import net.vellarex.club.commonysh.fragment.CommonListFragment;
import net.vellarex.club.commonysh.key.CommonCityKey;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;

/**
 * @Description: 主题活动列表界面
 */
public class ActivityTopicListFragment extends CommonListFragment {
    /**
     * List type from the arguments: "0", "1" and "2" pick the plain, hot and coming request in
     * getList, and "2" also changes where a row tap leads. Any other value, or null, sends no
     * request.
     */
    private String mType;
    /**
     * Fixed time options, each with an id and a display name; the ids "1" and "2" become mTime
     * when picked.
     */
    private final String mTimeJson = "[{\"id\":\"1\",\"name\":\"近一周\"},{\"id\":\"2\",\"name\":\"近一个月\"}]";
    private List<CommonGridPopupWindowInfo> mTimeList;
    private List<SupplyDemandRegionInfo> mRegionPopupWindowList;
    /**
     * The filter button most recently highlighted, kept so either dismiss listener can restore it.
     */
    private TextView mFilterView;
    /**
     * Time and region filters passed to every list request; null means no filter.
     */
    private String mTime;
    private String mRegion;
    private ActivityTopicRegionPopupWindow mRegionPopupWindow;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.activity_fragment_topic_list;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        RefreshLayout2 refreshLayout2 = f(R.id.arl, RefreshLayout2.class);
        // Turns on load-more so paging past the first page is possible.
        refreshLayout2.setEnableLoadMore(true);
    }

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class).layout(ActivityTopicView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        $(R.id.tv_release_time).listener(this);
        $(R.id.tv_release_area).listener(this);
        $(CommonAdapter.class).addChildClickViewIds(R.id.ll_follow);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString(ActivityIntents.Type);
            // The adapter receives the type before super.initData runs. Without arguments, mType
            // stays null and getList issues no request.
            $(CommonAdapter.class).takeData(mType);
        }
        super.initData();
    }

    @Override
    public void getList() {
        // Each branch passes the same filters and the page fields from the base class; only the
        // endpoint differs, and its tag is matched in onBind.
        if ("0".equals(mType)) {
            $(ActivityPresenter.class).getActivityTopicList(mTime, null, mRegion, null, mCurrentPage, mPageSize);
        } else if ("1".equals(mType)) {
            $(ActivityPresenter.class).getActivityTopicHotList(mTime, null, mRegion, null, mCurrentPage, mPageSize);
        } else if ("2".equals(mType)) {
            $(ActivityPresenter.class).getActivityTopicComingList(mTime, null, mRegion, null, mCurrentPage, mPageSize);
        }
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first; only the two filter buttons are handled here.
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_release_time == id) {
            // Highlights the tapped button before its popup opens; the popup's dismiss listener
            // turns it back.
            setFilterView(f(id, TextView.class), true);
            showFilterPopupWindow();
        } else if (R.id.tv_release_area == id) {
            setFilterView(f(id, TextView.class), true);
            showRegionPopupWindow();
        }
    }

    /**
     * 切换筛选按钮样式
     */
    private void setFilterView(TextView view, boolean status) {
        if (view == null) {
            return;
        }
        mFilterView = view;
        // true gives the highlighted look with an up arrow; false gives the normal look with a
        // down arrow.
        Drawable drawable = ResUtils.getDrawable(status ? R.drawable.common_ic_up_arrow_white : R.drawable.common_ic_down_arrow_black2);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so without this the arrow would
            // not be drawn. A null drawable simply clears the right-hand icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        view.setCompoundDrawables(null, null, drawable, null);
        view.setBackgroundResource(status ? R.drawable.shape_14_solid_main : R.drawable.shape_14_solid_f6f6f6);
        view.setTextColor(ResUtils.getColor(status ? R.color.white_FFFFFF : R.color.black_222222));
    }

    /**
     * 展示筛选弹框
     */
    private void showFilterPopupWindow() {
        // The JSON is parsed once and the list is reused on later opens.
        if (mTimeList == null) {
            mTimeList = GsonUtils.creatArray(mTimeJson, CommonGridPopupWindowInfo.class);
        }
        $(ActivityTopicTimePopupWindow.class)
                .setList(mTimeList)
                .setListener(mTimeOnPopupWindowListener)
                .setDismissListener(mTimeOnDismissListener)
                .show(f(R.id.ll_filter));
    }

    private final OnPopupWindowListener<CommonGridPopupWindowInfo> mTimeOnPopupWindowListener = new OnPopupWindowListener<CommonGridPopupWindowInfo>() {
        @Override
        public void onSelect(CommonGridPopupWindowInfo o) {
            Object render = "";
            // A null selection clears the filter. The button then falls back to the default label,
            // because mTime is empty. Picking the option with id "1" sets mTime to "1" and shows
            // that option's name.
            mTime = null;
            if (o != null) {
                mTime = o.getId();
                render = o.getName();
            }
            $(R.id.tv_release_time).text(TextUtils.isEmpty(mTime) ? R.string.common_release_time : render);
            // Runs after every choice, including a cleared one, so the list follows the new
            // filter.
            reset();
        }
    };

    private final PopupWindow.OnDismissListener mTimeOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Returns whichever button is in mFilterView to its normal style.
            setFilterView(mFilterView, false);
        }
    };

    /**
     * 展示地区筛选弹框
     */
    private void showRegionPopupWindow() {
        // Built only on first use. If the stored province JSON is empty, the list stays null and
        // this is tried again on the next tap.
        if (mRegionPopupWindowList == null) {
            String provinceJson = MMKVManager.getString(CommonCityKey.Province);
            if (!TextUtils.isEmpty(provinceJson)) {
                mRegionPopupWindowList = GsonUtils.creatArray(provinceJson, SupplyDemandRegionInfo.class);
            }
            if (mRegionPopupWindowList != null && !mRegionPopupWindowList.isEmpty()) {
                String nationwide = ResUtils.getString(R.string.common_nationwide);
                SupplyDemandRegionInfo supplyDemandRegionInfo = new SupplyDemandRegionInfo();
                // A leading entry with only its label set is added, and only when provinces exist.
                // Its value is never set here, so picking it gives whatever value the bean holds
                // by default.
                supplyDemandRegionInfo.setLabel(nationwide);
                mRegionPopupWindowList.add(0, supplyDemandRegionInfo);
            }
        }
        // With no province data, no popup is shown; the button stays highlighted because nothing
        // is dismissed.
        if (mRegionPopupWindowList != null && !mRegionPopupWindowList.isEmpty()) {
            // Unlike the time popup, the region popup is created once with its list and listeners,
            // then reused.
            if (mRegionPopupWindow == null) {
                mRegionPopupWindow = new ActivityTopicRegionPopupWindow(getActivity());
                mRegionPopupWindow.setList(mRegionPopupWindowList)
                        .setListener(mRegionOnPopupWindowListener)
                        .setDismissListener(mRegionOnDismissListener);
            }
            mRegionPopupWindow.show(f(R.id.ll_filter));
        }
    }

    private final OnPopupWindowListener<SupplyDemandRegionInfo> mRegionOnPopupWindowListener = new OnPopupWindowListener<SupplyDemandRegionInfo>() {
        @Override
        public void onSelect(SupplyDemandRegionInfo o) {
            mRegion = o.getValue();
            // An empty value, such as the leading entry's, restores the default button text;
            // otherwise the region's label is shown.
            $(R.id.tv_release_area).text(TextUtils.isEmpty(mRegion) ? R.string.activity_release_area : o.getLabel());
            reset();
        }
    };

    private final PopupWindow.OnDismissListener mRegionOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setFilterView(mFilterView, false);
        }
    };

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof CommonActivityTopicInfo) {
            CommonActivityTopicInfo info = (CommonActivityTopicInfo) item;
            // Rows of type "2" open the activity details from the nested activity; other types
            // open the special detail page after login. Rows missing the needed id are ignored.
            if ("2".equals(mType)) {
                CommonActivityTopicInfo.TopicActivityVODTO topicActivityVO = info.getTopicActivityVO();
                if (topicActivityVO == null) {
                    return;
                }
                String id = topicActivityVO.getId();
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                ActivityRouteUtil.goActivityDetailsActivity(getActivity(), id, ChamberActivityUtils.isNewActivity(topicActivityVO.getActivityType()));
            } else {
                String specialId = info.getYshSpecialId();
                if (TextUtils.isEmpty(specialId)) {
                    return;
                }
                // Navigation and the click log happen only in the login success callback.
                LoginUtils.goLoginPage(getActivity(), new OnLoginCallback() {
                    @Override
                    public void onSuccess(boolean isCache) {
                        SDEPRouteUtil.goSDEPSpecialDetailActivity(getActivity(), specialId);
                        ActivityLogUtils.sendT278ClickLog(specialId);
                    }
                });
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        int id = view.getId();
        if (R.id.ll_follow == id && item instanceof CommonActivityTopicInfo) {
            // Remembered so onBind can update this row when the follow response arrives.
            mPosition = position;
            CommonActivityTopicInfo info = (CommonActivityTopicInfo) item;
            String id1 = info.getYshSpecialId();
            if (TextUtils.isEmpty(id1)) {
                return;
            }
            // "1" is treated as followed, so the request asks for "2" (unfollow); any other state
            // asks for "1" (follow).
            boolean isFollow = "1".equals(info.getFollowStatus());
            // The loading overlay shown here is closed in onBind when the follow response arrives,
            // whatever its result.
            $(LoadingProxy.class).show(true);
            ActivityFollowRequest request = new ActivityFollowRequest();
            request.setStatus(isFollow ? "2" : "1");
            request.setTarId(id1);
            request.setType("4");
            $(ActivityPresenter.class).postFollowActivity(request);
            ActivityLogUtils.sendT273ClickLog(id1, ResUtils.getString(isFollow ? R.string.common_unfollow : R.string.common_follow));
        }
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean successful) {
        // The three tags match the three requests in getList.
        if ("Get_Activity_Topic_List".equals(tag)
                || "Get_Activity_Topic_Hot_List".equals(tag)
                || "Get_Activity_Topic_Coming_List".equals(tag)) {
            if (data instanceof ActivityTopicInfo) {
                $(CommonHolderView.class).show(3);
                ActivityTopicInfo info = (ActivityTopicInfo) data;
                mTotalPages = info.getTotalPages();
                List<CommonActivityTopicInfo> list = info.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Page 1 replaces the items and later pages are appended. A short page ends
                // paging: with mPageSize 10, a page of 7 items counts as the last one.
                boolean isFirstPage = mCurrentPage == 1;
                boolean isLastPage = list.size() < mPageSize;
                $(CommonAdapter.class).putItems(isFirstPage, list);
                f(R.id.arl, RefreshLayout2.class).finish(isFirstPage, true, isLastPage);
            }

            // Checked for any list response, including failures without data, so an empty adapter
            // always gets the empty-state view.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view_scan);
                $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_content_yet_2);
            }
        } else if ("Post_Follow_Activity".equals(tag)) {
            $(LoadingProxy.class).close();
            if (successful) {
                CommonActivityTopicInfo info = (CommonActivityTopicInfo) $(CommonAdapter.class).getItem(mPosition);
                // The state is flipped locally with no reload: "1" becomes "2", and anything else
                // becomes "1". The cast assumes mPosition still points to the same item.
                info.setFollowStatus("1".equals(info.getFollowStatus()) ? "2" : "1");
                $(CommonAdapter.class).notifyItemChanged(mPosition);
            }
        }
        // Every tag, handled or not, is also passed on to the base class.
        return super.onBind(tag, bind, bindInfo, data, response, successful);
    }

    /**
     * Row index of the last tapped follow button. A second tap before the first response arrives
     * overwrites it.
     */
    private int mPosition;
}
