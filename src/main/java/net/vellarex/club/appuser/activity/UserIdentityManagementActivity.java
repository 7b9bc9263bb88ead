/*
 * Shows a paged list of the user's identities and lets the user either choose one as the default
 * or tick several to delete, depending on a boolean intent extra read in initData. initData sets
 * the title and button, then requests page one through UserPresenter. The reply arrives in onBind
 * under "Post_User_Identity_Management_List", which fills the shared CommonAdapter and records the
 * total page count that load-more checks. Item taps in onClickItemView build the selection that
 * onClick sends as a modify or delete request. A successful reply to either request sends
 * UserEvent.Update_Identity_Management_List and finishes the page.
 */
package net.vellarex.club.appuser.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.widget.UserIdentityManagementView;
import net.vellarex.club.commonscommon.bean.CommonUserIdentityInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.UserIdentityRequest;
import net.vellarex.club.commonwidget.CommonButton;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;

/**
 * 身份管理页：切换默认身份或批量删除身份
 */
public class UserIdentityManagementActivity extends BaseActivity<CommonHolder> {
    //当前页
    private Integer mCurrentPage = 1;
    //每页的数量
    private final Integer mPageSize = 10;
    //总页数
    private Integer mTotalPages = 1;
    /**
     * Read once from the intent in initData; it switches every branch between delete mode
     * (multi-select) and default mode (single selection).
     */
    private boolean mIsDelete;
    /**
     * Identity the confirm button sends as the new default; set by onBind from the row marked
     * selected "1", or by tapping a row.
     */
    private CommonUserIdentityInfo mIdentityInfo;
    //加载更多
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Stops when the current page equals the reported total, or when the total is 0.
            // Example: with a total of 3, page 3 ends loading, while page 2 advances to 3 and
            // fetches it.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            } else {
                mCurrentPage++;
                getList();
            }
        }
    };
    /**
     * Rows ticked in delete mode, in tap order; created on the first tap, and their ids form the
     * delete request.
     */
    private List<CommonUserIdentityInfo> mIdentityInfoList;
    private final CustomBaseDialogListener mDeleteBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object object) {
            // The loader stays up until onBind receives the "Delete_Identity_By_Ids" reply and
            // closes it.
            $(LoadingProxy.class).show(false);
            List<String> list = new ArrayList<>();
            for (CommonUserIdentityInfo info : mIdentityInfoList) {
                list.add(info.getId());
            }
            UserIdentityRequest request = new UserIdentityRequest();
            request.setIds(list);
            $(UserPresenter.class).deleteIdentity(request);
        }

        @Override
        public void onLeft(Object object) {
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.user_activity_identity_management;
    }

    @Override
    public void initLayout() {
        //状态页
        $(CommonHolderView.class).show(1);
        //刷新
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
        // Vertical list backed by the shared CommonAdapter, with each row drawn by
        // UserIdentityManagementView.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(UserIdentityManagementView.class);
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
        // Taps on the bottom button are routed to this activity's onClick.
        $(R.id.tv).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra the page stays in default mode.
            mIsDelete = intent.getBooleanExtra(UserIntents.Is_Delete, false);
        }
        f(R.id.nbv_bar, NavBarView.class).setCenterText(mIsDelete ? R.string
                .common_identity_management_delete : R.string.common_identity_management_normal);
        CommonButton commonButton = f(R.id.tv, CommonButton.class);
        // In delete mode the button starts disabled and is enabled only while onClickItemView
        // holds at least one ticked row.
        commonButton.setEnabled(!mIsDelete);
        commonButton.setText(mIsDelete ? R.string.common_delete : R.string.common_confirm);
        commonButton.setStyle(mIsDelete ? CommonButton.Style.White_Theme : CommonButton.Style.Normal_Style, false);
        // The first request uses mCurrentPage, which starts at 1.
        getList();
    }

    private void getList() {
        UserIdentityRequest request = new UserIdentityRequest();
        request.setPage(mCurrentPage);
        request.setPageSize(mPageSize);
        $(UserPresenter.class).postUserIdentityManagementList(request);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv == id) {
            if (mIsDelete) {
                if (mIdentityInfoList == null || mIdentityInfoList.isEmpty()) {
                    return;
                }
                // The dialog's right button runs mDeleteBaseDialogListener.onRight; its left
                // button does nothing.
                DialogUtils.show(this, R.string.common_delete_identity_tips_new, mDeleteBaseDialogListener, null,
                        R.string.cancel, null);
            } else {
                // Null when no row came back selected and none was tapped, so nothing is sent.
                if (mIdentityInfo == null) {
                    return;
                }
                $(LoadingProxy.class).show(false);
                UserIdentityRequest request = new UserIdentityRequest();
                request.setId(mIdentityInfo.getId());
                request.setPost(mIdentityInfo.getPost());
                // Sends the chosen identity's fields with selected "1", the same value onBind
                // reads to find the current default.
                request.setSelected("1");
                request.setType(mIdentityInfo.getType());
                request.setUnit(mIdentityInfo.getUnit());
                $(UserPresenter.class).postModifyDefaultIdentity(request);
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof CommonUserIdentityInfo) {
            CommonUserIdentityInfo info = (CommonUserIdentityInfo) data;
            boolean isSelect = info.isSelect();
            if (mIsDelete) {
                if (mIdentityInfoList == null) {
                    mIdentityInfoList = new ArrayList<>();
                }
                // The flag from before the flip decides removal or addition, so the list always
                // matches the ticked rows.
                info.setSelect(!isSelect);
                if (isSelect) {
                    mIdentityInfoList.remove(info);
                } else {
                    mIdentityInfoList.add(info);
                }
                CommonButton commonButton = f(R.id.tv, CommonButton.class);
                commonButton.setEnabled(mIdentityInfoList != null && !mIdentityInfoList.isEmpty());
            } else {
                // Tapping the row that is already selected records it but returns without
                // redrawing.
                mIdentityInfo = info;
                if (isSelect) {
                    return;
                }
                List<CommonUserIdentityInfo> list = (List<CommonUserIdentityInfo>) (List) $(CommonAdapter.class)
                        .getItems();
                // Clears every loaded row first so that only the tapped row stays selected.
                for (CommonUserIdentityInfo identityInfo : list) {
                    identityInfo.setSelect(false);
                }
                info.setSelect(true);
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> info, Object result, Object response, boolean
            isSuccess) {
        if ("Post_User_Identity_Management_List".equals(action)) {
            if (result instanceof CommonUserIdentityInfo) {
                //显示内容
                $(CommonHolderView.class).show(3);
                CommonUserIdentityInfo identityResult = (CommonUserIdentityInfo) result;
                mTotalPages = identityResult.getTotalPages();
                List<CommonUserIdentityInfo> list = identityResult.getList();
                // Page 1 replaces the adapter contents; later pages end the load-more spinner and
                // append.
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class).clear();
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                }
                if (list != null && !list.isEmpty()) {
                    if (mIsDelete) {
                        List<CommonUserIdentityInfo> removeList = new ArrayList<>();
                        for (CommonUserIdentityInfo identityInfo : list) {
                            // In delete mode this drops rows that are the current default
                            // (selected "1"), have source "5", or have type "4" with audit status
                            // "2", so they are never offered for ticking.
                            if ("1".equals(identityInfo.getSelected()) || "5".equals(identityInfo.getSource()) ||
                                    ("4".equals(identityInfo.getType()) && "2".equals(identityInfo.getAuditStatus()))) {
                                removeList.add(identityInfo);
                            }
                        }
                        if (!removeList.isEmpty()) {
                            list.removeAll(removeList);
                        }
                    }
                    for (CommonUserIdentityInfo identityInfo : list) {
                        if (mIsDelete) {
                            identityInfo.setMultipleChoice(true);
                        } else {
                            // In default mode only the first row with selected "1" is marked and
                            // remembered; scanning stops there.
                            boolean isSelect = "1".equals(identityInfo.getSelected());
                            if (isSelect) {
                                mIdentityInfo = identityInfo;
                                identityInfo.setSelect(true);
                                break;
                            }
                        }
                    }
                }
                $(CommonAdapter.class).addItems(list);
                // An empty page ends load-more with no more data, even if the reported total
                // suggests more pages.
                if (list == null || list.isEmpty()) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            } else if (mCurrentPage > 1) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                mCurrentPage--;
            }
            // After any list reply, an empty adapter switches to status page 2 and shows the empty
            // image.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable
                        .common_ic_empty_view);
            }
        } else if ("Post_Modify_Default_Identity".equals(action) || "Delete_Identity_By_Ids".equals
                (action)) {
            // Modify and delete replies both close the loader; on failure the page stays open so
            // the user can retry.
            $(LoadingProxy.class).close();
            if (isSuccess) {
                // Tells other listeners the identity list changed before this page closes.
                EventManager.send(UserEvent.Update_Identity_Management_List);
                finish();
            }
        }
        return super.onBind(action, bind, info, result, response, isSuccess);
    }
}
