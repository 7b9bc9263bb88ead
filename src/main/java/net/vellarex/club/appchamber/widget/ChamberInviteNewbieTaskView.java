/*
 * Shows a newbie task card with an activation row and an invite row, filled from a novice task
 * detail response. A caller sets the activity info and the joint-venture flag, then calls
 * getNoviceTaskData with a user id, which asks ChamberPresenter for the task detail and the share
 * images. Both results come back through onBind, which caches them, redraws the rows through reset
 * and may open the activation dialog once on its own. Clicks on the two action buttons check the
 * activity status before opening the activation dialog, a tip dialog or the share page, and the
 * list link opens the invitation list. Clicks and onBind read activitiesInfo and isJointVenture,
 * so the setters should run before the data request.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.data.ChamberResources;
import net.vellarex.club.appchamber.dialog.ChamberInviteActivationDialog;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.appchamber.utils.ChamberShareUtils;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.listener.SimpleOnCustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberInvitingActivitiesInfo;
import net.vellarex.commonchamber.bean.NoviceTaskDetailBean;
import net.vellarex.commonchamber.bean.ShareImagesBean;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class ChamberInviteNewbieTaskView extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener, View.OnClickListener {

    /**
     * Resolves child views by id, and with a class argument gives access to ChamberPresenter and
     * ChamberInviteActivationDialog; every UI change in this class goes through it.
     */
    private WidgetHolder mHolder;

    /**
     * Set after the first automatic show in onBind, so later task detail responses do not open the
     * activation dialog again; nothing in this class clears it.
     */
    private boolean hasShowActivationDialog;
    /**
     * When true, the activation row stays hidden, the invite button goes straight to sharing, and
     * onBind dismisses the activation dialog.
     */
    private boolean isJointVenture;

    /**
     * Only its status is read here; a null info counts as having no status, which skips both
     * status checks in onClick.
     */
    private ChamberInvitingActivitiesInfo activitiesInfo;
    /**
     * Cached by onBind; while it is null, clicks pass null activation data to the dialog and to
     * the share page.
     */
    private NoviceTaskDetailBean noviceTaskDetailBean;
    /**
     * Stays null until the share images response arrives, and gotoInvite passes it on as it is.
     */
    private ShareImagesBean shareImagesBean;

    public ChamberInviteNewbieTaskView(Context context) {
        this(context, null);
    }

    public ChamberInviteNewbieTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteNewbieTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null at this point, so the holder comes from WidgetHolder.getHolder
        // given this view, and it must exist before init wires the listeners.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object savedInstanceState) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        // Each of the three clickable views reports to onClick, which tells them apart by id.
        mHolder.$(R.id.iv_go_activation).listener(this);
        mHolder.$(R.id.iv_go_invite).listener(this);
        mHolder.$(R.id.tv_newbie_invite_list).listener(this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_newbie_task, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    /**
     * Chainable. Its status decides how clicks behave and whether onBind opens the activation
     * dialog on its own.
     */
    public ChamberInviteNewbieTaskView setActivitiesInfo(ChamberInvitingActivitiesInfo activitiesInfo) {
        this.activitiesInfo = activitiesInfo;
        return this;
    }

    /**
     * A null userId sends nothing and leaves the rows as they are. The two requests are
     * independent, and their responses reach onBind in whatever order they arrive.
     */
    public ChamberInviteNewbieTaskView getNoviceTaskData(String userId) {
        if (userId == null) {
            return this;
        }
        mHolder.$(ChamberPresenter.class).getNoviceTaskDetail(userId);
        mHolder.$(ChamberPresenter.class).getShareImages(userId);
        return this;
    }

    /**
     * Chainable. reset only runs from onBind, so a change here does not redraw rows that are
     * already shown until the next task detail response.
     */
    public ChamberInviteNewbieTaskView setJointVenture(boolean jointVenture) {
        isJointVenture = jointVenture;
        return this;
    }

    /**
     * A null bean changes nothing and sends no event. A row whose DTO is missing keeps its current
     * visibility but counts as hidden in the event.
     */
    private void reset(NoviceTaskDetailBean noviceTaskDetailBean) {
        if (noviceTaskDetailBean == null)
            return;
        boolean activationViewVisibile = false;

        if (noviceTaskDetailBean.getActivationJointVenture() != null) {
            NoviceTaskDetailBean.ActivationJointVenture activationJointVenture = noviceTaskDetailBean.getActivationJointVenture();
            updateActivationView(activationJointVenture);

            // For example, type 0 with isJointVenture false shows the row; with isJointVenture
            // true the row is hidden whatever the type.
            activationViewVisibile = !isJointVenture && -1 != activationJointVenture.getType();
            mHolder.$(R.id.rl_activation_item)
                    .visible(activationViewVisibile);
        }


        boolean inviteViewVisibile = false;
        if (noviceTaskDetailBean.getInviteFriendsDTO() != null) {
            NoviceTaskDetailBean.InviteFriendsDTO inviteFriendsDTO = noviceTaskDetailBean.getInviteFriendsDTO();
            updateInviteView(inviteFriendsDTO);
            int inviteType = inviteFriendsDTO.getType();
            // For example, type 1 shows the invite row, while type 2 or -1 hides it.
            inviteViewVisibile = 2 != inviteType && -1 != inviteType;
            mHolder.$(R.id.rl_invite_item)
                    .visible(inviteViewVisibile);
        }

        // Reports whether at least one row is visible, so listeners can hide the whole card; for
        // example, a hidden activation row and invite type 1 send true.
        EventManager.send(ChamberEvent.Newbie_Task_Visible, activationViewVisibile || inviteViewVisibile);
    }

    private void updateActivationView(NoviceTaskDetailBean.ActivationJointVenture activationJointVenture) {
        // A positive reward gives a split look: the outer row goes transparent, the money block
        // and the right part get their own backgrounds, and the amount is shown. A reward of 0 or
        // less puts one background on the whole row and hides the money block.
        if (activationJointVenture.getUserRegisterReward() > 0) {
            mHolder.$(R.id.rl_activation_item)
                    .bg(R.color.transparent);
            mHolder.$(R.id.rl_newbie_activation_money_container)
                    .bgRes(R.drawable.chamber_invite_newbie_task_item_bg_left);
            mHolder.$(R.id.ll_activation_item_right)
                    .bgRes(R.drawable.chamber_invite_newbie_task_item_bg_right);
            mHolder.$(R.id.rl_newbie_activation_money_container)
                    .visible(true);
            mHolder.$(R.id.tv_newbie_activation_money)
                    .text(activationJointVenture.getUserRegisterReward());
        } else {
            mHolder.$(R.id.rl_activation_item)
                    .bgRes(R.drawable.chamber_invite_newbie_task_item_bg_2);
            mHolder.$(R.id.rl_newbie_activation_money_container)
                    .bg(R.color.transparent);
            mHolder.$(R.id.ll_activation_item_right)
                    .bg(R.color.transparent);
            mHolder.$(R.id.rl_newbie_activation_money_container)
                    .visible(false);
        }
    }

    private void updateInviteView(NoviceTaskDetailBean.InviteFriendsDTO inviteFriendsDTO) {
        // Follows the same split or single-background rule as the activation row, but keyed on the
        // maximum amount a user can receive.
        if (inviteFriendsDTO.getUserMaxAmount() > 0) {
            mHolder.$(R.id.rl_invite_item)
                    .bg(R.color.transparent);
            mHolder.$(R.id.rl_newbie_invite_friends_container)
                    .bgRes(R.drawable.chamber_invite_newbie_task_item_bg_left);
            mHolder.$(R.id.ll_invite_item_right)
                    .bgRes(R.drawable.chamber_invite_newbie_task_item_bg_right);
            mHolder.$(R.id.rl_newbie_invite_friends_container)
                    .visible(true);
            mHolder.$(R.id.tv_invite_friends_money)
                    .text(inviteFriendsDTO.getUserMaxAmount());
        } else {
            mHolder.$(R.id.rl_invite_item)
                    .bgRes(R.drawable.chamber_invite_newbie_task_item_bg_2);
            mHolder.$(R.id.rl_newbie_invite_friends_container)
                    .bg(R.color.transparent);
            mHolder.$(R.id.ll_invite_item_right)
                    .bg(R.color.transparent);
            mHolder.$(R.id.rl_newbie_invite_friends_container)
                    .visible(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_go_activation) {
            String status = activitiesInfo != null ? activitiesInfo.getStatus() : null;
            // Status "3" offers a dialog to go on with activation. Any other status, including
            // none, opens the activation dialog with whatever activation data is cached.
            if (!TextUtils.isNull(status) && "1".equals(status)) {
                // 活动未开始
                ToastUtils.showToast(R.string.chamber_invite_activity_unstart);
                return;
            } else if (!TextUtils.isNull(status) && "3".equals(status)) {
                showContinueActivationTipsDialog();
                return;
            }
            mHolder.$(ChamberInviteActivationDialog.class)
                    .setData(noviceTaskDetailBean != null ? noviceTaskDetailBean.getActivationJointVenture() : null)
                    .show();
        } else if (v.getId() == R.id.iv_go_invite) {
            String status = activitiesInfo != null ? activitiesInfo.getStatus() : null;
            // Status "3" shows the end tip, whose confirm button repeats the joint-venture check
            // below. For other statuses, only joint-venture users reach the share page; everyone
            // else is asked to activate first.
            if (!TextUtils.isNull(status) && "1".equals(status)) {
                // 活动未开始
                ToastUtils.showToast(R.string.chamber_invite_activity_unstart);
                return;
            } else if (!TextUtils.isNull(status) && "3".equals(status)) {
                showActivityFinishTipsDialog();
                return;
            }
            if (!isJointVenture) {
                showInviteActivationTipsDialog();
                return;
            }

            gotoInvite();
        } else if (v.getId() == R.id.tv_newbie_invite_list) {
            ChamberRouteUtils.goJointVentureInvitationListActivity(getContext());
        }
    }

    private void gotoActivation() {
        // Opens the become-associate web page, with an activityType=invite query added to the
        // address from ChamberResources.
        WebRouteUtil.goWebActivity(getContext(), ResUtils.getString(R.string.chamber_invite_become_associate),
                ChamberResources.getBecomeAssociateWap() + "?activityType=invite", false);
    }

    private void gotoInvite() {
        // Assumes the current foreground activity is a BaseActivity. The click log is sent after
        // the share page has been opened.
        ChamberShareUtils.goSharePageOfNewbie((BaseActivity) ActivityUtils.getCurrent(), activitiesInfo,
                (noviceTaskDetailBean != null) ? noviceTaskDetailBean.getActivationJointVenture() : null,
                shareImagesBean);
        ChamberLogUtils.sendT259ClickLog();
    }

    private void showContinueActivationTipsDialog() {
        // Only onRight is overridden, and it opens the become-associate page.
        DialogUtils.show(getContext(), null, R.string.invite_activity_end, new SimpleOnCustomBaseDialogListener() {

            @Override
            public void onRight(Object data) {
                gotoActivation();
            }

        }, null, R.string.cancel, R.string.invite_activity_continue_activation);
    }

    private void showActivityFinishTipsDialog() {
        DialogUtils.show(getContext(), null, R.string.invite_activity_end, new SimpleOnCustomBaseDialogListener() {

            @Override
            public void onRight(Object data) {
                // Repeats the joint-venture check from onClick, so a user who is not in a joint
                // venture is sent on to the activate-first dialog.
                if (!isJointVenture) {
                    showInviteActivationTipsDialog();
                    return;
                }

                gotoInvite();
            }

        }, null, R.string.cancel, R.string.invite_activity_continue_invite);
    }

    private void showInviteActivationTipsDialog() {
        // Only onRight is overridden, and it opens the become-associate page.
        DialogUtils.show(getContext(), null, R.string.invite_activity_activation_first, new SimpleOnCustomBaseDialogListener() {

            @Override
            public void onRight(Object data) {
                gotoActivation();
            }

        }, null, R.string.cancel, R.string.invite_activity_go_activation);
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extData, boolean success) {
        // Matches on the action and the data type only; the success flag is not checked, and other
        // actions are ignored.
        if (ChamberApis.Get_Novice_Task_Detail.equals(action) && (data instanceof NoviceTaskDetailBean)) {
            noviceTaskDetailBean = (NoviceTaskDetailBean) data;
            reset(noviceTaskDetailBean);
            String activityStatus = activitiesInfo != null ? activitiesInfo.getStatus() : null;
            // The dialog gets fresh data even when it is not shown, so a later click opens it with
            // the current activation info.
            mHolder.$(ChamberInviteActivationDialog.class)
                    .setData(noviceTaskDetailBean != null ? noviceTaskDetailBean.getActivationJointVenture() : null);
            // Opens the dialog on its own only once, when status is "2" and the user is not in a
            // joint venture.
            if ("2".equals(activityStatus) && !isJointVenture && !hasShowActivationDialog) {
                mHolder.$(ChamberInviteActivationDialog.class)
                        .show();
                hasShowActivationDialog = true;
            }

            if (isJointVenture)
                mHolder.$(ChamberInviteActivationDialog.class)
                        .dismiss();
        } else if (ChamberApis.Invite_Get_Share_Images.equals(action) && (data instanceof ShareImagesBean)) {
            // Cached for gotoInvite; it is not shown here.
            shareImagesBean = (ShareImagesBean) data;
        }
        return false;
    }

}
