/*
 * Shows one user's supply/demand posts page by page under a header card for that user. initData
 * reads the user id and optional identity from the intent, fills the header and requests page 1
 * with one shared request object. Each successful Get_SupplyDemand_ByUser_List response appends
 * its items and advances both mPage and request.page, and load-more resends that same request. A
 * later page shorter than mPageSize gets a No_More footer row and ends loading. Item taps pass
 * through LoginUtils.goLoginPage before the detail screen opens, and tapping the name shows an
 * authentication dialog.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.dialog.AuthenticationDialog;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandMyItemView;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandByUserRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.bean.PersonalHomePageInfo;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonysh.utils.LoginUtils;

public class SupplyDemandUserListActivity extends BaseActivity<CommonHolder> {
    /**
     * Sent as the request's page size and also used to detect the last page.
     */
    private final int mPageSize = 10;
    /**
     * Next page to fetch; starts at 1 and rises by one after each successful non-null response.
     */
    private int mPage = 1;
    /**
     * Built once in initData and reused by every load-more; its page field is kept equal to mPage.
     */
    private SupplyDemandByUserRequest request;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.supplydemand_activity_user_list;
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        // Two row types: normal posts and the No_More footer that ends the list.
        $(CommonAdapter.class)
                .layout(SupplyDemandMyItemView.class, SupplyDemandRecommendListInfo.Normal_Type)
                .layout(NoLoadMoreView.class, SupplyDemandRecommendListInfo.No_More);

        // Pull-to-refresh is off; only loading more pages is enabled.
        $(R.id.arl_root)
                .enableRefresh(false)
                .enableLoadMore(true);
    }

    @Override
    public boolean onBind(String bindName, Object bind, NetWorkBindInfo<?> info, Object result, Object response, boolean isSucceed) {
        if (bindName.equals("Get_SupplyDemand_ByUser_List")) {
            if (isSucceed) {
                // On success the holder switches to state 3 first; state 2 with the empty image
                // replaces it only when page 1 has no items.
                $(CommonHolderView.class).show(3);
                SupplyDemandRecommendInfo vo = (SupplyDemandRecommendInfo) result;

                if (mPage == 1) {
                    // vo.getList() is dereferenced directly, so a non-null response must carry a
                    // non-null list.
                    if (vo == null || vo.getList().size() == 0) {
                        $(CommonHolderView.class)
                                .show(2)
                                .$(2, R.id.iv_load)
                                .image(R.drawable.supply_ic_empty);
                    }
                } else {
                    // On later pages a short page means the end: 4 items are fewer than 10, so the
                    // footer is appended (5 rows added) and loading stops. A page of exactly 10
                    // leaves loading on, and the next page, even if empty, gets the footer.
                    if (vo != null && vo.getList().size() < mPageSize) {
                        SupplyDemandRecommendListInfo data = new SupplyDemandRecommendListInfo();
                        data.type = SupplyDemandRecommendListInfo.No_More;
                        vo.getList().add(data);
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                    }
                }

                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                // The page advances only with a non-null body, so a null body makes the next
                // load-more ask for the same page again; an empty first page still advances mPage
                // to 2.
                if (vo != null) {
                    $(CommonAdapter.class).addItems(vo.getList());
                    mPage++;
                    request.page = mPage;
                }
            }
        }

        return super.onBind(bindName, bind, info, result, response, isSucceed);
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);

        // The detail screen is opened from the callback passed to LoginUtils.goLoginPage; only
        // Normal_Type rows open it, so tapping the footer does nothing.
        LoginUtils.goLoginPage(this, isSuccess -> {
            SupplyDemandRecommendListInfo vo = (SupplyDemandRecommendListInfo) data;
            if (vo.type == SupplyDemandRecommendListInfo.Normal_Type) {
                SupplyDemandRouteUtil.goSupplyDemandDetailActivity(vo.getId(), this);
            }
        });
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl_root).listener(mRefreshListener);
        $(R.id.tv_name).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (R.id.tv_name == id) {
            $(AuthenticationDialog.class).show();
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String userId = intent.getStringExtra(SupplyDemandIntent.User_Id);
        // Identity is optional; the header card is filled only when it is present.
        PersonalHomePageInfo.IdentityVODTO identity = (PersonalHomePageInfo.IdentityVODTO) intent.getSerializableExtra(SupplyDemandIntent.User_Identity);
        if (identity != null) {
            setHeadCard(identity);
        }

        $(CommonHolderView.class).show(1);
        request = new SupplyDemandByUserRequest();
        request.page = mPage;
        request.pageSize = mPageSize;
        request.userId = userId;
        $(SupplyDemandListPresenter.class).getSupplyDemandByUserList(request);
    }

    /**
     * Fills the header with the name, an auth badge to its right, the avatar and a company line.
     * An auth status of 0 picks the not-certified icon, and any other value picks the certified
     * one. setBounds is needed because setCompoundDrawables draws using the drawable's own bounds.
     */
    private void setHeadCard(PersonalHomePageInfo.IdentityVODTO identity) {
        $(R.id.tv_name).text(identity.getUname());

        Drawable drawable;
        if (identity.getAuthStatus() == 0) {//0-未认证 1-认证
            drawable = ResUtils.getDrawable(R.drawable.common_ic_not_certified);
        } else {
            drawable = ResUtils.getDrawable(R.drawable.common_ic_certified);
        }

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        f(R.id.tv_name, TextView.class).setCompoundDrawables(null, null, drawable, null);

        $(R.id.iv_user).image(identity.getUavatar());

        String company = "";
        String post = identity.getPost();
        String unit = identity.getUnit();
        // Post "Engineer" and unit "Lab" give "Engineer | Lab"; only one present gives just that
        // one; with neither, tv_company is left unchanged.
        if (!TextUtils.isEmpty(post) && !TextUtils.isEmpty(unit)) {
            company = post + " " + "|" + " " + unit;
            $(R.id.tv_company).text(company);
        } else if (!TextUtils.isEmpty(post) && TextUtils.isEmpty(unit)) {
            company = post;
            $(R.id.tv_company).text(company);
        } else if (TextUtils.isEmpty(post) && !TextUtils.isEmpty(unit)) {
            company = unit;
            $(R.id.tv_company).text(company);
        }
    }

    /**
     * Load-more resends the shared request whose page onBind already advanced; refresh is empty
     * because refresh is disabled in initLayout.
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            $(SupplyDemandListPresenter.class).getSupplyDemandByUserList(request);
        }

        @Override
        public void refresh(boolean isRefresh) {
        }
    };
}
