/*
 * Shows a paged list of company business records for one chamber, filtered by either a company
 * name or an industry, with the other filter cleared whenever one is chosen. initData reads the
 * chamber key and name from the bundle and binds the presenter's page request to the adapter,
 * refresh layout and holder view. It then requests the first page along with the chamber's
 * percentage summary and its trade and company name lists. Search events, clear icons and
 * refreshData all go through mRefreshListener, which records in mReload whether the request is a
 * first page. onBind reads that flag to choose the content, empty or no-more-data state.
 */
package net.vellarex.club.appworkbench.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.dialog.WorkbenchBusinessQuerySearchDialog;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.WorkbenchBusinessQueryChamberView;
import net.vellarex.club.appworkbench.widget.WorkbenchBusinessQueryItemView;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonworkbench.bean.WorkBenchCompanyBusinessPageListInfo;
import net.vellarex.club.commonworkbench.bean.WorkBenchCompanyBusinessPercentageInfo;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

public class WorkbenchBusinessQueryFragment extends BaseFragment<CommonHolder> {
    /** 商协会Ckey */
    private String mCKey = "";
    /** 公司经营名称 */
    private String mBusinessKey = "";
    /** 行业筛选 */
    private String mTradeKey = "";
    /** 商会名称 */
    private String mChamberName = "";
    /** item数据 */
    private WorkBenchCompanyBusinessPageListInfo mItemInfo;
    /** 是否刷新 */
    private boolean mReload;
    /** 行业列表 */
    private List<String> mTradeList;
    /** 企业名称列表 */
    private List<String> mCompanyList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.workbench_fragment_business_query;
    }

    @Override
    public void initLayout() {
        // Pull-to-refresh is off, so a first-page reload comes only from filter changes, clear
        // icons or refreshData, while load-more stays on for further pages.
        $(R.id.arl_root).enableRefresh(false).enableLoadMore(true).loadState(true);
        $(R.id.rv).listener(this).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(WorkbenchBusinessQueryItemView.class);
        // Holder state 1 stays until a reload returns records (onBind switches to state 3) or
        // returns none (setEmpty shows state 2).
        updateLoading(1);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class)
                .setOnItemListeners();
        $(R.id.arl_root).listener(mRefreshListener);

        $(R.id.tv_business_name).listener(this);
        $(R.id.tv_industry_screen).listener(this);
        $(R.id.iv_clear).listener(this);
        $(R.id.iv_clear_industry).listener(this);
    }

    @Override
    public void initData() {
        mTradeList = new ArrayList<>();
        mCompanyList = new ArrayList<>();
        // A missing bundle leaves the chamber key and name as empty strings, and the requests
        // below still run with them.
        Bundle bundle = getBundle();
        if (bundle != null) {
            mCKey = bundle.getString(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = bundle.getString(WorkbenchIntent.Workbench_Chamber_Name);
        }
        // The page result is wired to the adapter, the refresh layout and the holder view, with
        // retry enabled, before the first page is requested on the next line.
        $(WorkbenchPresenter.class).get("Company_Business_Page").
                bind(CommonAdapter.class).refresh(R.id.arl_root).
                holder(CommonHolderView.class).setNeedRetry(true);
        mRefreshListener.refresh(true);

        $(WorkbenchPresenter.class).companyBusinessPercentage(mCKey);
        $(WorkbenchPresenter.class).getTradeList(mCKey, "");
        $(WorkbenchPresenter.class).getCompanyList(mCKey, "");
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // A company search replaces the industry filter by clearing its text and key, so the next
        // page request carries only the company name; the clear icon shows only for a non-empty
        // name.
        if (event.isIt(WorkbenchEvent.Business_Query_Search)) {
            mBusinessKey = (String) event.getData();
            $(R.id.tv_business_name).text(mBusinessKey);
            $(R.id.tv_industry_screen).text("");
            mTradeKey = "";
            $(R.id.iv_clear).visible(!TextUtils.isNull(mBusinessKey));
            $(R.id.iv_clear_industry).visible(false);
            mRefreshListener.refresh(true);
        } else if (event.isIt(WorkbenchEvent.Trade_Query_Search)) {
            mTradeKey = (String) event.getData();
            $(R.id.tv_industry_screen).text(mTradeKey);
            $(R.id.tv_business_name).text("");
            mBusinessKey = "";
            $(R.id.iv_clear_industry).visible(!TextUtils.isNull(mTradeKey));
            $(R.id.iv_clear).visible(false);
            mRefreshListener.refresh(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_business_name)  {
            // true selects the company-name dialog, fed with the cached mCompanyList; the industry
            // branch passes false with mTradeList.
            new WorkbenchBusinessQuerySearchDialog(getActivity()).setType(true, mCKey).setCompanyList(mCompanyList).show();
            WorkBenchLogUtils.sendT099ClickLog(mCKey);
        } else if (v.getId() == R.id.tv_industry_screen) {
            new WorkbenchBusinessQuerySearchDialog(getActivity()).setType(false, mCKey).setTradeList(mTradeList).show();
            WorkBenchLogUtils.sendT100ClickLog(mCKey);
        } else if (v.getId() == R.id.iv_clear || v.getId() == R.id.iv_clear_industry) {
            $(R.id.tv_industry_screen).text("");
            $(R.id.tv_business_name).text("");
            mTradeKey = "";
            mBusinessKey = "";
            $(R.id.iv_clear).visible(false);
            $(R.id.iv_clear_industry).visible(false);
            mRefreshListener.refresh(true);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof WorkBenchCompanyBusinessPageListInfo) {
            mItemInfo = (WorkBenchCompanyBusinessPageListInfo) item;
            WorkBenchLogUtils.sendT101ClickLog(mItemInfo.getCkey(), mItemInfo.getCompanyName());
            // The industry code goes to the route as a one-element list, or as an empty list when
            // the record has none.
            List<String> itemInfo = new ArrayList<>();
            if(!TextUtils.isNull(mItemInfo.getIndustryCode())) {
                itemInfo.add(mItemInfo.getIndustryCode());
            }
            WorkbenchRouteUtil.goMfWorkbenchEnterpriseInfoOverviewActivity(getActivity(), mItemInfo.getCkey(), mChamberName,
                    mItemInfo.getCompanyName(), mItemInfo.getCity(), mItemInfo.getDistrict(), mItemInfo.getProvince(), mItemInfo.getTycId(), itemInfo);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        LogUtils.d("onBind type",  "  " + type);
        if (type.equals("Company_Business_Page")) {
            if (data instanceof PageDataListInfo) {
                List<WorkBenchCompanyBusinessPageListInfo> mInfos = ((PageDataListInfo)data).getRecords();
                // Only a reload chooses between the content and empty states. On load-more, an
                // empty page ends paging with the no-more-data footer, and a non-empty page
                // changes nothing here; records are not inserted in this method.
                if (mReload) {
                    if (mInfos.size() > 0) {
                        updateLoading(3);
                    } else {
                        setEmpty();
                    }
                } else if (mInfos.size() == 0) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }
        } else if ("Company_Business_Percentage".equals(type)) {
            if (data instanceof WorkBenchCompanyBusinessPercentageInfo) {
                WorkBenchCompanyBusinessPercentageInfo mBusinessPercentage = (WorkBenchCompanyBusinessPercentageInfo) data;
                f(R.id.wbqcv, WorkbenchBusinessQueryChamberView.class)
                        .setValue(mCKey, mChamberName).setData(mBusinessPercentage);
            }
            // setValue runs again even when data is not a percentage object, so the chamber view
            // still gets the key and name after an unusable result.
            f(R.id.wbqcv, WorkbenchBusinessQueryChamberView.class)
                    .setValue(mCKey, mChamberName);
        } else if (type.equals("Get_Trade_List")) {
            if (data instanceof List) {
                // The cached list is replaced, not merged, so after refreshData the new chamber's
                // list overwrites the old one.
                mTradeList = (List<String>) data;
            }
        } else if (type.equals("Get_Company_List")) {
            if (data instanceof List) {
                mCompanyList = (List<String>) data;
            }
        }
        return super.onBind(type, bind, info, data, extra, success);
    }

    /**
     * This switches to another chamber with the current filters kept. Trade and company lists are
     * re-fetched for the new chamber.
     */
    public void refreshData(String cKey, String chamberName) {
        // Both fields are set before the requests below because each request reads mCKey; the
        // filter text views are left as they are.
        this.mCKey = cKey;
        this.mChamberName = chamberName;
        mRefreshListener.refresh(true);
        $(WorkbenchPresenter.class).companyBusinessPercentage(mCKey);
        $(WorkbenchPresenter.class).getTradeList(mCKey, "");
        $(WorkbenchPresenter.class).getCompanyList(mCKey, "");
    }

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            // The flag is stored before the request so that onBind sees it when the page arrives.
            // Each request carries the current chamber key and both filters, at most one of which
            // is non-empty.
            mReload = isRefresh;
            $(WorkbenchPresenter.class).companyBusinessPage(isRefresh, mCKey, mBusinessKey, mTradeKey);
        }
    };

    /**
     * Passes a state number straight to the holder view; this class uses 1 at setup and 3 when a
     * reload returns records.
     */
    public void updateLoading(int state) {
        $(CommonHolderView.class).show(state);
    }

    /**
     * Holder state 2 is the empty layout; it gets the empty-view image, the no-content tip and a
     * visible slogan.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2,
                R.id.iv_load).image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class).$(2,
                R.id.tv_tip).text(R.string.common_no_content_yet);
        $(CommonHolderView.class).$(2,
                R.id.slogan_view).visible(true);
    }
}
