/*
 * Shows the user's identities as a paged list, filtered by audit status and identity type, and
 * routes taps to the matching detail, authentication or application screen. getList builds a
 * request from the page counters and the two filter ids. onBind replaces or appends rows, updates
 * the total page count and switches the holder view between states. Any filter change, and any of
 * three bus events, goes through reset, which clears the rows and reloads from page 1. A separate
 * query sets mIsExpert, which is handed to the add-identity dialog.
 */
package net.vellarex.club.appuser.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.functionwidget.common.widget.refresh.listener.OnRefreshLoadMoreListener2;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.dialog.UserAddIdentityDialogV2;
import net.vellarex.club.appuser.dialog.UserIdentityAuthenticationGuideDialog;
import net.vellarex.club.appuser.dialog.UserIdentityManagementPopupWindow;
import net.vellarex.club.appuser.utils.UserLogUtils;
import net.vellarex.club.appuser.widget.UserIdentityListView;
import net.vellarex.club.commonmy.data.MyApis;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.CommonUserIdentityInfo;
import net.vellarex.club.commonuser.bean.UserIdentityManagementPopupWindowInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.UserIdentityRequest;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.bean.SelectListBottomViewInfo;
import net.vellarex.club.commonwidget.listener.OnPopupWindowListener;
import net.vellarex.club.commonysh.dialog.SelectListBottomDialog;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.listener.OnSelectListBottomDialogListener;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

public class UserIdentityListActivityV2 extends BaseActivity<CommonHolder> {

    /**
     * Paging state. mCurrentPage is the page last requested, and mTotalPages comes from each list
     * reply. mPageSize also decides when no-more is shown, since a reply shorter than 10 rows ends
     * paging.
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    private Integer mTotalPages = 1;

    /**
     * Filter ids sent with every list request. They are first set from the intent extras and later
     * from the popup choices.
     */
    private String mAuditStatus;
    /**
     * Non-null once the user has picked an entry in the matching popup; this keeps the filter
     * header highlighted after the popup closes.
     */
    private UserIdentityManagementPopupWindowInfo mAuthenticationStatusInfo;
    private String mIdentityType;
    private UserIdentityManagementPopupWindowInfo mIdentityTypeInfo;
    private List<SelectListBottomViewInfo> mSelectListBottomViewInfo;
    private String mBeFrom;
    private boolean mIsVideo;
    private boolean isIdentityGuide;
    /**
     * Whether the add-identity dialog is told to show the expert option. It stays true until the
     * expert-identity query replies.
     */
    private boolean mIsExpert = true;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_identity_list;
    }

    @Override
    public void initLayout() {
        // Starts in holder state 1 while the first page loads; reset returns to this state.
        $(CommonHolderView.class).show(1);
        // Pull-to-refresh is off, so only load-more drives paging.
        f(R.id.arl, RefreshLayout2.class). setEnableRefresh(false).setEnableLoadMore(true);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(UserIdentityListView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.cl_authentication_status).listener(this);
        $(R.id.cl_identity_type).listener(this);
        f(R.id.arl, RefreshLayout2.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
        $(CommonAdapter.class).addChildClickViewIds(
                R.id.v_top,
                R.id.iv_state,
                R.id.tv_state,
                R.id.iv_right
        );
        $(R.id.iv_identity_management).listener(this);
        $(R.id.tv_identity_management).listener(this);
        $(R.id.tv).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mAuditStatus = intent.getStringExtra(UserIntents.Audit_Status);
            mIdentityType = intent.getStringExtra(UserIntents.Identity_Type);
            // Only the extra values "0" for audit status and "2" for identity type relabel their
            // filter headers. Other values still go into the request but keep the default header
            // text.
            if (!TextUtils.isEmpty(mAuditStatus)) {
                if ("0".equals(mAuditStatus)) {
                    $(R.id.tv_authentication_status)
                            .text(ResUtils.getString(R.string.user_unverified_tip))
                            .textColor(ResUtils.getColor(R.color.theme_main));
                }
            }
            if (!TextUtils.isEmpty(mIdentityType)) {
                if ("2".equals(mIdentityType)) {
                    $(R.id.tv_identity_type)
                            .text(ResUtils.getString(R.string.common_enterprise_identity))
                            .textColor(ResUtils.getColor(R.color.theme_main));
                }
            }
            mBeFrom = intent.getStringExtra(UserIntents.Be_From);
            mIsVideo = intent.getBooleanExtra(UserIntents.Is_Video, false);
            isIdentityGuide = intent.getBooleanExtra(UserIntents.Is_Identity_Guide, false);
        }
        // The first page is requested with the filters the intent supplied, before the optional
        // guide dialog appears.
        getList();
        UserLogUtils.sendUserIdentityListActivityV2EnterPageLog(this);

        if (isIdentityGuide) {
            $(UserIdentityAuthenticationGuideDialog.class).show();
        }

        getIsExistExpertIdentity();
    }

    private void getIsExistExpertIdentity() {
        $(MyPresenter.class).isExistExpertIdentity();
    }

    private void getList() {
        UserIdentityRequest request = new UserIdentityRequest();
        request.setPage(mCurrentPage);
        request.setPageSize(mPageSize);
        request.setAuditStatus(mAuditStatus);
        request.setIdentityType(mIdentityType);
        $(UserPresenter.class).postUserIdentityManagementList(request);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Each of these events can change the set of identities or the expert status, so the list
        // reloads from page 1 and the expert flag is queried again.
        if (event.isIt(UserEvent.Update_Identity_Management_List) || event.isIt(CommonOperationEvent.Operate)
                || event.isIt(MyEvent.Update_Expert_Identity_Info)) {
            reset();
            getIsExistExpertIdentity();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.cl_authentication_status == id) {
            // The header is highlighted with an up arrow before the popup opens. The dismiss
            // listener restores it, keeping the main color only if an entry has been chosen.
            setAuthenticationStatusPopupWindow(true);
            $(UserIdentityManagementPopupWindow.class,
                    new Object[]{"Identifier_Authentication_Status"})
                    .setList("Identifier_Authentication_Status")
                    .setListener(mAuthenticationStatusListener)
                    .setDismissListener(mAuthenticationStatusDismissListener)
                    .show(f(R.id.view_spilt_line));
        } else if (R.id.cl_identity_type == id) {
            setIdentityTypePopupWindow(true);
            $(UserIdentityManagementPopupWindow.class, new Object[]{"Identity_Type"})
                    .setList("Identity_Type")
                    .setListener(mIdentityTypeListener)
                    .setDismissListener(mIdentityTypeDismissListener)
                    .show(f(R.id.view_spilt_line));
        } else if (R.id.iv_identity_management == id || R.id.tv_identity_management == id) {
            // The two-entry menu is built once and then reused. The first entry has isDelete false
            // and the second true, and the listener passes that flag on.
            if (mSelectListBottomViewInfo == null) {
                mSelectListBottomViewInfo = new ArrayList<>();
                SelectListBottomViewInfo selectListBottomViewInfo = new SelectListBottomViewInfo();
                selectListBottomViewInfo.setName(ResUtils.getString(R.string.common_set_default_identity));
                selectListBottomViewInfo.setShowDivider(false);
                mSelectListBottomViewInfo.add(selectListBottomViewInfo);
                selectListBottomViewInfo = new SelectListBottomViewInfo();
                selectListBottomViewInfo.setName(ResUtils.getString(R.string.common_delete_identity));
                selectListBottomViewInfo.setDelete(true);
                mSelectListBottomViewInfo.add(selectListBottomViewInfo);
            }
            $(SelectListBottomDialog.class)
                    .setList(mSelectListBottomViewInfo)
                    .setSelect(false)
                    .setOnSelectListBottomDialogListener(mOnSelectListBottomDialogListener)
                    .show();
        } else if (R.id.tv == id) {
            $(UserAddIdentityDialogV2.class)
                    .setBeFrom(mBeFrom)
                    .setVideo(mIsVideo)
                    .showExpert(mIsExpert)
                    .show();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof CommonUserIdentityInfo) {
            CommonUserIdentityInfo info = (CommonUserIdentityInfo) item;
            String type = info.getType();
            // Type "4" opens the expert identity page for the current user's id rather than the
            // row's id. Otherwise, source "5" opens the social organization application, and all
            // other rows open the corporate identity page, flagged when type is "3".
            if ("4".equals(type)) {
                MyRouteUtils.goMyExpertIdentityActivity(this, UserInfoManager.getId());
            } else {
                if ("5".equals(info.getSource())) {
                    goToApplySocialOrganizationActivity(info);
                } else {
                    UserRouteUtils.goUserNewCorporateIdentityActivity(this, info.getId(), "3".equals(type));
                }
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof CommonUserIdentityInfo) {
            CommonUserIdentityInfo info = (CommonUserIdentityInfo) item;
            String auditStatus = info.getAuditStatus();
            // Taps on child views of rows with audit status "2" do nothing.
            if ("2".equals(auditStatus)) {
                return;
            }
            String id = info.getId();
            // An empty status or type becomes -1 before being passed on. Example: type "0" with
            // status "0" gives identityType 0, which is sent as 1 to the identity authentication
            // screen.
            int intAuthenticationStatus = !TextUtils.isEmpty(auditStatus) ? Integer.parseInt(auditStatus) : -1;
            String type = info.getType();
            int identityType = !TextUtils.isEmpty(type) ? Integer.parseInt(type) : -1;
            // The expert check comes before the status checks, so type "4" opens the expert page
            // for any status other than "2".
            if ("4".equals(type)) {
                MyRouteUtils.goMyExpertIdentityActivity(this, UserInfoManager.getId());
            } else if ("0".equals(auditStatus)) {
                // Rows whose post equals the legal-person string resource go to the legal person
                // authentication screen; all other unverified rows go to the general identity
                // authentication screen.
                if (ResUtils.getString(R.string.user_legel_person).equals(info.getPost())) {
                    UserRouteUtils.goUserLegalPersonAuthenticationActivity(UserIdentityListActivityV2.this, id, intAuthenticationStatus, identityType, false, 2062);
                } else {
                    UserRouteUtils.goUserIdentityAuthenticationActivity(UserIdentityListActivityV2.this, id, identityType == 0 ? 1 : identityType, false);
                }
                UserLogUtils.sendT049ClickLog();
            } else if ("1".equals(auditStatus)) {
                if ("5".equals(info.getSource())) {
                    goToApplySocialOrganizationActivity(info);
                } else {
                    UserRouteUtils.goUserNewCorporateIdentityActivity(this, info.getId(), "3".equals(info.getType()));
                }
            }
        }
    }

    private void goToApplySocialOrganizationActivity(CommonUserIdentityInfo info) {
        if(info == null){
            return;
        }
        // Passes the row's ckey, member id and id, with the selected flag true only when
        // getSelected returns "1".
        ChamberRouteUtils.goToApplySocialOrganizationActivity(this, info.getCkey(), info.getMemberId(), info.getId(), true, "1".equals(info.getSelected()), 0);
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        if ("Post_User_Identity_Management_List".equals(tag)) {
            if (data instanceof CommonUserIdentityInfo) {
                $(CommonHolderView.class).show(3);
                CommonUserIdentityInfo identityInfo = (CommonUserIdentityInfo) data;
                mTotalPages = identityInfo.getTotalPages();
                List<CommonUserIdentityInfo> list = identityInfo.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Example: a reply of 7 rows while mCurrentPage is 1 replaces the adapter contents
                // and shows no-more, since 7 is below the page size of 10. A full reply of 10 rows
                // on page 2 is appended and leaves load-more open.
                boolean isFirstPage = mCurrentPage == 1;
                boolean isShowNoMore = list.size() < mPageSize;
                $(CommonAdapter.class).putItems(isFirstPage, list);
                f(R.id.arl, RefreshLayout2.class)
                        .finish(isFirstPage, true, isShowNoMore);
            }
            // This check runs even when the reply carried no list data, so an empty adapter always
            // ends in holder state 2 with the empty-view image.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
            }
        } else if (MyApis.Is_Exist_Expert_Identity.equals(tag)) {
            if (data instanceof String) {
                // Any string other than "1" turns the expert flag off; a reply that is not a
                // string leaves it unchanged.
                mIsExpert = "1".equals((String) data);
            }
        }
        return super.onBind(tag, bind, info, data, response, success);
    }

    private final OnRefreshLoadMoreListener2 mOnLoadMoreListener = new OnRefreshLoadMoreListener2() {
        @Override
        public void onRefreshLoadMore(boolean isLoadMore) {
            if (isLoadMore) {
                return;
            }
            // Stops at the last known page, or when the server reported zero pages. Example: with
            // mTotalPages 3, pages 2 and 3 are requested in turn, and the next call finishes with
            // no more data.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                f(R.id.arl, RefreshLayout2.class).finish(false, true, true);
                return;
            }
            mCurrentPage += 1;
            getList();
        }
    };

    private final OnPopupWindowListener<UserIdentityManagementPopupWindowInfo> mAuthenticationStatusListener =
            new OnPopupWindowListener<UserIdentityManagementPopupWindowInfo>() {
                @Override
                public void onSelect(UserIdentityManagementPopupWindowInfo info) {
                    // The chosen entry's id becomes the audit status filter. When that id is
                    // empty, the header shows the default string resource instead of the entry
                    // name.
                    mAuthenticationStatusInfo = info;
                    mAuditStatus = mAuthenticationStatusInfo.getId();
                    Object auditStatus = info.getName();
                    auditStatus = TextUtils.isEmpty(mAuditStatus) ? R.string.common_authentication_status : auditStatus;
                    $(R.id.tv_authentication_status).text(auditStatus);
                    // reset reloads page 1 with the new filter; the header style is restored later
                    // by the dismiss listener.
                    reset();
                }
            };

    private final PopupWindow.OnDismissListener mAuthenticationStatusDismissListener =
            new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setAuthenticationStatusPopupWindow(false);
                }
            };

    private final OnPopupWindowListener<UserIdentityManagementPopupWindowInfo> mIdentityTypeListener =
            new OnPopupWindowListener<UserIdentityManagementPopupWindowInfo>() {
                @Override
                public void onSelect(UserIdentityManagementPopupWindowInfo info) {
                    mIdentityTypeInfo = info;
                    // The chosen entry's id becomes the identity type filter. When that id is
                    // empty, the header falls back to the default string resource.
                    mIdentityType = mIdentityTypeInfo.getId();
                    Object identityType = info.getName();
                    identityType = TextUtils.isEmpty(mIdentityType) ? R.string.common_identity_type : identityType;
                    $(R.id.tv_identity_type).text(identityType);
                    reset();
                }
            };

    private final PopupWindow.OnDismissListener mIdentityTypeDismissListener =
            new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setIdentityTypePopupWindow(false);
                }
            };

    /**
     * Shows holder state 1, empties the rows and requests page 1 so that putItems replaces rather
     * than appends. It then clears the no-more flag so load-more works again.
     */
    public void reset() {
        $(CommonHolderView.class).show(1);
        $(CommonAdapter.class).clear();
        mCurrentPage = 1;
        getList();
        f(R.id.arl, RefreshLayout2.class).resetNoMoreData();
    }

    private void setAuthenticationStatusPopupWindow(boolean isClick) {
        boolean isChange = false;
        // Once any entry has been chosen, even one with an empty id, the header keeps the main
        // color after the popup closes.
        if (mAuthenticationStatusInfo != null) {
            isChange = true;
        }
        setPopupWindow(
                R.id.tv_authentication_status, R.id.iv_authentication_status, isClick, isChange
        );
    }

    private void setIdentityTypePopupWindow(boolean isClick) {
        boolean isChange = false;
        if (mIdentityTypeInfo != null) {
            isChange = true;
        }
        setPopupWindow(
                R.id.tv_identity_type, R.id.iv_identity_type, isClick, isChange
        );
    }

    private void setPopupWindow(int textId, int imgId, boolean isClick, boolean isChange) {
        int color = R.color.text_3;
        int arrowId = R.drawable.common_ic_down_arrow_black;
        // There are three looks. Popup open gives the main color, an up arrow and bold text.
        // Closed with a choice gives the main color and the main down arrow. Closed with no choice
        // gives text_3 and the black down arrow. Both closed looks use normal weight.
        if (isClick || isChange) {
            color = R.color.theme_main;
            arrowId = R.drawable.common_ic_down_arrow_main;
            if (isClick) {
                arrowId = R.drawable.common_ic_up_arrow_main;
            }
        }
        $(textId).textColor(ResUtils.getColor(color))
                .textStyle(isClick ? Typeface.BOLD : Typeface.NORMAL);
        $(imgId).image(arrowId);
    }

    private final OnSelectListBottomDialogListener mOnSelectListBottomDialogListener = new OnSelectListBottomDialogListener() {
        @Override
        public void onSelect(SelectListBottomViewInfo info) {
            // The tapped entry's delete flag is passed to the identity management route, which is
            // false for the default-identity entry and true for the delete entry.
            UserRouteUtils.goUserIdentityManagement(UserIdentityListActivityV2.this, info.isDelete());
        }
    };
}
