/*
 * Shows a person's encyclopedia entry page. It reads an entry id or unique code from the
 * arguments, asks the presenter for the entry detail and for company and association data, and
 * fills the head, bottom and section views from the results delivered to onBind. A strip of four
 * tabs mirrors the sections stacked in ll_content, and a tab and its section are removed together
 * when that section has no data, so tab index i keeps pointing at child i. Tapping a tab scrolls
 * to its section, and scrolling selects the matching tab; mCanTabSelect stops that selection from
 * scrolling the page again. Collapsing the app bar past a threshold makes the title bar opaque
 * and, with the entry's template, ownership and user id, decides whether the chat entry shows.
 */
package net.kd.businessbossinbaike.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.NavigationProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businessbossinbaike.BaikeManager;
import net.kd.businessbossinbaike.R;
import net.kd.businessbossinbaike.listener.OnBaikeShareListener;
import net.kd.businessbossinbaike.listener.OnDataChangeListener;
import net.kd.businessbossinbaike.widget.BaiKeEntryDetailsPraiseView;
import net.kd.businessbossinbaike.widget.BaiKeRelatedReportsView;
import net.kd.businessbossinbaike.widget.BaikeBusinessAssociationListView;
import net.kd.businessbossinbaike.widget.BaikeDetailHeadView;
import net.kd.businessbossinbaike.widget.BaikeEntryDetailsBottomView;
import net.kd.businessbossinbaike.widget.BaikeRelateEnterpriseListView;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelbossinbaike.BaikeCompanyAndAssociationInfo;
import net.kd.modelbossinbaike.BaikeEntryDetailInfo;
import net.kd.modelbossinbaike.OnLoginListener;
import net.kd.servicebossinbaike.data.BaikeApis;
import net.kd.servicebossinbaike.event.BaiKeEvent;
import net.kd.servicebossinbaike.intent.BaiKeIntent;
import net.kd.servicebossinbaike.key.BaikeKey;
import net.kd.servicebossinbaike.presenter.BaiKePresenter;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;

import org.greenrobot.eventbus.Subscribe;

public class BaikePeopleEntryDetailFragment extends BaseFragment<CommonHolder> {
    public static final String TAG = "BaikePeopleEntryDetailFragment";

    //滑动后状态栏和title变色距离
    private int Title_Gradient_Distance = (int) ResUtils.dpToPx(40);

    /**
     * Zero means no id was given; any nonzero id takes precedence over mUniqueCode for every
     * request.
     */
    private long mEncyclopediaId;
    /**
     * Can be overwritten with the stored "my entry" code when the my-entry button is tapped or a
     * login succeeds.
     */
    private String mUniqueCode;
    private BaikeCompanyAndAssociationInfo mCompanyAndAssociationInfo;

    /**
     * Set to false just before the scroll listener selects a tab, so onTabSelected skips its own
     * scroll once and then sets it back to true.
     */
    private boolean mCanTabSelect = true;

    /**
     * Kept as references so a single tab can be removed later, when its section turns out to be
     * empty.
     */
    private TabLayout.Tab mAssociationTab;
    private TabLayout.Tab mCompanyTab;
    private TabLayout.Tab mReportTab;
    private TabLayout.Tab mLikeTab;

    /**
     * Tab count when the page was built; onTabSelected compares it with the live count to tell
     * whether a tab has been removed.
     */
    private int mTabCount = 4;
    private BaikeEntryDetailInfo mDetailInfo;

    /**
     * mIsSelf and mIsShowChat, together with the loaded data, are the inputs updateChat uses.
     */
    private boolean mIsSelf = false;
    private boolean mIsShowChat = false;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.business_bossinbaike_fragment_people_entry_detail;
    }

    @Override
    public void initLayout() {
        $(NavigationProxy.class).setBackIcon(R.drawable.baike_ic_entry_detail_back);
        // Toolbar height is the status bar plus 40 dp, padded by the status bar height so its
        // contents sit below it; e.g. a 72 px status bar at 3x gives 192 px.
        $(R.id.tb_head)
                .heightPx(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(40))
                .paddingTopPx(ResUtils.getStatusBarHeight());

        $(R.id.tv_baike).marginTopPx(ResUtils.getStatusBarHeight());

        createTab();

    }

    @Override
    public void initEvent() {
        f(R.id.abl_bar, AppBarLayout.class).addOnOffsetChangedListener(mAppBarListener);
        f(R.id.nsv_scroll, NestedScrollView.class).setOnScrollChangeListener(mScrollListener);
        f(R.id.tl_tab, TabLayout.class).addOnTabSelectedListener(mTabSelectedListener);
        setOnClickListener(R.id.iv_back, R.id.include_my_entry, R.id.ll_feedback, R.id.include_chat_entry);

        // Both sections report empty data through these listeners, which remove the section view
        // and its tab as a pair.
        f(R.id.baike_rrv, BaiKeRelatedReportsView.class).setDataChangeListener(mReportDataChangeListener);
        f(R.id.baike_edpv, BaiKeEntryDetailsPraiseView.class).setDataChangeListener(mLikeDataChangeListener);

        f(R.id.baike_edbv, BaikeEntryDetailsBottomView.class).setShareListener(mShareListener);
    }

    @Override
    public void initData() {
       Bundle bundle = getArguments();
       if (bundle != null){
           mEncyclopediaId = bundle.getLong(BaiKeIntent.Chamber_Id);
           mUniqueCode = bundle.getString(BaiKeIntent.Unique_Code);
           mDetailInfo = (BaikeEntryDetailInfo) bundle.getSerializable(BaiKeIntent.Entry_Detail);
       }

       // With neither an id nor a code nothing can be loaded, so the host activity is closed and
       // no request is made.
       if (mEncyclopediaId == 0 && TextUtils.isEmpty(mUniqueCode)){
           getActivity().finish();
           return;
       }

       f(R.id.baike_rrv, BaiKeRelatedReportsView.class).setTitleStyle(false);
       f(R.id.baike_edpv, BaiKeEntryDetailsPraiseView.class).setTitleStyle(false);

       // When both an id and a code are present, the id wins. With only a code, every request goes
       // by code and the my-entry button is hidden.
       if (mEncyclopediaId != 0){
           $(BaiKePresenter.class).getCompanyAndOrganizationById(mEncyclopediaId);
           f(R.id.baike_rrv, BaiKeRelatedReportsView.class).setEntryId(mEncyclopediaId);
           f(R.id.baike_edpv, BaiKeEntryDetailsPraiseView.class).setTargetId(mEncyclopediaId + "");
       }else {
           $(BaiKePresenter.class).getCompanyAndAssociationByCode(mUniqueCode);
           f(R.id.baike_rrv, BaiKeRelatedReportsView.class).setUniqueCode(mUniqueCode);
           f(R.id.baike_edpv, BaiKeEntryDetailsPraiseView.class).setTargetId(mUniqueCode);
           $(R.id.include_my_entry).visible(false);
       }

       // A detail passed in the arguments is shown at once and no detail request is made;
       // otherwise onBind later fills the same views from the response.
       if (mDetailInfo != null){
           f(R.id.v_head, BaikeDetailHeadView.class).setEntryInfo(mDetailInfo);
           // The bottom view gets the argument id when it is nonzero and the detail's own id
           // otherwise.
           f(R.id.baike_edbv, BaikeEntryDetailsBottomView.class).setDetailsInfo(mDetailInfo, mEncyclopediaId != 0 ? mEncyclopediaId + "" : mDetailInfo.id + "");
           // The title starts in black_00000000, the same colour the app bar listener uses when
           // the bar has not scrolled past the threshold.
           $(NavigationProxy.class).setTitle(mDetailInfo.name, ResUtils.getColor(R.color.black_00000000));

           checkMyEntry();
       }else {
           if (mEncyclopediaId != 0){
               $(BaiKePresenter.class).getEntryDetailById(mEncyclopediaId);
           }else {
               $(BaiKePresenter.class).getEntryDetailByCode(mUniqueCode);
           }
       }

        f(R.id.baike_edpv, BaiKeEntryDetailsPraiseView.class).setPraiseCount(1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back){
            getActivity().finish();
        }else if (v.getId() == R.id.include_my_entry){
            // A logged-in user is sent to their own stored entry, or to the contact page when none
            // is stored. Otherwise the proxy's login flow starts.
            if (BaikeManager.getInstance().getProxy().isLogin()) {
                mUniqueCode = MMKVManager.getString(BaikeKey.Baike_My_Entry);
                if (TextUtils.isEmpty(mUniqueCode)){
                    RouteManager.start("/kd_servicebaike/activity/BaikeContactUsActivity", getContext());
                }else{
                    BaiKeRouteUtils.goToBaikeDetailsActivity(getContext(), mUniqueCode);
                }
            }else {
                BaikeManager.getInstance().getProxy().goToLogin(getContext());
            }
        }else if (v.getId() == R.id.ll_feedback){
            RouteManager.start("/kd_servicebaike/activity/BaikeContactUsActivity", this);
        }else if (v.getId() == R.id.include_chat_entry){
            // Acts only once both the detail and the company data have loaded, and only for
            // template 1. It sends a click event, then opens the user page for userWxId.
            if (mCompanyAndAssociationInfo != null && mDetailInfo != null) {
                //template 1:人物
                if (mDetailInfo.template == 1) {
                    BaikeManager.getInstance().getProxy().sendUmengEvent(getContext(), "click_contactPersonEntry");
                    BaikeManager.getInstance().getProxy().skipUserPage(getContext(), String.valueOf(mCompanyAndAssociationInfo.userWxId));
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // checkMyEntry reads mDetailInfo, so a change to the stored code is applied only after the
        // detail has loaded.
        if (event.isIt(BaiKeEvent.Baike_My_Unique_Code_Update) && mDetailInfo != null){
            checkMyEntry();
        }
    }

    @Override
    public boolean onBind(String key, Object request, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {

        // Responses are routed by API key. A failed request changes nothing here, and every key is
        // still passed on to super.onBind.
        if (key.equals(BaikeApis.Get_Entry_Detail_By_Id) || key.equals(BaikeApis.Get_Entry_Detail_By_Code)){
            if (isSuccess){
                mDetailInfo =(BaikeEntryDetailInfo) data;

                f(R.id.v_head, BaikeDetailHeadView.class).setEntryInfo(mDetailInfo);
                f(R.id.baike_edbv, BaikeEntryDetailsBottomView.class).setDetailsInfo(mDetailInfo, mEncyclopediaId != 0 ? mEncyclopediaId + "" : mDetailInfo.id + "");
                $(NavigationProxy.class).setTitle(mDetailInfo.name, ResUtils.getColor(R.color.black_00000000));

                checkMyEntry();
            }
        }else if (key.equals(BaikeApis.Get_Company_And_Organization_By_Id) || key.equals(BaikeApis.Get_Company_And_Association_By_Code)){
            if (isSuccess){
                mCompanyAndAssociationInfo = (BaikeCompanyAndAssociationInfo) data;
                updateCompanyAndAssociation(mCompanyAndAssociationInfo);

                // Only the by-id company request updates the head's third info and the chat entry;
                // the by-code result only updates the sections.
                if (key.equals(BaikeApis.Get_Company_And_Organization_By_Id)) {
                    f(R.id.v_head, BaikeDetailHeadView.class).setThirdInfo(mCompanyAndAssociationInfo);
                    updateChat();
                }
            }
        }

        return super.onBind(key, request, bindInfo, data, extra, isSuccess);
    }

    private void checkMyEntry() {
        // True only when both codes are non-empty and equal. E.g. entry "A1" with stored "A1"
        // hides the my-entry button, marks the head as self and hides chat.
        final boolean isMine = !TextUtils.isEmpty(mDetailInfo.uniqueCode) && !TextUtils.isEmpty(MMKVManager.getString(BaikeKey.Baike_My_Entry)) && mDetailInfo.uniqueCode.equals(MMKVManager.getString(BaikeKey.Baike_My_Entry));
        $(R.id.include_my_entry).visible(!isMine);
        f(R.id.v_head, BaikeDetailHeadView.class).setIsSelf(isMine);

        mIsSelf = isMine;
        updateChat();
    }

    /**
     * Null data drops both the association and enterprise sections; otherwise each one stays only
     * when its list is non-empty. The view and its tab are always removed together so indices stay
     * paired.
     */
    private void updateCompanyAndAssociation(BaikeCompanyAndAssociationInfo data) {
        if (data == null){
            f(R.id.ll_content, LinearLayout.class).removeView(f(R.id.v_association, BaikeBusinessAssociationListView.class));
            f(R.id.tl_tab, TabLayout.class).removeTab(mAssociationTab);

            f(R.id.ll_content, LinearLayout.class).removeView(f(R.id.v_relate_enterprise, BaikeRelateEnterpriseListView.class));
            f(R.id.tl_tab, TabLayout.class).removeTab(mCompanyTab);
            return;
        }

        if (data.currentAssociationInfoList != null && data.currentAssociationInfoList.size() > 0){
            f(R.id.v_association, BaikeBusinessAssociationListView.class).setAssociationInfo(data.currentAssociationInfoList);
        }else {
            f(R.id.ll_content, LinearLayout.class).removeView(f(R.id.v_association, BaikeBusinessAssociationListView.class));
            f(R.id.tl_tab, TabLayout.class).removeTab(mAssociationTab);
        }

        if (data.companyInfoList != null && data.companyInfoList.size() > 0){
            f(R.id.v_relate_enterprise, BaikeRelateEnterpriseListView.class).setRelateEnterpriseList(data.companyInfoList);
        }else {
            f(R.id.ll_content, LinearLayout.class).removeView(f(R.id.v_relate_enterprise, BaikeRelateEnterpriseListView.class));
            f(R.id.tl_tab, TabLayout.class).removeTab(mCompanyTab);
        }

    }

    private AppBarLayout.OnOffsetChangedListener mAppBarListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // verticalOffset is zero or negative while collapsing. E.g. with a 120 px threshold,
            // -150 gives an opaque white bar and a 222222 title, while -100 gives alpha 0 and a
            // black_00000000 title.
            int verticalOffsetTemp = Math.abs(verticalOffset);
            $(R.id.tb_head).getView().setBackgroundColor(Color.argb(verticalOffsetTemp > Title_Gradient_Distance ? 255 : 0, 255, 255, 255));
            ((TextView) $(R.id.include_title, R.id.tv_title).getView()).setTextColor(ResUtils.getColor(verticalOffsetTemp > Title_Gradient_Distance? R.color.black_222222: R.color.black_00000000));

            mIsShowChat = verticalOffsetTemp > Title_Gradient_Distance;
            updateChat();
        }
    };

    private NestedScrollView.OnScrollChangeListener mScrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            LinearLayout content = f(R.id.ll_content, LinearLayout.class);
            int childCount = content.getChildCount();

            int nowTabIndex = f(R.id.tl_tab, TabLayout.class).getSelectedTabPosition();
            //页面最后
            if ($(R.id.ll_feedback).getView().getBottom() <= f(R.id.nsv_scroll, NestedScrollView.class).getHeight() + scrollY && nowTabIndex == childCount - 1){
                return;
            }

            // Child i matches when scrollY is in [top(i), top(i+1)), with child 0 matching below
            // top(1), or when i is last and the viewport has reached the content end; a middle
            // child also needs the end not yet reached. E.g. tops 0, 500, 1200, 1800, content
            // 2400, viewport 800: scrollY 600 picks tab 1, and scrollY 1600 fails child 2 because
            // 2400 is not below 2400, so it picks tab 3.
            for (int i = 0; i < childCount; i++){
                //头或最后一页
                if ((((scrollY >= content.getChildAt(i).getTop() || i == 0) && i + 1 < childCount && scrollY < content.getChildAt(i + 1).getTop()) || (i + 1 == childCount && f(R.id.nsv_scroll, NestedScrollView.class).getHeight() + scrollY >= content.getHeight())) && (i + 1 == childCount || i == 0 || f(R.id.nsv_scroll, NestedScrollView.class).getHeight() + scrollY < content.getHeight())){
                    if (nowTabIndex != i){
                        // Cleared before select() so onTabSelected does not scroll the page back
                        // to the top of the section.
                        mCanTabSelect = false;
                        f(R.id.tl_tab, TabLayout.class).getTabAt(i).select();
                    }
                    // Stops at the first matching child, even when the tab is already selected.
                    return;
                }
            }

        }
    };

    private TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // When tabs have been removed and the association tab is no longer attached, the new
            // count is recorded and this one selection (the one raised by the removal) neither
            // restyles nor scrolls.
            if (mTabCount > (f(R.id.tl_tab, TabLayout.class)).getTabCount()){
                if (mAssociationTab == null || mAssociationTab.view == null || mAssociationTab.view.getParent() == null){
                    mTabCount = f(R.id.tl_tab, TabLayout.class).getTabCount();
                    return;
                }
            }

            if (tab != null && tab.getCustomView() != null){
                TextView tabView = (TextView) tab.getCustomView();

                tabView.setTypeface(null, Typeface.BOLD);
                tabView.setTextColor(ResUtils.getColor(R.color.black_222222));
            }

            // A user tap collapses the app bar and scrolls to the top of the ll_content child at
            // the tab's index.
            if (mCanTabSelect){
                f(R.id.abl_bar, AppBarLayout.class).setExpanded(false);
                f(R.id.nsv_scroll, NestedScrollView.class).scrollTo(0, f(R.id.ll_content, LinearLayout.class).getChildAt(tab.getPosition()).getTop());
            }else {
                // This selection came from scrolling, so the page is not moved; the flag is reset
                // for the next tap.
                mCanTabSelect = true;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab != null && tab.getCustomView() != null){
                TextView tabView = (TextView) tab.getCustomView();

                tabView.setTypeface(null, Typeface.NORMAL);
                tabView.setTextColor(ResUtils.getColor(R.color.black_999999));
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void createTab() {
        // Tab order must match the section order in ll_content, because tab positions are used as
        // child indices.
        mAssociationTab = getCustomTab(f(R.id.tl_tab, TabLayout.class), R.string.baike_belong_association, false);
        mCompanyTab = getCustomTab(f(R.id.tl_tab, TabLayout.class), R.string.baike_relate_enterprise, false);
        mReportTab = getCustomTab(f(R.id.tl_tab, TabLayout.class), R.string.baike_related_reports_self_title, false);
        mLikeTab= getCustomTab(f(R.id.tl_tab, TabLayout.class), R.string.baike_like, false);

        // Any tabs already in the layout are cleared first, so exactly these four remain, in this
        // order.
        f(R.id.tl_tab, TabLayout.class).removeAllTabs();
        f(R.id.tl_tab, TabLayout.class).addTab(mAssociationTab);
        f(R.id.tl_tab, TabLayout.class).addTab(mCompanyTab);
        f(R.id.tl_tab, TabLayout.class).addTab(mReportTab);
        f(R.id.tl_tab, TabLayout.class).addTab(mLikeTab);
    }

    /**
     * Builds a tab whose custom view is an inflated TextView, styled bold 222222 when isSelect is
     * true and normal 999999 otherwise; every call here passes false.
     */
    private TabLayout.Tab getCustomTab(TabLayout tabLayout, int resId, boolean isSelect) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(null);

        int color = ResUtils.getColor(isSelect? R.color.black_222222: R.color.black_999999);
        TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.business_bossinbaike_layout_entry_detail_tabitem, null);

        view.setTextColor(color);
        view.setText(resId);
        view.setTypeface(null, isSelect ? Typeface.BOLD : Typeface.NORMAL);

        tab.setCustomView(view);

        return tab;
    }

    /**
     * Removes the reports section and its tab together; a non-empty report changes nothing.
     */
    private OnDataChangeListener mReportDataChangeListener = new OnDataChangeListener() {
        @Override
        public void isEmpty(boolean isEmpty) {
            if (isEmpty){
                f(R.id.ll_content, LinearLayout.class).removeView($(R.id.baike_rrv).getView());
                f(R.id.tl_tab, TabLayout.class).removeTab(mReportTab);
            }
        }
    };

    private OnDataChangeListener mLikeDataChangeListener = new OnDataChangeListener() {
        @Override
        public void isEmpty(boolean isEmpty) {
            if (isEmpty){
                f(R.id.ll_content, LinearLayout.class).removeView($(R.id.baike_edpv).getView());
                f(R.id.tl_tab, TabLayout.class).removeTab(mLikeTab);
            }
        }
    };

    /**
     * Chat shows only when both data sets are loaded, the entry is not the user's own, the
     * template is 1, userWxId is nonzero and the bar is collapsed past the threshold; every other
     * case hides it. It is called from checkMyEntry, onBind and the app bar listener.
     */
    public void updateChat() {
        if (mCompanyAndAssociationInfo != null && mDetailInfo != null && !mIsSelf){
            //template 1:人物
            if (mDetailInfo.template == 1 && mCompanyAndAssociationInfo.userWxId != 0 && mIsShowChat){
                $(R.id.include_chat_entry).visible(true);
                return;
            }
        }

        $(R.id.include_chat_entry).visible(false);
    }

    /**
     * On a successful login it follows the same route as the my-entry button; a failed login does
     * nothing.
     */
    public OnLoginListener mLoginListener = new OnLoginListener() {
        @Override
        public void isLogin(boolean isLogin) {
            if (isLogin){
                mUniqueCode = MMKVManager.getString(BaikeKey.Baike_My_Entry);
                if (TextUtils.isEmpty(mUniqueCode)){
                    RouteManager.start("/kd_servicebaike/activity/BaikeContactUsActivity", getContext());
                }else{
                    BaiKeRouteUtils.goToBaikeDetailsActivity(getContext(), mUniqueCode);
                }
            }
        }
    };

    private OnBaikeShareListener mShareListener = new OnBaikeShareListener() {
        @Override
        public void share() {
            // The share request passes the cl_content coordinator view along with the detail's
            // name, id and template, and is skipped when that view is not found.
            CoordinatorLayout content = f(R.id.cl_content, CoordinatorLayout.class);
            if (content != null){
                BaikeManager.getInstance().getProxy().shareBaikeDetail(getContext(), content, mDetailInfo.name, mDetailInfo.id + "", mDetailInfo.template);
            }
        }
    };
}
