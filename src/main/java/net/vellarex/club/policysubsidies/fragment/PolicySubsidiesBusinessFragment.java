/*
 * Shows policy subsidies matched to the user's bound enterprise. Loading starts by asking the
 * presenter for the corporate identity. The "Corporate_Identity" reply then either switches to the
 * not-bound view, or stores the identity and requests the first hall page when province and city
 * are both present. "QueryHall" replies fill a paged list that has a count header and an
 * empty-state footer, and load-more asks for the next page with the same region. Event bus
 * messages can patch the stored identity, replace it and restart paging at page 1, or re-run the
 * identity query.
 */
package net.vellarex.club.policysubsidies.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesCorporateIdentityInfo;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesHallListInfo;
import net.vellarex.club.commonpolicysubsidies.event.PolicySubsidiesEvent;
import net.vellarex.club.commonpolicysubsidies.presenter.PolicySubsidiesPresenter;
import net.vellarex.club.commonpolicysubsidies.utils.PolicySubsidiesRountUtils;
import net.vellarex.club.commonuser.bean.UserPolicyCompanyQueryInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.utils.PolicySubsidiesLogUtils;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesEnterpriseItemView;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesEnterpriseView;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesNotBoundEnterpriseView;
import net.vellarex.commonchamber.intent.ChamberIntents;

import org.greenrobot.eventbus.Subscribe;

public class PolicySubsidiesBusinessFragment extends BaseFragment<CommonHolder> {
    private PolicySubsidiesNotBoundEnterpriseView mNotBoundEnterpriseView;
    private PolicySubsidiesEnterpriseView mEnterpriseView;
    private AppRefreshLayout mArl;
    private TextView mTvNumberCount;
    /**
     * Identity whose province, city and area drive every hall query; it is replaced by the
     * identity reply or by the modify-enterprise event.
     */
    private PolicySubsidiesCorporateIdentityInfo mCorporateIdentityInfo ;
    /**
     * Empty-state footer, inflated once in initLayout and reused: setEmptyUI adds it and a page
     * with rows removes it.
     */
    private View mFooterView;
    private ImageView mIvEmptyTips;
    private ConstraintLayout mClEmpty;
    private TextView mTvEmptyTips;
    /**
     * Rows per request; a page shorter than this marks the end of the list.
     */
    private Integer mPageSize = 10;
    /**
     * Next page to request, counting from 1. It goes back to 1 whenever the identity changes and
     * moves on only after a page that returned rows.
     */
    private Integer mPageNum = 1;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return R.layout.policysubsidies_fragment_business;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_enterprise).linearManager(true).adapter($(CommonQuickAdapter.class));
        $(CommonQuickAdapter.class).layout(PolicySubsidiesEnterpriseItemView.class);
        // The header holds the total-count text that each hall reply and setEmptyUI rewrite.
        View policyHeader = LayoutInflater.from(getContext()).inflate(R.layout.policysubsidies_include_policy_header, null);
        mTvNumberCount = policyHeader.findViewById(R.id.tv_number);
        $(CommonQuickAdapter.class).addHeaderView(policyHeader);
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.widget_holder_empty_v2, null);
        mIvEmptyTips = mFooterView.findViewById(R.id.iv_load);
        mClEmpty = mFooterView.findViewById(R.id.cl_empty);
        mClEmpty.setBackgroundColor(ResUtils.getColor(R.color.black_F6F6F6));
        mTvEmptyTips = mFooterView.findViewById(R.id.tv_tip);
        mIvEmptyTips.setImageDrawable(ResUtils.getDrawable(R.drawable.common_ic_search_empty_v2));
        mNotBoundEnterpriseView = f(R.id.psnbev, PolicySubsidiesNotBoundEnterpriseView.class) ;
        mEnterpriseView = f(R.id.psev, PolicySubsidiesEnterpriseView.class) ;
        mArl = f(R.id.arl_root, AppRefreshLayout.class) ;
        // Pull-to-refresh is off, so the list grows only through load-more; a new first page comes
        // only from an identity change.
        mArl.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        // The loading overlay stays up until the "Corporate_Identity" reply closes it in onBind,
        // whatever data that reply carries.
        $(LoadingProxy.class).show(true);
        $(PolicySubsidiesPresenter.class).corporateIdentity();
        PolicySubsidiesLogUtils.sendPolicySubsidiesBusinessFragmentEnterPageLog(getActivity());
    }

    @Override
    public void initEvent() {
        mArl.setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonQuickAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, any, viewType, itemView, adapter, listView);
        // Only hall item rows open the details screen, keyed by the item's id; any other object
        // passed in is ignored.
        if(any instanceof PolicySubsidiesHallListInfo.PolicySubsidiesHallItemInfo){
            PolicySubsidiesHallListInfo.PolicySubsidiesHallItemInfo hallItemInfo = (PolicySubsidiesHallListInfo.PolicySubsidiesHallItemInfo) any ;
            PolicySubsidiesRountUtils.goPolicySubsidiesDetailsActivity(getActivity(),hallItemInfo.getId());
            PolicySubsidiesLogUtils.sendT022ClickLog("2");
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Saving the perfected identity only sets the improve flag on the held identity and
        // redraws the enterprise header; the list is not reloaded.
        if(event.isIt(UserEvent.Update_Perfect_Corporate_Identity_Save)){
            if(mCorporateIdentityInfo != null ){
                mCorporateIdentityInfo.setImprove(true);

                mEnterpriseView.setCorporateIdentityInfo(mCorporateIdentityInfo);
            }
        }else if(event.isIt(PolicySubsidiesEvent.Policy_Subsidies_Modify_Enterprise)){
            // A modified enterprise replaces the identity and restarts paging at page 1, so the
            // list is cleared when that first page arrives.
            if(event.getData() instanceof PolicySubsidiesCorporateIdentityInfo){
                mCorporateIdentityInfo = (PolicySubsidiesCorporateIdentityInfo) event.getData() ;
                mEnterpriseView.setCorporateIdentityInfo(mCorporateIdentityInfo);
                mPageNum = 1 ;
                setPolicySubsidies();
            }
        }else if(event.isIt(UserEvent.Update_Identity_Management_List)){
            // Re-runs the identity query; its reply comes back through onBind and rebuilds the
            // whole screen.
            $(PolicySubsidiesPresenter.class).corporateIdentity();
        }
    }

    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getPolicySubsidiesData();
        }
    };

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> bindInfo,
                          Object data, Object extra, boolean success) {
        if ("Corporate_Identity".equals(tag)) {
            $(LoadingProxy.class).close();
            // Any reply that is not an identity object, including a failed one, is treated as
            // having no bound enterprise.
            if(data instanceof PolicySubsidiesCorporateIdentityInfo){
                mCorporateIdentityInfo = (PolicySubsidiesCorporateIdentityInfo) data;
                mPageNum = 1;
                setPolicySubsidies();
            }else{
                setUIStatus(true);
            }
        } else if ("QueryHall".equals(tag)) {
            if(data instanceof PolicySubsidiesHallListInfo){
                PolicySubsidiesHallListInfo hallListInfo = (PolicySubsidiesHallListInfo) data ;
                mArl.finishLoadMore() ;
                mTvNumberCount.setText(ResUtils.getString(R.string.common_policy_subsidies_number,hallListInfo.getTotalRows()));
                // Page 1 replaces the list and turns load-more back on, since an earlier empty or
                // short page may have turned it off.
                if (mPageNum == 1) {
                    $(CommonQuickAdapter.class).clear();
                    mArl.setEnableLoadMore(true) ;
                }
                if (hallListInfo.getList() != null && hallListInfo.getList().size() != 0) {
                    $(CommonQuickAdapter.class).removeFooterView(mFooterView);
                    // Example with mPageSize 10: a page of 7 rows turns load-more off, while a
                    // full page of 10 keeps it on and moves mPageNum from 1 to 2.
                    if (hallListInfo.getList().size() < mPageSize) {
                        mArl.setEnableLoadMore(false);
                    }
                    mPageNum++;
                    $(CommonQuickAdapter.class).addItems(hallListInfo.getList());
                }else {
                    // An empty later page leaves the loaded rows as they are; only an empty first
                    // page shows the empty-state footer.
                    if (mPageNum == 1) {
                        setEmptyUI(R.string.common_no_content_yet);
                        mArl.setEnableLoadMore(false);
                    }
                }
            }
        }
        return super.onBind(tag, request, bindInfo, data, extra, success);
    }


    private void setPolicySubsidies(){
        mEnterpriseView.setCorporateIdentityInfo(mCorporateIdentityInfo);
        setUIStatus(false);
        // Without both province and city no query is sent: the list is cleared, the footer shows
        // the empty-region tip, and load-more is turned off.
        if (TextUtils.isNull(mCorporateIdentityInfo.getProvince()) || TextUtils.isNull(mCorporateIdentityInfo.getCity())) {
            $(CommonQuickAdapter.class).clear();
            setEmptyUI(R.string.common_policy_subsidies_empty_tips);
            mArl.setEnableLoadMore(false);
        } else {
            getPolicySubsidiesData();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (2047 == requestCode) {
                if (data != null) {
                    UserPolicyCompanyQueryInfo companyQueryInfo = (UserPolicyCompanyQueryInfo)
                            data.getSerializableExtra(ChamberIntents.Select_Chamber_Info);
                    PolicySubsidiesCorporateIdentityInfo corporateIdentityInfo = new PolicySubsidiesCorporateIdentityInfo();
                    corporateIdentityInfo.setAddress(companyQueryInfo.getProvince() + companyQueryInfo.getCity());
                    corporateIdentityInfo.setCity(companyQueryInfo.getCity());
                    corporateIdentityInfo.setProvince(companyQueryInfo.getProvince());
                }
            }
        }
    }

    /**
     * Sets the header count to 0, overwriting any count a hall reply has already set from the
     * total rows.
     */
    private void setEmptyUI(int msgId) {
        mTvEmptyTips.setText(ResUtils.getString(msgId));
        $(CommonQuickAdapter.class).addFooterView(mFooterView);
        mTvNumberCount.setText(ResUtils.getString(R.string.common_policy_subsidies_number,"0"));
    }

    private void getPolicySubsidiesData() {
        // Always sends an empty industry code, so results are filtered by the identity's region
        // only, for page mPageNum of mPageSize rows.
        $(PolicySubsidiesPresenter.class).queryHall(mCorporateIdentityInfo.getProvince(), mCorporateIdentityInfo.getCity(), mCorporateIdentityInfo.getArea(), "", mPageNum, mPageSize);

    }



    /**
     * true shows only the not-bound view; false hides it and shows the enterprise header and the
     * list, so the two states never overlap.
     */
    private void setUIStatus(boolean boundEnterprisesStatus) {
        if (boundEnterprisesStatus) {
            mNotBoundEnterpriseView.setVisibility(View.VISIBLE);
            mEnterpriseView.setVisibility(View.GONE);
            mArl.setVisibility(View.GONE);
        } else {
            mNotBoundEnterpriseView.setVisibility(View.GONE);
            mEnterpriseView.setVisibility(View.VISIBLE);
            mArl.setVisibility(View.VISIBLE);
        }
    }
}
