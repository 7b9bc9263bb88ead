/*
 * Lists policy subsidy halls filtered by region and industry, ten rows per page, with load-more.
 * The filter bar opens two popup windows, each created on first use and toggled by a show flag
 * that its dismiss listener clears. A choice in either popup stores the new filter, resets to page
 * 1 and queries again. Industry options are fetched from the presenter on first use and cached,
 * and the "Query_Industry" reply opens that popup. "QueryHall" replies clear the list on page 1,
 * append rows, and switch the holder view between its content and empty states, while a floating
 * button scrolls back to the top.
 */
package net.vellarex.club.policysubsidies.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesHallListInfo;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesIndustryInfo;
import net.vellarex.club.commonpolicysubsidies.presenter.PolicySubsidiesPresenter;
import net.vellarex.club.commonpolicysubsidies.utils.PolicySubsidiesRountUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.dialog.PolicySubsidiesIndustryPopupWindows;
import net.vellarex.club.policysubsidies.dialog.PolicySubsidiesRegionPopupWindows;
import net.vellarex.club.policysubsidies.listener.PolicySubsidiesChoiceIndustryListener;
import net.vellarex.club.policysubsidies.listener.PolicySubsidiesChoiceRegionListener;
import net.vellarex.club.policysubsidies.listener.PolicySubsidiesHallFilterListener;
import net.vellarex.club.policysubsidies.utils.PolicySubsidiesLogUtils;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesHallFilterView;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesItemView;

public class PolicySubsidiesHallFragment extends BaseFragment<CommonHolder> {
    private AppRefreshLayout mArl;
    private PolicySubsidiesHallFilterView mPshfv;
    private PolicySubsidiesRegionPopupWindows mRegionPopupWindows;
    /**
     * Anchor view from the latest filter-bar tap; both popups open against it.
     */
    private View popupView;
    /**
     * The filter values start empty, so the first query sends empty region and industry values.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mIndustryCategory = "";
    private String mArea = "";
    private String mIndustryCode = "";
    /**
     * Next page to request, counting from 1. Any filter choice resets it to 1, and it moves on
     * only after a page that returned rows.
     */
    private Integer mPageNum = 1;
    private Integer mPageSize = 10;
    /**
     * These flags track whether each popup is open, so a second tap on the same filter closes it;
     * the dismiss listeners set them back to false.
     */
    private boolean mIsShowRegionPopupWindows = false;
    private boolean mIsShowIndustryPopupWindows = false;
    /**
     * Cached industry list, null until the first "Query_Industry" reply; it decides whether an
     * industry tap sends a query or opens the popup.
     */
    private List<PolicySubsidiesIndustryInfo> mIndustryInfos ;
    private PolicySubsidiesIndustryPopupWindows mIndustryWindows;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return R.layout.policysubsidies_fragment_policy_hall;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(PolicySubsidiesItemView.class);
        mPshfv = f(R.id.pshfv, PolicySubsidiesHallFilterView.class);
        mArl = f(R.id.arl_root, AppRefreshLayout.class) ;
        mArl.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        $(CommonHolderView.class).show(1);
        getHallDate();
        PolicySubsidiesLogUtils.sendPolicySubsidiesHallFragmentEnterPageLog(getActivity());
    }

    @Override
    public void initEvent() {
        $(R.id.iv_go_top).listener(this);
        mPshfv.setFilterListener(mPolicySubsidiesHallFilterListener);
        mArl.setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
        // The manager is read once here and captured by the scroll listener below.
        LinearLayoutManager layoutManager = (LinearLayoutManager) f(R.id.rv, RecyclerView.class).getLayoutManager();
        f(R.id.rv, RecyclerView.class).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // show the go-to-top button from the 10th item on, hide it again at the top
                int position = layoutManager.findFirstVisibleItemPosition() + 1;
                // Positions between 1 and 10 change nothing, so the button keeps whatever state it
                // last had while scrolling through them.
                if (position == 10) {
                    $(R.id.iv_go_top).visible(true);
                } else if (position == 1) {
                    $(R.id.iv_go_top).visible(false);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.iv_go_top == v.getId()) {
            // Scrolling is skipped when the adapter is empty.
            if($(CommonAdapter.class).getItemCount() > 0){
                f(R.id.rv, RecyclerView.class).scrollToPosition(0);
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType,
                                View itemView, Object adapter, View listView) {
        super.onClickItemView(position, any,
                viewType, itemView, adapter, listView);
        // Every clicked item is treated as a hall item and opens its details screen by id.
        PolicySubsidiesHallListInfo.PolicySubsidiesHallItemInfo itemInfo = (PolicySubsidiesHallListInfo.PolicySubsidiesHallItemInfo) any;
        PolicySubsidiesRountUtils.goPolicySubsidiesDetailsActivity(getActivity(), itemInfo.getId());
        PolicySubsidiesLogUtils.sendT022ClickLog("1");

    }

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> bindInfo,
                          Object data, Object extra, boolean success) {
        if ("QueryHall".equals(tag)) {
            if(data instanceof PolicySubsidiesHallListInfo){
                PolicySubsidiesHallListInfo policySubsidiesData = (PolicySubsidiesHallListInfo) data;
                mArl.finishLoadMore() ;
                // A new first page replaces the list, turns load-more back on and hides the go-top
                // button, since the list starts again at its top.
                if (mPageNum == 1) {
                    $(CommonAdapter.class).clear();
                    mArl.setEnableLoadMore(true) ;
                    $(R.id.iv_go_top).visible(false);
                }
                if (policySubsidiesData.getList() != null && policySubsidiesData.getList().size() > 0) {
                    $(CommonHolderView.class).show(3);
                    // With mPageSize 10, a page of 4 rows turns load-more off as the last page; a
                    // full page of 10 moves mPageNum on, for example from 1 to 2.
                    if (policySubsidiesData.getList().size() < mPageSize) {
                        mArl.setEnableLoadMore(false);
                    }
                    mPageNum++;
                    $(CommonAdapter.class).addItems(policySubsidiesData.getList());
                } else {
                    // An empty later page only ends the load-more spinner; an empty first page
                    // turns load-more off and switches the holder to its empty state.
                    if (mPageNum == 1) {
                        mArl.setEnableLoadMore(false);
                        $(CommonHolderView.class).show(2);
                    }
                }
            }
        } else if ("Query_Industry".equals(tag)) {
            if(data instanceof List){
                // Caches the list so later industry taps skip the query, then opens the popup that
                // the tap asked for.
                mIndustryInfos = (List<PolicySubsidiesIndustryInfo>) data ;
                showIndustryPopupWindows() ;
            }
        }
        return super.onBind(tag, request, bindInfo, data, extra, success);
    }

    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getHallDate();
        }
    };
    private PolicySubsidiesHallFilterListener mPolicySubsidiesHallFilterListener = new PolicySubsidiesHallFilterListener() {
        @Override
        public void onRegion(View view, String regionValue) {
            popupView = view;
            showRegionPopupWindows();
        }

        @Override
        public void onIndustry(View view, String industryValue) {
            popupView = view ;
            // The first tap fetches industries, and the popup opens from onBind; later taps toggle
            // the popup directly.
            if(mIndustryInfos == null) {
                $(PolicySubsidiesPresenter.class).queryIndustry();
            }else{
                showIndustryPopupWindows() ;
            }

        }
    };

    /**
     * Closes whichever popups have been created; their dismiss listeners then reset the show flags
     * and arrows.
     */
    public void onClosePopupWindows() {
        if (mRegionPopupWindows != null) {
            mRegionPopupWindows.dismiss();
        }
        if(mIndustryWindows != null){
            mIndustryWindows.dismiss();
        }
    }
    private PolicySubsidiesChoiceRegionListener mRegionListener = new PolicySubsidiesChoiceRegionListener() {
        @Override
        public void choiceRegion(String province, String city, String area) {
            LogUtils.d("choiceRegion province", province + "  " + city + "  " + area);
            mProvince = province;
            mCity = city;
            mArea = area;
            // The label shows the most specific level present: province P alone shows P, while P,
            // city C and area A show A. All three values are stored and sent to the query as
            // given.
            String region = "";
            if (!TextUtils.isNull(mProvince)) {
                region = mProvince;
            }
            if (!TextUtils.isNull(mCity)) {
                region = mCity;
            }
            if (!TextUtils.isNull(mArea)) {
                region = mArea;
            }
            mPshfv.setRegion(region);
            mPageNum = 1 ;
            getHallDate();
        }
    };
    private PolicySubsidiesChoiceIndustryListener mIndustryListener = new PolicySubsidiesChoiceIndustryListener() {
        @Override
        public void choiceIndustry(PolicySubsidiesIndustryInfo topIndustryInfo, PolicySubsidiesIndustryInfo subIndustryInfo) {
            String industry = "";
            mIndustryCode = "";
            // A top category whose name equals the literal compared here adds no filter, leaving
            // the code and the label empty.
            if (topIndustryInfo != null && !topIndustryInfo.getLbmc().equals("不限")) {
                mIndustryCode = topIndustryInfo.getCode();
                industry = topIndustryInfo.getLbmc();
            }
            // A sub-category overrides the top one unless it carries the shared all label. For
            // example, top T with sub all filters by T's code, while top T with sub S filters by
            // S's code.
            if (subIndustryInfo != null && !subIndustryInfo.getLbmc().equals(ResUtils.getString(R.string.common_all))) {
                industry = subIndustryInfo.getLbmc();
                mIndustryCode = subIndustryInfo.getCode() ;
            }
            mPshfv.setIndustry(industry);
            mPageNum = 1 ;
            getHallDate();
        }
    };

    /**
     * The window is created once and reused, and resetSelectedInfo is called before every opening.
     */
    private void showRegionPopupWindows() {
        if (mRegionPopupWindows == null) {
            mRegionPopupWindows = new PolicySubsidiesRegionPopupWindows(getActivity());
            mRegionPopupWindows.setChoiceRegionListener(mRegionListener);
            mRegionPopupWindows.setOnDismissListener(mRegionDismissListener);
        }
        // A tap while the popup is open dismisses it; the dismiss listener, not this branch,
        // clears the flag and the arrow.
        if (mIsShowRegionPopupWindows) {
            mRegionPopupWindows.dismiss();
        } else {
            mRegionPopupWindows.resetSelectedInfo();
            mRegionPopupWindows.show(popupView);
            mIsShowRegionPopupWindows = true;
            mPshfv.setRegionArrowStatus(true);
        }
    }

    private PopupWindow.OnDismissListener mRegionDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            mPshfv.setRegionArrowStatus(false);
            mIsShowRegionPopupWindows = false;
        }
    };

    private PopupWindow.OnDismissListener mIndustryDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            mIsShowIndustryPopupWindows = false;
            mPshfv.setIndustryArrowStatus(false);
        }
    };
    private void showIndustryPopupWindows(){
        if(mIndustryWindows == null){
            mIndustryWindows = new PolicySubsidiesIndustryPopupWindows(getActivity()) ;
            // Industry data is passed in only when the window is first built, using the list
            // cached at that time.
            mIndustryWindows.setIndustryData(mIndustryInfos);
            mIndustryWindows.setChoiceIndustryListener(mIndustryListener);
            mIndustryWindows.setOnDismissListener(mIndustryDismissListener);
        }
        if(mIsShowIndustryPopupWindows){
            mIndustryWindows.dismiss();
        }else {
            mIndustryWindows.show(popupView);
            mIsShowIndustryPopupWindows = true ;
            mPshfv.setIndustryArrowStatus(true);
        }
    }

    private void getHallDate() {
        // Sends every current filter with page mPageNum of mPageSize rows; the first load, filter
        // changes and load-more all use this call.
        $(PolicySubsidiesPresenter.class).queryHall(mProvince,
                mCity, mArea, mIndustryCode, mPageNum, mPageSize);
    }

}
