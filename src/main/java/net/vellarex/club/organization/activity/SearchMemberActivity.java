/*
 * Runs a paged member search that works in one of two modes, picked by whether a chamber key came
 * in the launching intent. With no key, the interpersonal list is queried and paging is driven by
 * the total page count the server returns; with a key, chamber members are queried and the page
 * number moves forward after each response. Search, pull-to-refresh and load-more all funnel into
 * getInterpersonal or getMember, and onBind turns the replies into adapter rows. Tapping a row
 * either returns the member's name and phone to the caller or opens that user's profile, and the
 * follow button toggles follow state through the follow presenter.
 */
package net.vellarex.club.organization.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonorganization.bean.OrganizationChamberDataInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDataInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonorganization.bean.OrganizationInterpersonalInfo;
import net.vellarex.club.commonorganization.bean.OrganizationNameAndPhoneInfo;
import net.vellarex.club.commonorganization.presenter.OrganizationPresenter;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.organization.R;
import net.vellarex.club.organization.widget.OrganizationMemberView;
import net.vellarex.commonchamber.intent.ChamberIntents;

public class SearchMemberActivity extends BaseActivity<CommonHolder> {

    private String mDepartmentId;
    /**
     * An empty or null chamber key selects interpersonal mode in every listener below; any other
     * value selects member mode.
     */
    private String mCKey;
    private boolean mIsFromOrganizational;
    private String mKey;
    /**
     * Set only when the intent carries a search type, and it makes getMember use the V3 query;
     * otherwise mSearchType stays 0 and V2 is used.
     */
    private boolean isFromMemberList;
    private int mSearchType;
    /**
     * In member mode this holds the next page to request, because setMemberList increments it
     * after each reply; in interpersonal mode it holds the page last requested.
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    /**
     * Only read in interpersonal mode, where the server's total page count decides when load-more
     * stops.
     */
    private Integer mTotalPages = 1;
    /**
     * The row whose follow button was tapped last, kept so the follow reply in onBind can find
     * that row again by wxUserId.
     */
    private OrganizationDepartmentAndMemberInfo mOrganizationDepartmentAndMemberInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.orgnization_activity_search_member;
    }

    @Override
    public void initLayout() {
        // Rows get a 3-pixel light gray divider in a linear list.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(this, 0, 3, ResUtils.getColor(R.color.gray_F6F6F6)));//分割线
        $(CommonAdapter.class).layout(OrganizationMemberView.class);
        // Both gestures start enabled; member mode turns load-more off when a page comes back
        // short or empty, and search or refresh turns it back on.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);

    }

    @Override
    public void initEvent() {
        f(R.id.sv, SearchView.class).setOnSearchActionListener(mOnSearchActionListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(mOnRefreshListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        // Only taps on the follow view (cfv) are sent to onClickItemChildView; other taps on a row
        // go to onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
        $(CommonAdapter.class).addChildClickViewIds(R.id.cfv);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent all keys stay null, which leaves the screen in interpersonal mode.
        if (intent != null) {
            mCKey = intent.getStringExtra(ChamberIntents.Chamber_CKey);
            mDepartmentId = intent.getStringExtra(ChamberIntents.Chamber_Department_Id);
            mIsFromOrganizational = intent.getBooleanExtra(InterpersonalIntents.Is_From_Organizational, false);
            if (intent.hasExtra(ChamberIntents.Chamber_Search_Type)) {
                isFromMemberList = true;
                mSearchType = intent.getIntExtra(ChamberIntents.Chamber_Search_Type, 0);
            }
        }

    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, itemData, viewType, itemView, adapter, listView);
        if (itemView.getId() == R.id.cfv) { // 关注
            if (itemData instanceof OrganizationDepartmentAndMemberInfo) {
                mOrganizationDepartmentAndMemberInfo = (OrganizationDepartmentAndMemberInfo) itemData;
                String followStatus = mOrganizationDepartmentAndMemberInfo.followStatus;
                String wxUserId = mOrganizationDepartmentAndMemberInfo.wxUserId;
                // Statuses "1" and "3" send a follow request and "2" and "4" send an unfollow
                // request; any other value does nothing.
                if ("1".equals(followStatus) || "3".equals(followStatus)) {
                    $(FollowAndFansPresenter.class).follow(wxUserId);
                } else if ("2".equals(followStatus) || "4".equals(followStatus)) {
                    $(FollowAndFansPresenter.class).unFollow(wxUserId);
                }
            }
        }
    }


    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, itemData, viewType, itemView, adapter, listView);

        // This cast assumes every adapter row is an OrganizationDepartmentAndMemberInfo; a row of
        // any other type would throw here.
        OrganizationDepartmentAndMemberInfo departmentAndMemberInfo = (OrganizationDepartmentAndMemberInfo) itemData;
        // When opened from the organization picker, the tap returns a selection instead of
        // navigating, and the screen closes with RESULT_OK.
        if (mIsFromOrganizational){
            String name;
            // Name and phone each fall back to the contact fields when the primary field is null
            // or empty, so a member with only contactName still returns a name.
            if (net.vellarex.club.commonysh.utils.TextUtils.isNull(departmentAndMemberInfo.name)) {
                name = departmentAndMemberInfo.contactName;
            } else {
                name = departmentAndMemberInfo.name;
            }
            String phone;
            if (net.vellarex.club.commonysh.utils.TextUtils.isNull(departmentAndMemberInfo.phone)) {
                phone = departmentAndMemberInfo.contactPhone;
            } else {
                phone = departmentAndMemberInfo.phone;
            }
            OrganizationNameAndPhoneInfo info = new OrganizationNameAndPhoneInfo(name, phone);
            Intent intent = new Intent();
            intent.putExtra(InterpersonalIntents.Select_Name_Phone_Info, info);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            // Members without a wxUserId have no profile to open, so a dialog is shown instead.
            if (net.vellarex.club.commonysh.utils.TextUtils.isNull(departmentAndMemberInfo.wxUserId)){
                DialogUtils.show(this, R.string.common_tips, R.string.common_not_wx_user, null,null,null,R.string.common_i_see);
                return;
            }
            MyRouteUtils.goMy(this, departmentAndMemberInfo.wxUserId);
        }
    }

    @Override
    public boolean onBind(String apiUrl, Object requestData, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object tag, boolean isSuccess) {
        if (isSuccess) {
            if ("Get_Member_List".equals(apiUrl)) {
                // A first-page reply replaces the list, so old rows are cleared before
                // setMemberList appends the new ones.
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class).getItems().clear();
                    f(R.id.arl_root, AppRefreshLayout.class).setRefreshFinishText(ResUtils.getString(R.string.common_refresh_success));
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                }
                OrganizationDataInfo memberList = (OrganizationDataInfo) result;
                setMemberList(memberList);
            }

            if (FollowApis.Follow_User.equals(apiUrl) || FollowApis.Cancel_Follow_User.equals(apiUrl)) {
                if (result instanceof FollowInfo) {
                    FollowInfo followInfo = (FollowInfo) result;
                    // The matching uses the row stored when the follow button was tapped. Only the
                    // first row with that wxUserId gets the new status, and then the whole list
                    // redraws.
                    String wxUserId = mOrganizationDepartmentAndMemberInfo.wxUserId;
                    List<OrganizationDepartmentAndMemberInfo> list = (List<OrganizationDepartmentAndMemberInfo>) (List) $(CommonAdapter.class).getItems();
                    for (OrganizationDepartmentAndMemberInfo item : list) {
                        if (wxUserId.equals(item.wxUserId)) {
                            item.followStatus = followInfo.followStatus;
                            break;
                        }
                    }
                    $(CommonAdapter.class).notifyDataSetChanged();
                }
            }
        }
        // This branch runs whether or not the call succeeded; the instanceof check is what stops a
        // failed reply from being handled.
        if ("Get_Interpersonal".equals(apiUrl)) {
            if (result instanceof OrganizationInterpersonalInfo) {
                $(CommonHolderView.class).show(3);
                OrganizationInterpersonalInfo info = (OrganizationInterpersonalInfo) result;
                // The total page count is stored for the load-more check; a value of 0 stops
                // paging at once.
                mTotalPages = info.getTotalPages();
                List<OrganizationDepartmentAndMemberInfo> list = info.getList();

                // A first page replaces the rows and ends the refresh animation, while a later
                // page is appended and ends the load-more animation.
                if (mCurrentPage == 1) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                    $(CommonAdapter.class).clear();
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                }
                $(CommonAdapter.class).addItems(list);


                // An empty page marks the list as complete, even when the total page count would
                // allow more pages.
                if (list.isEmpty()) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
                // The empty-state view is shown only when the adapter holds no rows at all, so an
                // empty later page leaves the existing rows visible.
                if ($(CommonAdapter.class).getItemCount() == 0) {
                    $(CommonHolderView.class).show(2);
                }
            }
        }

        return super.onBind(apiUrl, requestData, netWorkBindInfo, result, tag, isSuccess);
    }

    /**
     * Appends one member-mode page, updates the refresh and empty-state views, and moves the page
     * counter forward.
     */
    private void setMemberList(OrganizationDataInfo memberList) {
        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
        if (mCurrentPage == 1) {
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
        }
        // 判断数据是否为空
        if (memberList == null || memberList.page == null || memberList.page.list == null || memberList.page.list.size() == 0) {
            if (mCurrentPage == 1) {
                $(CommonHolderView.class).show(2);
            }
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        } else {
            $(CommonHolderView.class).show(3);
            OrganizationChamberDataInfo page = memberList.page;
            $(CommonAdapter.class).addItems(page.list);

            // A page that reports fewer than 10 rows is taken as the last one. For example, a
            // pageSize of 7 turns load-more off.
            if (page.pageSize < mPageSize) {
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
            }
        }

        // The counter is bumped even after an empty reply. The next load-more request, which
        // passes the counter unchanged, therefore asks for the following page: after page 1
        // arrives the counter reads 2.
        mCurrentPage += 1;
    }

    /**
     * Every new keyword restarts at page 1. Interpersonal mode clears the no-more-data flag, and
     * member mode re-enables the load-more that setMemberList may have turned off.
     */
    private final OnSearchActionListener mOnSearchActionListener = key -> {
        mKey = key;
        if (TextUtils.isEmpty(mCKey)) {
            mCurrentPage = 1;
            getInterpersonal();
            f(R.id.arl_root, AppRefreshLayout.class).resetNoMoreData();
        } else {
            mCurrentPage = 1;
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
            getMember();
        }
    };

    /**
     * Same restart as a search, but it keeps the current keyword.
     */
    private final OnRefreshListener mOnRefreshListener = refreshLayout -> {
        if (TextUtils.isEmpty(mCKey)) {
            mCurrentPage = 1;
            getInterpersonal();
            f(R.id.arl_root, AppRefreshLayout.class).resetNoMoreData();
        } else {
            mCurrentPage = 1;
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
            getMember();
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = refreshLayout -> {
        if (TextUtils.isEmpty(mCKey)) {
            // Paging stops once the last requested page equals the total. For example, with 3
            // total pages and page 3 loaded, no request is sent and the list is marked complete.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                return;
            }
            mCurrentPage++;
            getInterpersonal();
        } else {
            // Member mode sends no increment here, because setMemberList already moved
            // mCurrentPage to the next page.
            getMember();
        }
    };

    private void getInterpersonal() {
        // The keyword may still be null if a refresh happens before any search.
        $(OrganizationPresenter.class).getInterpersonal(mKey, mCurrentPage, mPageSize);
    }

    private void getMember() {
        if (isFromMemberList) {
            // When the department id is null or empty, V3 is given "0" in its place, while V2
            // below always receives mDepartmentId as it is.
            $(OrganizationPresenter.class).getMemberV3(mCKey, !net.vellarex.club.commonysh.utils.TextUtils.isNull(mDepartmentId) ? mDepartmentId : "0", mSearchType, mKey, mCurrentPage, mPageSize);
        } else {
            $(OrganizationPresenter.class).getMemberV2(mCKey, mDepartmentId, mKey, mCurrentPage, mPageSize);
        }
    }
}
