/*
 * Shows a paged list of promotion information that can be filtered by region and category through
 * two popup windows. The chosen province, city and area codes and the label ids are sent with
 * every page request, and any new selection restarts the list at page 1. The region and category
 * lists are fetched once at start and cached for the popups. If a list has not arrived when its
 * header is tapped, the tap shows a loading indicator and requests the list again instead of
 * opening the popup. Opening one popup dismisses the other, and the popups' dismiss listeners
 * restore the header styling.
 */
package net.vellarex.club.investment.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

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
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionCategoryFilterInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentRegionInfo;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.dialog.InvestmentPromotionCategoryFilterPopUpWindow;
import net.vellarex.club.investment.dialog.InvestmentRegionPopupWindow;
import net.vellarex.club.investment.listener.InvestmentRegionListener;
import net.vellarex.club.investment.listener.OnInvestmentPromotionCategoryListener;
import net.vellarex.club.investment.widget.InvestmentView;
import net.vellarex.commonchamber.event.ChamberEvent;

import org.greenrobot.eventbus.Subscribe;

public class InvestmentPromotionInformationFragment extends BaseFragment<CommonHolder> {

    private AppRefreshLayout mAppRefreshLayout;
    private InvestmentRegionPopupWindow mRegionPopupWindow;
    private InvestmentPromotionCategoryFilterPopUpWindow mCategoryPopupWindow;
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    /**
     * Starts at 1 and is replaced by each response's total page count; the load-more listener
     * compares it with mCurrentPage.
     */
    private Integer mTotalPages = mCurrentPage;

    /**
     * Both lists stay null until their onBind branch receives a List, and the onClick handlers
     * check for null before they open a popup.
     */
    private List<ChamberInvestmentRegionInfo> mRegionList;
    private List<ChamberInvestmentPromotionCategoryFilterInfo> mCategoryList;

    /**
     * A null code means no filter at that level. Only the region listener sets these codes, and it
     * clears all three before it assigns any.
     */
    private String mProvinceCode;
    private String mCityCode;
    private String mAreaCode;

    /**
     * Label ids come from the category popup and are passed unchanged to the list request.
     */
    private String mLabelIds;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.investment_fragment_information;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        mAppRefreshLayout.setEnableRefresh(false);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(InvestmentView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.cl_region).listener(this);
        $(R.id.cl_category).listener(this);
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // The three requests are sent together, and each result is matched to its request by
        // action name in onBind, whatever order the results arrive in.
        getInformationList();
        getInformationRegionList();
        getInformationCategoryList();
    }

    private void getInformationList() {
        $(ChamberInvestmentPromotionPresenter.class).getInformationList(mProvinceCode, mCityCode, mAreaCode, mLabelIds, mCurrentPage, mPageSize);
    }

    private void getInformationRegionList() {
        $(ChamberInvestmentPromotionPresenter.class).getInformationRegionList();
    }

    private void getInformationCategoryList() {
        $(ChamberInvestmentPromotionPresenter.class).getInformationCategoryList();
    }

    @Subscribe
    @Override
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        // The event carries the number of selected categories. For example, 3 is formatted into
        // common_selected_format, while 0 or less restores the default category title.
        if (iEvent.isIt(ChamberEvent.Chamber_Investment_Promotion_Category_Size_Update)) {
            Object object = iEvent.getData();
            if (object instanceof Integer) {
                Integer select = (Integer) object;
                if (select > 0) {
                    $(R.id.tv_category).text(String.format(ResUtils.getString(R.string.common_selected_format), select));
                } else {
                    $(R.id.tv_category).text(ResUtils.getString(R.string.common_investment_category));
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.cl_region == id) {
            showRegionPopupWindow(view);
        } else if (R.id.cl_category == id) {
            // Only one filter popup is open at a time, so an open region popup is closed first.
            if (mRegionPopupWindow != null && mRegionPopupWindow.isShow()) {
                mRegionPopupWindow.dismiss();
            }
            // The header is highlighted before the list check, so the highlight is set on both
            // paths.
            showPopupWindow(true, R.id.tv_category, R.id.iv_category);
            // If the categories have not loaded, this click only shows loading and requests them
            // again. onBind then caches the list and closes the loading indicator, and the next
            // tap opens the popup.
            if (mCategoryList == null) {
                $(LoadingProxy.class).show(true);
                getInformationCategoryList();
                return;
            }

            // The popup is built once and reused, so its data and listeners are set only when it
            // is first created.
            if (mCategoryPopupWindow == null) {
                mCategoryPopupWindow = new InvestmentPromotionCategoryFilterPopUpWindow(getActivity());
                mCategoryPopupWindow.setListData(mCategoryList);
                mCategoryPopupWindow.setOnInvestmentPromotionCategoryListener(mOnInvestmentPromotionCategoryListener);
                mCategoryPopupWindow.setOnDismissListener(mCategoryOnDismissListener);
            }
            // Before showing, the popup receives the current region codes, which may be null.
            mCategoryPopupWindow.getInformationSelectCategorySize(mProvinceCode, mCityCode, mAreaCode);
            mCategoryPopupWindow.show(view);
        }
    }

    private void showRegionPopupWindow(View view) {
        if (mCategoryPopupWindow != null && mCategoryPopupWindow.isShow()) {
            mCategoryPopupWindow.dismiss();
        }
        showPopupWindow(true, R.id.tv_region, R.id.iv_region);
        if (mRegionList == null) {
            $(LoadingProxy.class).show(true);
            getInformationRegionList();
            return;
        }

        // The region popup is created on first use. Later opens call resetRegionDate on the
        // existing instance instead of setting the data again.
        if (mRegionPopupWindow == null) {
            mRegionPopupWindow = new InvestmentRegionPopupWindow(getActivity());
            mRegionPopupWindow.setRegionDate(mRegionList);
            mRegionPopupWindow.setInvestmentRegionListener(mInvestmentRegionListener);
            mRegionPopupWindow.setOnDismissListener(mRegionOnDismissListener);
        } else {
            mRegionPopupWindow.resetRegionDate();
        }
        mRegionPopupWindow.show(view);

    }

    private final InvestmentRegionListener mInvestmentRegionListener = new InvestmentRegionListener() {
        @Override
        public void onSelectRegionInfo(ChamberInvestmentRegionInfo provinceInfo, ChamberInvestmentRegionInfo cityInfo, ChamberInvestmentRegionInfo countyInfo) {
            StringBuilder builder = new StringBuilder();

            // The codes are cleared first so that a level that is missing or set to its "all"
            // value stays null. Example: a province with "City_All_Value" and no county gives only
            // mProvinceCode and the province label.
            mProvinceCode = null;
            mCityCode = null;
            mAreaCode = null;
            if (provinceInfo != null) {
                String provinceCode = provinceInfo.value;
                if (!"Province_All_Value".equals(provinceCode)) {
                    mProvinceCode = provinceCode;
                    // Labels are joined with no separator, so province and city labels run
                    // together in the header.
                    builder.append(provinceInfo.label);
                }
            }

            if (cityInfo != null) {
                String cityCode = cityInfo.value;
                if (!"City_All_Value".equals(cityCode)) {
                    mCityCode = cityCode;
                    builder.append(cityInfo.label);
                }
            }

            if (countyInfo != null) {
                String countyCode = countyInfo.value;
                if (!"District_All_Value".equals(countyCode)) {
                    mAreaCode = countyCode;
                    builder.append(countyInfo.label);
                }
            }


            String region = builder.toString();
            // If every level is missing or set to "all", the builder is empty and the header falls
            // back to the generic region text.
            if (TextUtils.isEmpty(region)) {
                region = ResUtils.getString(R.string.common_region);
            }
            $(R.id.tv_region).text(region);
            // Any region choice restarts the list from page 1 with the new codes.
            reset();

        }
    };

    private final PopupWindow.OnDismissListener mRegionOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Dismissing restores the normal color and down arrow on the region header.
            showPopupWindow(false, R.id.tv_region, R.id.iv_region);
        }
    };

    private final OnInvestmentPromotionCategoryListener mOnInvestmentPromotionCategoryListener = new OnInvestmentPromotionCategoryListener() {
        @Override
        public void OnSelectCategory(String labelIds) {
            // A category choice replaces the previous label ids and reloads from page 1.
            mLabelIds = labelIds;
            reset();
        }
    };

    private final PopupWindow.OnDismissListener mCategoryOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            showPopupWindow(false, R.id.tv_category, R.id.iv_category);
        }
    };

    /**
     * The adapter is cleared before the request so results from the old filter vanish at once.
     * resetNoMoreData turns load-more back on after an earlier filter reached its last page.
     */
    private void reset() {
        $(CommonAdapter.class).clear();
        mCurrentPage = 1;
        getInformationList();
        mAppRefreshLayout.resetNoMoreData();
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // This check matches the activities list: paging stops when the current page equals
            // the total page count or when the total is 0.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // The page is raised before the request, and onBind lowers it again if the response is
            // not the expected type.
            mCurrentPage++;
            getInformationList();
        }
    };

    @Override
    public void onClickItemView(int position, Object item, int adapterIdentifier
            , View view, Object adapter, View convertView) {
        // Opening details happens inside the callback given to the login helper, using the tapped
        // item's id.
        LoginUtils.goLoginPage(getActivity(), isLogin -> {
            if (item instanceof ChamberInvestmentPromotionInfo.ListDTO) {
                ChamberInvestmentPromotionInfo.ListDTO items = (ChamberInvestmentPromotionInfo.ListDTO) item;
                InvestmentRouteUtil.goInvestmentInformationDetailsActivity(getActivity(), items.getId());
            }
        });


    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> netWorkBindInfo
            , Object data, Object response, boolean success) {
        if ("Get_Investment_Promotion_Information_List".equals(action)) {
            $(LoadingProxy.class).close();
            if (data instanceof ChamberInvestmentPromotionInfo) {
                $(CommonHolderView.class).show(3);
                ChamberInvestmentPromotionInfo info = (ChamberInvestmentPromotionInfo) data;
                mTotalPages = info.getTotalPages();
                List<ChamberInvestmentPromotionInfo.ListDTO> items = info.getList();
                // Page 1 clears the adapter again, which covers results that arrive after reset
                // has already cleared it.
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class).clear();
                } else {
                    mAppRefreshLayout.finishLoadMore();
                }

                if (items != null && !items.isEmpty()) {
                    for (ChamberInvestmentPromotionInfo.ListDTO bean : items) {
                        bean.setIdentifier(1);
                    }
                }
                if (items != null) {
                    $(CommonAdapter.class).addItems(items);
                }
                // An empty or null page signals the end, so further scrolling makes no more
                // requests.
                if (items == null || items.isEmpty()) {
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // An empty result here means the filters matched nothing. The empty holder is
                // filled with a search-empty image, a no-results message and a visible hint to
                // reduce the filters.
                if ($(CommonAdapter.class).getItemCount() == 0) {
                    $(CommonHolderView.class).show(2);
                    $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_search_empty);
                    $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_search_results);
                    $(CommonHolderView.class).$(2, R.id.tv_secondary).text(R.string.common_reduce_filter_content).visible(true);
                }
            } else if (mCurrentPage > 1) {
                // A later page that failed is rolled back so the next scroll retries it.
                mCurrentPage--;
                mAppRefreshLayout.finishLoadMore();
            }


        } else if ("Get_Investment_Promotion_Information_Region_List".equals(action)) {
            // This closes any loading indicator started when the region header was tapped before
            // the data arrived.
            $(LoadingProxy.class).close();
            if (data instanceof List) {
                // The cached list is used the next time the region popup is created.
                mRegionList = (List<ChamberInvestmentRegionInfo>) data;
            }
        } else if ("Get_Investment_Promotion_Information_Category_List".equals(action)) {
            $(LoadingProxy.class).close();
            if (data instanceof List) {
                // The cached list is handed to the category popup when it is first created.
                mCategoryList = (List<ChamberInvestmentPromotionCategoryFilterInfo>) data;
            }
        }
        return super.onBind(action, bind, netWorkBindInfo, data, response, success);
    }


    /**
     * Styles the header but opens no popup. true gives the theme color and an up arrow, and false
     * gives the normal text color and a down arrow.
     */
    private void showPopupWindow(boolean isShow, int tvID, int ivID) {
        $(tvID).textColor(isShow, ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.text_1));
        $(ivID).image(isShow, R.drawable.common_ic_red_top_arrow, R.drawable.common_ic_filter_down);
    }

    /**
     * Closes whichever popups have been created, for callers outside this fragment.
     */
    public void dismissPopupWindow() {
        if (mRegionPopupWindow != null) {
            mRegionPopupWindow.dismiss();
        }
        if (mCategoryPopupWindow != null) {
            mCategoryPopupWindow.dismiss();
        }
    }

}
