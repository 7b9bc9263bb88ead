/*
 * Shows a company profile screen. initData reads mCkey and mTycId from the launching Intent and
 * sends up to ten server requests with them. Each response comes back through onBind, keyed by an
 * action string, and fills the header, a one-shot section (core competitiveness, investment or
 * financing) or one of five paged lists (products, news, difficulties, policies, tenders). Each
 * paged list has a page counter and a load-more flag, which its LoadMoreConfig helper updates
 * after every response. In onClick these decide whether the section's more label fetches the next
 * page or toggles the adapter between full and collapsed display. Tapping a difficulty's status
 * label opens a confirm dialog; the item is marked handled only after the resulting edit request
 * succeeds.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.adapter.WorkbenchCompanyDiffclutyAdapter;
import net.vellarex.club.appworkbench.adapter.WorkbenchCompanyProductAdatper;
import net.vellarex.club.appworkbench.adapter.WorkbenchNewsAdapter;
import net.vellarex.club.appworkbench.adapter.WorkbenchPolicyAdapter;
import net.vellarex.club.appworkbench.adapter.WorkbenchTenderingBiddingAdatper;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.MfWorkbenchEnterpriseInfoHeaderView;
import net.vellarex.club.appworkbench.widget.WorkbenchCompanyBiddingDocumentsItemView;
import net.vellarex.club.appworkbench.widget.WorkbenchCompanyBusinessDifficultyItemView;
import net.vellarex.club.appworkbench.widget.WorkbenchCompanyCoreCompetitivenessView;
import net.vellarex.club.appworkbench.widget.WorkbenchCompanyFinancingHistoryView;
import net.vellarex.club.appworkbench.widget.WorkbenchCompanyInvestmentView;
import net.vellarex.club.appworkbench.widget.WorkbenchCompanyPolicySubsidyItemView;
import net.vellarex.club.appworkbench.widget.WorkbenchCompanyProductInfoView;
import net.vellarex.club.appworkbench.widget.WorkbenchNewsItemView;
import net.vellarex.club.commonpolicysubsidies.utils.PolicySubsidiesRountUtils;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyBusinessInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyCoreyInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyDiffclutyInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyFinancingInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyInvestmentInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyNewsInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyProductInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyTenderingBiddingInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchGenerateUrlInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchSrdPolicyInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.request.CompanyOperationalEditRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchCompanySrdPolicyRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchGenerateUrlRequest;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;

/**
 * 企业信息
 */
public class MfWorkbenchEnterpriseInfoOverviewActivity extends BaseActivity<CommonHolder> {

    /**
     * Share link returned by the Generate_Url request; it stays null until that response arrives,
     * and the tv_skip handler passes it to ShareUtils as it is.
     */
    private String mShareUrl;
    /**
     * Image address passed as the share picture when tv_skip is tapped.
     */
    private String Share_Picture_Url = "https://cdn.example/app/workbench/common_ic_share_more_company.png";

    /**
     * These initial values last only when getIntent returns null; otherwise initData replaces both
     * with the extras, and getStringExtra gives null for an absent extra.
     */
    private String mTycId = "1";
    private String mCkey = "lRDKUE";
    /**
     * Filled from the Intent in initData. The location and industry fields feed only the policy
     * request, the company name sets the nav title and goes into the tv_skip log, and the chamber
     * name goes into the share text.
     */
    private String mProvince;
    private String mCity;
    private String mCompanyName;
    private String mChamberName;
    private String mDistrict;
    private List<String> mIndustryCodeList;
    /**
     * Header view that receives the business detail bean from the
     * Member_Company_Industry_Distribution response.
     */
    private MfWorkbenchEnterpriseInfoHeaderView mHeaderView;
    /**
     * Next page to request for each section. The LoadMoreConfig helpers advance the product, news,
     * difficulty, policy and tendering counters, but only after a response fills its whole page.
     * The core, investment and financing counters stay at 1 because those sections are fetched
     * once.
     */
    private Integer mProductPage = 1;
    private Integer mNewsPage = 1;
    private Integer mCompanyDiffclutyPage = 1;
    private Integer mCompanyCorePage = 1;
    /**
     * Page size for every page after the first for products, difficulties, policies and tenders;
     * news uses the literal 3 instead.
     */
    private Integer mPageSize = 2;
    private Integer mCompanyPolisyPage = 1;
    private Integer mCompanyInvestmentPage = 1;
    private Integer mCompanyFinancingPage = 1;
    private Integer mCompanyTenderingBiddingPage = 1;
    /**
     * True while the last response for the section filled its page. onClick then requests another
     * page instead of toggling display. They start true, so a tap before any response also sends a
     * request.
     */
    private boolean isShowLoadMoreProduct = true;
    private boolean isShowLoadMoreNews = true;
    private boolean isShowLoadMoreCompanyDiffcluty = true;
    private boolean isShowLoadMorePolicy = true;
    private boolean isShowLoadMoreTenderingBidding = true;
    /**
     * The display state the next toggle click applies, not the current one: each toggle click
     * passes the flag to setIsShowAll and then inverts it. Starting false means the first toggle
     * after the end of data collapses the list.
     */
    private boolean isShowAllNews = false;
    private boolean isShowAllProduct = false;
    private boolean isShowAllPolicy = false;
    private boolean isShowAllCompanyDiffcluty = false;
    private boolean isShowAllTenderingBidding = false;
    /**
     * Single request size for core competitiveness, investment and financing, which are never
     * paged further.
     */
    private int mAllDataPageSize = 200;
    /**
     * Page size of the first request per section; onBind also uses it as the expected count while
     * the section's counter is still 1.
     */
    private int mProductFirstPageSize = 2;
    private int mDiffclutyFirstPageSize = 2;
    private int mNewsFirstPageSize = 3;
    private int mPolicyFirstPageSize = 2;
    private int mTenderingBiddingFirstPageSize = 2;
    /**
     * Difficulty item whose status label was tapped last. The dialog's confirm button and the
     * Company_Operational_Edit response both act on this item.
     */
    private WorkbenchCompanyDiffclutyInfo.DiffclutyListInfo mCurrentDiffclutyListInfo;
    /**
     * One-shot section views, shown or hidden in onBind depending on whether their list is empty.
     */
    private WorkbenchCompanyCoreCompetitivenessView companyCoreCompetitivenessView;
    private WorkbenchCompanyFinancingHistoryView mCompanyFinancingHistoryView;
    private WorkbenchCompanyInvestmentView mCompanyInvestmentView;

    private static final int Load_More = 10;
    private static final int Title = 1;

    private static final String Company_Product = "2";
    private static final String Company_News = "3";
    private static final String Company_Diffcluty = "4";
    private static final String Company_Core = "5";
    private static final String Company_Policy = "6";
    private static final String Company_Investment = "7";
    private static final String Company_Financing = "8";
    private static final String Company_Tendering_Bidding = "9";
    /**
     * Supplies the screen's layout as a resource id rather than an inflated View.
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.workbench_activity_enterprise_info_overview;
    }

    /**
     * Attaches each of the five paged lists to its adapter and item view class, and keeps
     * references to the header and the three one-shot section views that onBind fills later.
     */
    @Override
    public void initLayout() {
        // Header view; onBind passes it the business detail bean.
        mHeaderView = f(R.id.weif, MfWorkbenchEnterpriseInfoHeaderView.class);
        //产品小样
        $(R.id.rv_company_product).linearManager(true).adapter($(WorkbenchCompanyProductAdatper.class));
        $(WorkbenchCompanyProductAdatper.class).layout(WorkbenchCompanyProductInfoView.class);
        //最新资讯
        $(R.id.rv_news).linearManager(true).adapter($(WorkbenchNewsAdapter.class));
        $(WorkbenchNewsAdapter.class).layout(WorkbenchNewsItemView.class);
        //企业困难
        $(R.id.rv_company_diffcluty).linearManager(true).adapter($(WorkbenchCompanyDiffclutyAdapter.class));
        $(WorkbenchCompanyDiffclutyAdapter.class).layout(WorkbenchCompanyBusinessDifficultyItemView.class);
        //最新政策
        $(R.id.rv_policy).linearManager(true).adapter($(WorkbenchPolicyAdapter.class));
        $(WorkbenchPolicyAdapter.class).layout(WorkbenchCompanyPolicySubsidyItemView.class);
        //招投标
        $(R.id.rv_tendering_bidding).linearManager(true).adapter($(WorkbenchTenderingBiddingAdatper.class));
        $(WorkbenchTenderingBiddingAdatper.class).layout(WorkbenchCompanyBiddingDocumentsItemView.class);
        //核心竞争力
        companyCoreCompetitivenessView = f(R.id.wcccv, WorkbenchCompanyCoreCompetitivenessView.class);
        //投资情况
        mCompanyInvestmentView = f(R.id.wciv, WorkbenchCompanyInvestmentView.class);
        //融资历史
        mCompanyFinancingHistoryView = f(R.id.wcfhv, WorkbenchCompanyFinancingHistoryView.class);
    }

    /**
     * Reads the company and location parameters, then sends every section request at once. Answers
     * arrive in any order through onBind, each keyed by its own action string.
     */
    @Override
    public void initData() {
        // Each extra replaces its field whenever an Intent exists, so a missing extra leaves null,
        // including in mCkey and mTycId, which every request below uses.
        Intent mIntent = this.getIntent();
        if (mIntent != null) {
            mCkey = mIntent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            mTycId = mIntent.getStringExtra(WorkbenchIntent.Workbench_Tyc_Id);
            mCity = mIntent.getStringExtra(WorkbenchIntent.Workbench_City);
            mDistrict = mIntent.getStringExtra(WorkbenchIntent.Workbench_District);
            mIndustryCodeList = mIntent.getStringArrayListExtra(WorkbenchIntent.Workbench_Industry_Code_List);
            mProvince = mIntent.getStringExtra(WorkbenchIntent.Workbench_Province);
            mCompanyName = mIntent.getStringExtra(WorkbenchIntent.Workbench_Company_Name);
            mChamberName = mIntent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Name);
        }
        // First-page sizes sent here are products 2, difficulties 2, news 3 and tenders 2, while
        // core, investment and financing ask for 200. Policies go through getPolicy, which sends
        // nothing without industry codes.
        f(R.id.nbv_bar, NavBarView.class).setCenterText(mCompanyName);
        //经营信息
        $(WorkbenchPresenter.class).companyBusinessDetail(mCkey, mTycId);
        //产品小样
        $(WorkbenchPresenter.class).companyProduct(mCkey, mTycId, mProductPage, mProductFirstPageSize);
        //企业困难
        $(WorkbenchPresenter.class).companyDiffclutyList(mCkey, mTycId, mCompanyDiffclutyPage, mDiffclutyFirstPageSize);
        //最新资讯
        $(WorkbenchPresenter.class).companyNewsList(mCkey, mTycId, mNewsPage, mNewsFirstPageSize);
        //核心竞争力
        $(WorkbenchPresenter.class).companyCore(mCkey, mTycId, mCompanyCorePage, mAllDataPageSize);
        //政策
        getPolicy();
        //投资信息
        $(WorkbenchPresenter.class).companyInvestment(mCkey, mTycId, mCompanyInvestmentPage, mAllDataPageSize);
        //融资历史
        $(WorkbenchPresenter.class).companyFinancing(mCkey, mTycId, mCompanyFinancingPage, mAllDataPageSize);
        //招投标
        $(WorkbenchPresenter.class).companyTenderingBidding(mCkey, mTycId, mCompanyTenderingBiddingPage, mTenderingBiddingFirstPageSize);
        //生成分享链接
        WorkbenchGenerateUrlRequest request = new WorkbenchGenerateUrlRequest(mCkey, "2", mTycId);
        // Type "2" plus the company id; the returned link becomes mShareUrl for the tv_skip share.
        $(WorkbenchPresenter.class).generateUrl(request);
    }

    /**
     * Registers the activity as click listener for the five more labels and the share and tip
     * controls, and enables item callbacks on every list.
     */
    @Override
    public void initEvent() {
        $(R.id.tv_company_product_more).listener(this);
        $(R.id.tv_company_new_more).listener(this);
        $(R.id.tv_company_diffcluty_more).listener(this);
        $(R.id.tv_company_policy_more).listener(this);
        $(R.id.tv_company_tendering_bidding_more).listener(this);

        // tv_skip shares the company link; iv_point and v_shade show and hide the tip overlay.
        $(R.id.tv_skip).listener(this);
        $(R.id.iv_point).listener(this);
        $(R.id.v_shade).listener(this);

        $(WorkbenchCompanyProductAdatper.class).setOnItemListeners();
        $(WorkbenchNewsAdapter.class).setOnItemListeners();
        // Registers tv_states so taps on a difficulty item's status label reach
        // onClickItemChildView instead of onClickItemView.
        $(WorkbenchCompanyDiffclutyAdapter.class).addChildClickViewIds(R.id.tv_states);
        $(WorkbenchCompanyDiffclutyAdapter.class).setOnItemListeners();
        $(WorkbenchPolicyAdapter.class).setOnItemListeners();
        $(WorkbenchTenderingBiddingAdatper.class).setOnItemListeners();
    }

    /**
     * Handles only taps on a difficulty item's status label; other child clicks go no further than
     * the super call.
     */
    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View clickView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, clickView, adapter, listView);
        if (R.id.tv_states == clickView.getId() && data instanceof WorkbenchCompanyDiffclutyInfo.DiffclutyListInfo) {
            // Stored before the status check, so the latest tapped item is always the one a later
            // confirm or edit result acts on, even if it was already handled.
            mCurrentDiffclutyListInfo = (WorkbenchCompanyDiffclutyInfo.DiffclutyListInfo) data;
            //未处理
            if (!"1".equals(mCurrentDiffclutyListInfo.getHandleStatus())) {
                // Any status other than "1", including null, counts as unhandled and opens a
                // cancel/confirm dialog; confirm reaches mCustomBaseDialogListener.onRight.
                DialogUtils.show(this, R.string.common_diffcluty_status_tips,
                        null, mCustomBaseDialogListener, null, R.string.cancel, R.string.confirm);
            }
            // Sent for every status tap, whether or not a dialog was shown.
            WorkBenchLogUtils.sendT107ClickLog(mCkey);
        }
    }

    /**
     * Routes an item tap by the runtime type of its data, so each list's bean type selects its
     * destination.
     */
    @Override
    public void onClickItemView(int position, Object data, int viewType, View clickView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, clickView, adapter, listView);
        //跳转产品详情
        if (data instanceof WorkbenchCompanyProductInfo.CompanyProductInfo) {
            // Opens the product detail screen with the tapped product bean.
            WorkbenchRouteUtil.goMfWorkbenchCompanyProductActivity(this, (WorkbenchCompanyProductInfo.CompanyProductInfo) data);
        } else if (data instanceof WorkbenchCompanyNewsInfo.CompanyNewsInfo) {//跳转最新资讯h5
            WorkbenchCompanyNewsInfo.CompanyNewsInfo mCompanyNewsInfo = (WorkbenchCompanyNewsInfo.CompanyNewsInfo) data;
            // Opens the news page in the common H5 screen with its URL and title, then logs the
            // news id.
            WebRouteUtil.goCommonH5Activity(this, mCompanyNewsInfo.getTycUrl(), mCompanyNewsInfo.getNewsTitle());
            WorkBenchLogUtils.sendT108ClickLog(mCkey, mCompanyNewsInfo.getId());
        } else if (data instanceof WorkbenchCompanyDiffclutyInfo.DiffclutyListInfo) {

        } else if (data instanceof WorkbenchSrdPolicyInfo.PolicyListInfo) {//跳转政策详情
            // Opens the policy subsidy detail screen using only the item id.
            String mId = ((WorkbenchSrdPolicyInfo.PolicyListInfo) data).getId();
            PolicySubsidiesRountUtils.goPolicySubsidiesDetailsActivity(this, mId);
        } else if (data instanceof WorkbenchCompanyTenderingBiddingInfo.TenderingBiddingListInfo) {//跳转招投标h5
            WorkbenchCompanyTenderingBiddingInfo.TenderingBiddingListInfo mTenderingBiddingListInfo = (WorkbenchCompanyTenderingBiddingInfo.TenderingBiddingListInfo) data;
            // Opens the tender's page in the H5 screen with its title, then logs the tender id.
            WebRouteUtil.goCommonH5Activity(this, mTenderingBiddingListInfo.getBiddingUrl(), mTenderingBiddingListInfo.getTitleName());
            WorkBenchLogUtils.sendT110ClickLog(mCkey, mTenderingBiddingListInfo.getId());
        }
    }


    /**
     * Listener for the difficulty status dialog; cancel does nothing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object obj) {
        }

        @Override
        public void onRight(Object obj) {
            //协助解决该困难
            if (mCurrentDiffclutyListInfo != null) {
                // Builds the edit request from the stored item's existing fields with status "1".
                // The local status is not changed here; onBind does that only when the edit
                // succeeds.
                CompanyOperationalEditRequest mOperationalEditRequest = new CompanyOperationalEditRequest(mCurrentDiffclutyListInfo.getAssistanceNeeded(), mCurrentDiffclutyListInfo.getDifficultRequirements(), "1", mCurrentDiffclutyListInfo.getId());
                MfWorkbenchEnterpriseInfoOverviewActivity.this.$(WorkbenchPresenter.class).companyOperationalEdit(mOperationalEditRequest);
            }
        }
    };

    /**
     * Each more label either fetches the next page or, once data has ended, toggles between full
     * and collapsed display. The remaining branches handle sharing and the tip overlay.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (R.id.tv_company_product_more == view.getId()) {
            //加载更多
            if (isShowLoadMoreProduct) {
                // The counter was already advanced by companyProductLoadMoreConfig, so after a
                // full first page of 2 this requests page 2 with mPageSize.
                $(WorkbenchPresenter.class).companyProduct(mCkey, mTycId, mProductPage, mPageSize);
            } else {//展示全部和收起
                // Toggle trace: after the last page the label reads 收起 and isShowAllProduct is
                // false, so the first tap sets 查看更多, the down arrow and setIsShowAll(false), then
                // flips the flag to true. The next tap restores 收起 with the up arrow, logs and
                // calls setIsShowAll(true).
                if (isShowAllProduct) {
                    $(R.id.tv_company_product_more).text("收起");
                    $(R.id.iv_company_product_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_top_gray));
                    // The second argument names the section: "1" products, "2" news, "3"
                    // difficulties, "4" policies, "5" tenders.
                    WorkBenchLogUtils.sendT104ClickLog(mCkey, "1");
                } else {
                    $(R.id.tv_company_product_more).text("查看更多");
                    $(R.id.iv_company_product_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_down_gray));
                }
                $(WorkbenchCompanyProductAdatper.class).setIsShowAll(isShowAllProduct);
                isShowAllProduct = !isShowAllProduct;
            }
        } else if (R.id.tv_company_new_more == view.getId()) {
            //最新资讯加载更多
            if (isShowLoadMoreNews) {
                // Later news pages use a literal size of 3, matching the size newsLoadMoreConfig
                // compares against after page 1.
                $(WorkbenchPresenter.class).companyNewsList(mCkey, mTycId, mNewsPage, 3);
            } else {//展示全部和收起
                if (isShowAllNews) {
                    $(R.id.tv_company_new_more).text("收起");
                    $(R.id.iv_company_new_more_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_top_gray));
                    WorkBenchLogUtils.sendT104ClickLog(mCkey, "2");
                } else {
                    $(R.id.tv_company_new_more).text("查看更多");
                    $(R.id.iv_company_new_more_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_down_gray));
                }
                $(WorkbenchNewsAdapter.class).setIsShowAll(isShowAllNews);
                isShowAllNews = !isShowAllNews;
            }
        } else if (R.id.tv_company_diffcluty_more == view.getId()) {
            //企业困难加载更多
            if (isShowLoadMoreCompanyDiffcluty) {
                $(WorkbenchPresenter.class).companyDiffclutyList(mCkey, mTycId, mCompanyDiffclutyPage, mPageSize);
            } else {//展示全部和收起
                if (isShowAllCompanyDiffcluty) {
                    $(R.id.tv_company_diffcluty_more).text("收起");
                    $(R.id.iv_company_diffcluty_more_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_top_gray));
                    WorkBenchLogUtils.sendT104ClickLog(mCkey, "3");
                } else {
                    $(R.id.tv_company_diffcluty_more).text("查看更多");
                    $(R.id.iv_company_diffcluty_more_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_down_gray));
                }
                $(WorkbenchCompanyDiffclutyAdapter.class).setIsShowAll(isShowAllCompanyDiffcluty);
                isShowAllCompanyDiffcluty = !isShowAllCompanyDiffcluty;
            }
        } else if (R.id.tv_company_policy_more == view.getId()) {
            //最新政策加载更多
            if (isShowLoadMorePolicy) {
                // getPolicy chooses the page size from mCompanyPolisyPage and returns without a
                // request when there are no industry codes.
                getPolicy();
            } else {//展示全部和收起
                if (isShowAllPolicy) {
                    $(R.id.tv_company_policy_more).text("收起");
                    $(R.id.iv_company_policy_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_top_gray));
                    WorkBenchLogUtils.sendT104ClickLog(mCkey, "4");
                } else {
                    $(R.id.tv_company_policy_more).text("查看更多");
                    $(R.id.iv_company_policy_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_down_gray));
                }
                $(WorkbenchPolicyAdapter.class).setIsShowAll(isShowAllPolicy);
                isShowAllPolicy = !isShowAllPolicy;
            }
        } else if (R.id.tv_company_tendering_bidding_more == view.getId()) {
            //招投标加载更多
            if (isShowLoadMoreTenderingBidding) {
                // Fetches the next tender page with mPageSize; the counter was already advanced by
                // tenderingBiddingLoadMoreConfig.
                $(WorkbenchPresenter.class).companyTenderingBidding(mCkey, mTycId, mCompanyTenderingBiddingPage, mPageSize);
            } else {//展示全部和收起
                if (isShowAllTenderingBidding) {
                    $(R.id.tv_company_tendering_bidding_more).text("收起");
                    $(R.id.iv_company_tendering_bidding_more_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_top_gray));
                    WorkBenchLogUtils.sendT104ClickLog(mCkey, "5");
                } else {
                    $(R.id.iv_company_tendering_bidding_more_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_down_gray));
                    $(R.id.tv_company_tendering_bidding_more).text("查看更多");
                }
                $(WorkbenchTenderingBiddingAdatper.class).setIsShowAll(isShowAllTenderingBidding);
                isShowAllTenderingBidding = !isShowAllTenderingBidding;
            }
        } else if (R.id.tv_skip == view.getId()) {
            //改善企业信息
            ShareUtils.shareInviteUrl(mShareUrl, ResUtils.getString(R.string.common_improve_enterprise_information, mChamberName), "", Share_Picture_Url, null);
            // Logs after the share call. The share itself uses mShareUrl, which is null if tapped
            // before the Generate_Url response arrives.
            WorkBenchLogUtils.sendT102ClickLog(mCkey, mCompanyName);
        } else if (R.id.v_shade == view.getId()) {
            // Tapping the shade hides both the tip and the shade itself.
            $(R.id.iv_tip).visible(false);
            $(R.id.v_shade).visible(false);
        } else if (R.id.iv_point == view.getId()) {
            // The point icon shows the tip together with a shade that catches the next tap to
            // close it.
            $(R.id.iv_tip).visible(true);
            $(R.id.v_shade).visible(true);
        }

    }

    /**
     * Dispatches each response by its action name. Except for the edit result, branches check only
     * that data has the expected bean type, so a response carrying anything else is ignored.
     */
    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        //经营信息
        if ("Member_Company_Industry_Distribution".equals(action)) {
            if (data instanceof WorkbenchCompanyBusinessInfo) {
                WorkbenchCompanyBusinessInfo mCompanyBusinessInfo = (WorkbenchCompanyBusinessInfo) data;
                // The header gets the whole business bean without any check on its contents.
                mHeaderView.setCompanyBusinessInfo(mCompanyBusinessInfo);
            }
            //产品小样
        } else if ("Company_Product".equals(action)) {
            if (data instanceof WorkbenchCompanyProductInfo) {
                WorkbenchCompanyProductInfo mCompanyProductInfo = (WorkbenchCompanyProductInfo) data;
                //有数据才加载
                if (mCompanyProductInfo.getList() != null) {
                    // addItems appends, so each later page adds below the items already shown.
                    $(WorkbenchCompanyProductAdatper.class).addItems(mCompanyProductInfo.getList());
                    // The page test must run before companyProductLoadMoreConfig, which may
                    // advance the counter; title visibility is decided only from the first page.
                    if (mProductPage == 1) {
                        if (mCompanyProductInfo.getList().size() > 0) {
                            $(R.id.tv_company_product_title).visible(true);
                        } else {
                            $(R.id.tv_company_product_title).visible(false);
                        }
                    }
                    //判断是否需要加载更多和收起
                    if (mProductPage == 1) {
                        companyProductLoadMoreConfig(mProductFirstPageSize, mCompanyProductInfo);
                    } else {
                        companyProductLoadMoreConfig(mPageSize, mCompanyProductInfo);
                    }
                }
            }
            //最新资讯
        } else if ("Company_News_List".equals(action)) {
            if (data instanceof WorkbenchCompanyNewsInfo) {
                WorkbenchCompanyNewsInfo mCompanyNewsInfo = (WorkbenchCompanyNewsInfo) data;
                //有数据才加载
                if (mCompanyNewsInfo.getList() != null) {
                    // News sets title visibility before adding items; the counter is still at the
                    // page just answered.
                    if (mNewsPage == 1) {
                        if (mCompanyNewsInfo.getList().size() > 0) {
                            $(R.id.tv_news_title).visible(true);
                        } else {
                            $(R.id.tv_news_title).visible(false);
                        }
                    }
                    $(WorkbenchNewsAdapter.class).addItems(mCompanyNewsInfo.getList());
                    //判断是否需要加载更多和收起
                    if (mNewsPage == 1) {
                        newsLoadMoreConfig(mNewsFirstPageSize, mCompanyNewsInfo);
                    } else {
                        // Later news pages are compared with 3, the size onClick requests.
                        newsLoadMoreConfig(3, mCompanyNewsInfo);
                    }
                }
            }
        } else {
            //企业困难
            if ("Company_Diffcluty".equals(action)) {
                if (data instanceof WorkbenchCompanyDiffclutyInfo) {
                    WorkbenchCompanyDiffclutyInfo mCompanyDiffclutyInfo = (WorkbenchCompanyDiffclutyInfo) data;
                    //有数据才加载
                    if (mCompanyDiffclutyInfo.getList() != null) {
                        // Difficulty pages follow the same append, first-page title and
                        // LoadMoreConfig order as products.
                        $(WorkbenchCompanyDiffclutyAdapter.class).addItems(mCompanyDiffclutyInfo.getList());
                        if (mCompanyDiffclutyPage == 1) {
                            if (mCompanyDiffclutyInfo.getList().size() > 0) {
                                $(R.id.tv_company_diffcluty_title).visible(true);
                            } else {
                                $(R.id.tv_company_diffcluty_title).visible(false);
                            }
                        }
                        //判断是否需要加载更多和收起
                        if (mCompanyDiffclutyPage == 1) {
                            companyDiffclutyLoadMoreConfig(mDiffclutyFirstPageSize, mCompanyDiffclutyInfo);
                        } else {
                            companyDiffclutyLoadMoreConfig(mPageSize, mCompanyDiffclutyInfo);
                        }
                    }
                }
                //核心竞争力
            } else if ("Company_Core".equals(action)) {
                if (data instanceof WorkbenchCompanyCoreyInfo) {
                    WorkbenchCompanyCoreyInfo mCompanyCoreyInfo = (WorkbenchCompanyCoreyInfo) data;
                    // Core data is fetched once with size 200; a null or empty list hides the
                    // whole view, otherwise the view is shown and filled.
                    if (mCompanyCoreyInfo.getList() == null || mCompanyCoreyInfo.getList().size() == 0) {
                        companyCoreCompetitivenessView.setVisibility(View.GONE);
                    } else {
                        companyCoreCompetitivenessView.setVisibility(View.VISIBLE);
                        companyCoreCompetitivenessView.setCompanyCoreyInfo(mCompanyCoreyInfo);
                    }
                }
                //最新政策
            } else if ("Company_Srd_Policy".equals(action)) {
                if (data instanceof WorkbenchSrdPolicyInfo) {
                    WorkbenchSrdPolicyInfo mWorkbenchSrdPolicyInfo = (WorkbenchSrdPolicyInfo) data;
                    //有数据才加载
                    if (mWorkbenchSrdPolicyInfo.getList() != null) {
                        // Policy responses arrive only when getPolicy sent a request, which
                        // requires industry codes.
                        $(WorkbenchPolicyAdapter.class).addItems(mWorkbenchSrdPolicyInfo.getList());
                        if (mCompanyPolisyPage == 1) {
                            if (mWorkbenchSrdPolicyInfo.getList().size() > 0) {
                                $(R.id.tv_company_policy_title).visible(true);
                            } else {
                                $(R.id.tv_company_policy_title).visible(false);
                            }
                        }
                        //判断是否需要加载更多和收起
                        if (mCompanyPolisyPage == 1) {
                            // For page 1 the expected size is mPolicyFirstPageSize, matching what
                            // getPolicy sent.
                            policyLoadMoreConfig(mPolicyFirstPageSize, mWorkbenchSrdPolicyInfo);
                        } else {
                            policyLoadMoreConfig(mPageSize, mWorkbenchSrdPolicyInfo);
                        }
                    }
                }
                //投资信息
            } else if ("Company_Investment".equals(action)) {
                if (data instanceof WorkbenchCompanyInvestmentInfo) {
                    WorkbenchCompanyInvestmentInfo mWorkbenchCompanyInvestmentInfo = (WorkbenchCompanyInvestmentInfo) data;
                    // Investment is hidden on a null or empty list, otherwise filled in one go.
                    if (mWorkbenchCompanyInvestmentInfo.getList() == null || mWorkbenchCompanyInvestmentInfo.getList().size() == 0) {
                        mCompanyInvestmentView.setVisibility(View.GONE);
                    } else {
                        mCompanyInvestmentView.setVisibility(View.VISIBLE);
                        mCompanyInvestmentView.setCompanyInvestmentInfo(mWorkbenchCompanyInvestmentInfo);
                    }
                }
                //融资历史
            } else if ("Company_Financing".equals(action)) {
                if (data instanceof WorkbenchCompanyFinancingInfo) {
                    WorkbenchCompanyFinancingInfo mWorkbenchCompanyFinancingInfo = (WorkbenchCompanyFinancingInfo) data;
                    // Financing history follows the same hide-or-fill rule as investment.
                    if (mWorkbenchCompanyFinancingInfo.getList() == null || mWorkbenchCompanyFinancingInfo.getList().size() == 0) {
                        mCompanyFinancingHistoryView.setVisibility(View.GONE);
                    } else {
                        mCompanyFinancingHistoryView.setVisibility(View.VISIBLE);
                        mCompanyFinancingHistoryView.setCompanyFinancingInfo(mWorkbenchCompanyFinancingInfo);
                    }
                }
                //招投标
            } else if ("Company_Tendering_Bidding".equals(action)) {
                if (data instanceof WorkbenchCompanyTenderingBiddingInfo) {
                    WorkbenchCompanyTenderingBiddingInfo mWorkbenchCompanyTenderingBiddingInfo = (WorkbenchCompanyTenderingBiddingInfo) data;
                    if (mWorkbenchCompanyTenderingBiddingInfo.getList() != null) {
                        // Title visibility is set only for the first page, before the counter may
                        // advance below.
                        if (mCompanyTenderingBiddingPage == 1) {
                            if (mWorkbenchCompanyTenderingBiddingInfo.getList().size() > 0) {
                                $(R.id.tv_company_tendering_bidding_title).visible(true);
                            } else {
                                $(R.id.tv_company_tendering_bidding_title).visible(false);
                            }
                        }
                        //添加列表
                        $(WorkbenchTenderingBiddingAdatper.class).addItems(mWorkbenchCompanyTenderingBiddingInfo.getList());
                        //判断是否需要加载更多和收起
                        if (mCompanyTenderingBiddingPage == 1) {
                            // The expected size matches what was requested: the first-page size on
                            // page 1, otherwise mPageSize.
                            tenderingBiddingLoadMoreConfig(mTenderingBiddingFirstPageSize, mWorkbenchCompanyTenderingBiddingInfo);
                        } else {
                            tenderingBiddingLoadMoreConfig(mPageSize, mWorkbenchCompanyTenderingBiddingInfo);
                        }
                    }
                }
                //生成分享链接
            } else if ("Generate_Url".equals(action)) {
                if (data instanceof WorkbenchGenerateUrlInfo) {
                    WorkbenchGenerateUrlInfo mWorkbenchGenerateUrlInfo = (WorkbenchGenerateUrlInfo) data;
                    // Stored for the tv_skip share; a later response would replace it.
                    mShareUrl = mWorkbenchGenerateUrlInfo.getLinkUrl();
                }
            }else if("Company_Operational_Edit".equals(action) && isSuccess){
                // Reached only when the edit request reports success; marks the last tapped
                // difficulty as handled.
                if (mCurrentDiffclutyListInfo != null) {
                    mCurrentDiffclutyListInfo.setHandleStatus("1");
                    // Refreshes the whole difficulty list so the changed status shows; the next
                    // tap on that label opens no dialog.
                    $(WorkbenchCompanyDiffclutyAdapter.class).notifyDataSetChanged();
                }
            }

        }
        // Always delegates to the base class and returns its result, whether or not an action
        // above matched.
        return super.onBind(action, bind, bindInfo, data, response, isSuccess);
    }

    /**
     * 加载更多
     *
     * @param mNewsInfo
     */
    private void newsLoadMoreConfig(int pageSize, WorkbenchCompanyNewsInfo mNewsInfo) {
        // A page counts as full only when its size equals pageSize. Then the more row is shown and
        // the counter advances, so the next tap requests the following page. Any other count ends
        // loading.
        if (mNewsInfo.getList().size() == pageSize) {
            $(R.id.ll_company_new_more).visible(true);
            isShowLoadMoreNews = true;
            //加载下一页
            mNewsPage++;
        } else {
            isShowLoadMoreNews = false;
            // Sets the up-arrow label while isShowAllNews is still false, so the next tap
            // collapses the list.
            $(R.id.tv_company_new_more).text("收起");
            $(R.id.iv_company_new_more_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_top_gray));
        }
    }

    private void companyDiffclutyLoadMoreConfig(int pageSize, WorkbenchCompanyDiffclutyInfo mCompanyDiffclutyInfo) {
        // Same full-page rule for difficulties; for example, 2 items with pageSize 2 advances the
        // counter to 2 and shows the more row.
        if (mCompanyDiffclutyInfo.getList().size() == pageSize) {
            $(R.id.ll_company_diffcluty_more).visible(true);
            isShowLoadMoreCompanyDiffcluty = true;
            //加载下一页
            mCompanyDiffclutyPage++;
        } else {
            isShowLoadMoreCompanyDiffcluty = false;
            // End of data: the label reads 收起 and the next tap switches to the collapsed view.
            $(R.id.tv_company_diffcluty_more).text("收起");
            $(R.id.iv_company_diffcluty_more_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_top_gray));
        }
    }

    private void policyLoadMoreConfig(int pageSize, WorkbenchSrdPolicyInfo mWorkbenchSrdPolicyInfo) {
        // Full policy page: shows the more row and advances the counter; getPolicy then picks
        // mPageSize for the next request.
        if (mWorkbenchSrdPolicyInfo.getList().size() == pageSize) {
            $(R.id.ll_company_policy).visible(true);
            isShowLoadMorePolicy = true;
            //加载下一页
            mCompanyPolisyPage++;
        } else {
            isShowLoadMorePolicy = false;
            // Short or oversized policy page: onClick stops requesting and starts toggling
            // display.
            $(R.id.tv_company_policy_more).text("收起");
            $(R.id.iv_company_policy_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_top_gray));
        }
    }

    private void tenderingBiddingLoadMoreConfig(int pageSize, WorkbenchCompanyTenderingBiddingInfo mWorkbenchCompanyTenderingBiddingInfo) {
        // Same full-page rule for tenders; the counter advances only when the response size equals
        // pageSize.
        if (mWorkbenchCompanyTenderingBiddingInfo.getList().size() == pageSize) {
            isShowLoadMoreTenderingBidding = true;
            $(R.id.ll_company_tendering_bidding).visible(true);
            //加载下一页
            mCompanyTenderingBiddingPage++;
        } else {
            isShowLoadMoreTenderingBidding = false;
            // End of data: the label reads 收起 and the next tap toggles the adapter instead of
            // requesting.
            $(R.id.tv_company_tendering_bidding_more).text("收起");
            $(R.id.iv_company_tendering_bidding_more_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_top_gray));
        }
    }

    /**
     * 判断是否可加载更多
     */
    private void companyProductLoadMoreConfig(int pageSize, WorkbenchCompanyProductInfo mCompanyProductInfo) {
        // Full product page: advances mProductPage and shows the more row. Otherwise loading stops
        // and the label is set to 收起.
        if (mCompanyProductInfo.getList().size() == pageSize) {
            //加载下一页
            mProductPage = mProductPage + 1;
            isShowLoadMoreProduct = true;
            // The more row is made visible only here; a short first page leaves it as the layout
            // defines it.
            $(R.id.ll_company_product_more).visible(true);
        } else {
            isShowLoadMoreProduct = false;
            $(R.id.tv_company_product_more).text("收起");
            $(R.id.iv_company_product_arrow).image(ResUtils.getDrawable(R.drawable.common_ic_arrow_top_gray));
        }

    }

    /**
     * Builds the policy request from the company's location and industry codes with the current
     * page.
     */
    private void getPolicy() {
        // Without industry codes nothing is sent, at start or on a more tap, so the policy section
        // never gets a response.
        if (mIndustryCodeList == null || mIndustryCodeList.size() == 0) {
            return;
        }
        // Page 1 asks for mPolicyFirstPageSize and later pages for mPageSize; both are 2, the
        // count policyLoadMoreConfig compares against.
        WorkbenchCompanySrdPolicyRequest mSrdPolicyRequest = new WorkbenchCompanySrdPolicyRequest(mCity, "2", mDistrict, mIndustryCodeList, mCompanyPolisyPage, mCompanyPolisyPage == 1 ? mPolicyFirstPageSize : mPageSize, mProvince);
        $(WorkbenchPresenter.class).companySrdPolicy(mSrdPolicyRequest);
    }
}
