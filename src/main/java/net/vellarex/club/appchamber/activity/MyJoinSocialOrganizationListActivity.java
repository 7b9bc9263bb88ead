/*
 * Shows the signed-in user's joined social organizations in a single list filled by two requests
 * made one after the other. initData asks the presenter for the audited list (page 1, size 100).
 * When that succeeds, onBind appends its items and only then calls getSocialOrgJoinListList. The
 * "Get_My_Join_Social_Organization_Directory_List" result appends its items and picks the holder
 * state from the combined item count. Tapping an item passes a login gate, then opens either a
 * directory home page or a chamber home page depending on its settled status.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberMyJoinSocialOrganizationListView;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * Description: 已加入的社会组织
 */
@Deprecated
public class MyJoinSocialOrganizationListActivity extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup contentView) {
        return R.layout.chamber_activity_my_join_social;
    }

    @Override
    public void initLayout() {
        // The divider is built from this activity, the numbers 0 and 2, and the gray_F2F2F2 color.
        // Rows are drawn by the view class registered on the next line.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class)).addItemDecoration(new RecyclerViewDivider(this, 0, 2, ContextCompat.getColor(this, R.color.gray_F2F2F2)));
        $(CommonAdapter.class).layout(ChamberMyJoinSocialOrganizationListView.class);
        // Refresh and load-more are both turned off, so the single 100-item page per request is
        // all this screen ever loads.
        $(R.id.arl_root).enableRefresh(false).enableLoadMore(false);

        // State 1 is the holder state shown until a response arrives.
        $(CommonHolderView.class).show(1);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Only the first request is made here; the second is issued from onBind once this one
        // succeeds, so the audited items always come first in the adapter.
        $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrgJoinListAuditedList(UserInfoManager.getId(), 1, 100);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // ll_container is looked up in the empty layout (state 2), and onBind registers this
        // activity as its click listener.
        if (R.id.ll_container == id) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(this, null);
            // Closing this screen after routing means going back from the apply screen does not
            // return to the empty list.
            finish();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof ChamberSocialOrganizationMyJoinListInfo.ListDTO) {
            ChamberSocialOrganizationMyJoinListInfo.ListDTO listDTO = (ChamberSocialOrganizationMyJoinListInfo.ListDTO) item;
            // The callback ignores isLogin and routes by settledStatus alone.
            LoginUtils.goLoginPage(this, isLogin -> {
                // Status 0 opens the directory home. It needs a directory DTO, so five fields are
                // copied across: ckey, chamberId, chamberName, systemLogo and customAvatar. Any
                // other status opens the chamber home with the ID, key, name and system logo.
                if (listDTO.getSettledStatus() == 0) {
                    ChamberSocialOrganizationDirectoryInfo.ListDTO data = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
                    data.setCkey(listDTO.getCkey());
                    data.setChamberId(listDTO.getChamberId());
                    data.setChamberName(listDTO.getChamberName());
                    data.setSystemLogo(listDTO.getSystemLogo());
                    data.setCustomAvatar(listDTO.getCustomAvatar());
                    ChamberRouteUtils.goChamberSocialOrganizationDirectoryHomeActivity(this, data);
                } else {
                    ChamberRouteUtils.goChamberHome(this, listDTO.getChamberId(), listDTO.getCkey(), listDTO.getChamberName(), listDTO.getSystemLogo());
                }
            });
        }

    }

    @Override
    public boolean onBind(String service, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if (success) {
            if (service.equals("Get_My_Join_Social_Organization_Directory_List")) {
                $(CommonHolderView.class).show(3);
                ChamberSocialOrganizationMyJoinListInfo mListInfo = (ChamberSocialOrganizationMyJoinListInfo) data;
                $(CommonAdapter.class).addItems(mListInfo.getList());
                // The count includes items already added from the audited list, so the empty
                // layout appears only when both lists returned nothing.
                if ($(CommonAdapter.class).getItems().size() == 0) {
                    $(CommonHolderView.class).setLayout(2, R.layout.chamber_my_chamber_empty).show(2).$(2, R.id.ll_container).listener(this);
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            } else if (service.equals("Get_Social_Org_Join_List_Audited_List")) {
                ChamberSocialOrganizationMyJoinListInfo listInfo = (ChamberSocialOrganizationMyJoinListInfo) data;
                $(CommonAdapter.class).addItems(listInfo.getList());
                // Chained after the audited list succeeds. If the audited request fails, this call
                // is never made and the holder stays in state 1.
                $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrgJoinListList(UserInfoManager.getId(), 1, 100);
            }
        } else if (service.equals("Get_My_Join_Social_Organization_Directory_List")) {
            // On failure of the join-list request, items already added from the audited list still
            // count. If there are any, state 3 is shown instead of the empty layout.
            if ($(CommonAdapter.class).getItems().size() == 0) {
                $(CommonHolderView.class).setLayout(2, R.layout.chamber_my_chamber_empty).show(2).$(2, R.id.ll_container).listener(this);
            } else {
                $(CommonHolderView.class).show(3);
            }
        }
        // Every result, handled here or not, is also passed to the base class.
        return super.onBind(service, sender, bindInfo, data, extra, success);
    }

}
