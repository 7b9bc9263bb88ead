/*
 * Lists the organizations the current user has joined, in two stages. Each start requests the
 * audited join list, and its response replaces the adapter rows and then requests the plain join
 * list, whose response is appended. Both requests use mCurrentPage and mPageSize, and the audited
 * response sets mTotalPages, which the load-more listener checks before asking for another page.
 * If both responses leave the adapter empty, an empty-state layout appears whose button leads to
 * the apply page. Tapping a row routes by its settled status, either to the directory home or,
 * through login, to the chamber home.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberMyChamberView;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class ChamberMyChamberActivity extends BaseActivity<CommonHolder> {

    /**
     * Page number, starting at 1, sent with both list requests; only the load-more listener
     * advances it.
     */
    protected Integer mCurrentPage = 1;
    /**
     * Page size used by both requests: 100 rows per page.
     */
    protected final Integer mPageSize = 100;
    /**
     * Total page count from the last audited-list response; 0 means there are no pages, and the
     * load-more listener treats that as nothing more to load.
     */
    protected Integer mTotalPages = 1;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_my_chamber;
    }
    @Override
    public void initLayout() {
        // Holder state 1 stays until the first audited-list response switches to state 3 in
        // onBind.
        $(CommonHolderView.class).show(1);
        // Pull-to-refresh and load-more both start disabled on this layout.
        f(R.id.arl, RefreshLayout2.class)
                .setEnableRefresh(false)
                .setEnableLoadMore(false);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ChamberMyChamberView.class);
    }
    @Override
    public void initEvent() {
        f(R.id.arl, RefreshLayout2.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }
    @Override
    public void initData() {
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so returning to this screen requests the list
        // again with the current page.
        getMyChamberList();
    }
    private void getMyChamberList(){
        // The response arrives in onBind under the tag Get_Social_Org_Join_List_Audited_List.
        $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrgJoinListAuditedList(UserInfoManager.getId(), mCurrentPage,mPageSize);
    }



    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Stops when the last page is already loaded or there are no pages. For example, with
            // mTotalPages 3, page 3 ends loading here, while page 2 moves on to page 3 and
            // requests it.
            if (mCurrentPage.equals(mTotalPages)||mTotalPages == 0) {
                f(R.id.arl, RefreshLayout2.class).finish(false, true, true);
                return;
            }
            mCurrentPage++;
            getMyChamberList();
        }
    };

    @Override
    public void onClickItemView(int position, Object aItem, int viewType, View itemView, Object adapter, View listView) {
        if (aItem instanceof ChamberSocialOrganizationMyJoinListInfo.ListDTO) {
            ChamberSocialOrganizationMyJoinListInfo.ListDTO listDTO = (ChamberSocialOrganizationMyJoinListInfo.ListDTO) aItem;
            int settledStatus = listDTO.getSettledStatus();
            String chamberId = listDTO.getChamberId();
            String ckey = listDTO.getCkey();
            String chamberName = listDTO.getChamberName();
            String systemLogo = listDTO.getSystemLogo();
            // Status 0 opens the directory home, which reads a directory ListDTO, so the joined
            // entry's key, id, name, logo and custom avatar are copied into a new one.
            if (settledStatus == 0) {
                ChamberSocialOrganizationDirectoryInfo.ListDTO item = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
                item.setCkey(ckey);
                item.setChamberId(chamberId);
                item.setChamberName(chamberName);
                item.setSystemLogo(systemLogo);
                item.setCustomAvatar(listDTO.getCustomAvatar());
                ChamberRouteUtils.goChamberSocialOrganizationDirectoryHomeActivity(this, item);

            } else {
                // Any other status goes through the login page first; the chamber home then opens
                // from its callback with the same id, key, name and logo.
                LoginUtils.goLoginPage(this, isSuccess -> {
                            ChamberRouteUtils.goChamberHome(this, chamberId, ckey, chamberName, systemLogo);
                        }
                );
            }

        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewID = v.getId();
        // ll_container exists only in the empty-state layout bound in onBind; it opens the apply
        // page with no preselected item and closes this list.
        if (R.id.ll_container == viewID) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(this,null);
            finish();
        }
    }
    @Override
    public boolean onBind(String aTag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Get_Social_Org_Join_List_Audited_List".equals(aTag)) {
           // Leaves the loading state whether or not the data is usable.
           $(CommonHolderView.class).show(3);
           if (data instanceof ChamberSocialOrganizationMyJoinListInfo){
               ChamberSocialOrganizationMyJoinListInfo myJoinListInfo = (ChamberSocialOrganizationMyJoinListInfo) data;
               mTotalPages = myJoinListInfo.getTotalPages();
               // setItems replaces the rows, so this response forms the head of the list.
               $(CommonAdapter.class).setItems(myJoinListInfo.getList());
           }
            // Chained here so the second list, requested with the same page and size, lands after
            // the audited rows; it is sent even when this response carried no usable data.
            $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrgJoinListList(UserInfoManager.getId(), mCurrentPage,mPageSize);
        } else if ("Get_My_Join_Social_Organization_Directory_List".equals(aTag)) {

            if (data instanceof ChamberSocialOrganizationMyJoinListInfo) {
                ChamberSocialOrganizationMyJoinListInfo myJoinListInfo = (ChamberSocialOrganizationMyJoinListInfo) data;
                // addItems appends, so the audited rows from the first response stay in front.
                $(CommonAdapter.class).addItems(myJoinListInfo.getList());
            }
            // Checked only after the second response, so the empty state means both lists came
            // back empty; the state-2 layout gets its button wired to onClick.
            if ($(CommonAdapter.class).getItemCount() == 0){
               $(CommonHolderView.class).setLayout(2,R.layout.chamber_my_chamber_empty).show(2).$(2, R.id.ll_container).listener(this);
            }
        }
        return super.onBind(aTag, sender, bindInfo, data, extra, success);
    }

}
