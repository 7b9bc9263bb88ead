/*
 * Row widget for one reward-income record. bindView picks the task name and which extra line to
 * show from the record's business type, then fills the task, organisation, completion time and
 * reward lines, colouring only the reward amount. Type 3 reads the user activation VO. Type 4
 * reads the invitation VO and also shows the invited user's name. Any other type reads the rule
 * info and shows the organisation name.
 */
package net.vellarex.club.appwallet.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonwallet.bean.WalletRewardRecordListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 收益流水item
 */
public class WalletIncomeItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<WalletRewardRecordListInfo.RewardRecordInfo, CommonHolder> {

    private WidgetHolder mHolder = getHolder();

    public WalletIncomeItemView(Context context) {
        this(context, null);
    }

    public WalletIncomeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletIncomeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.wallet_widget_income_item, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(@NonNull CommonHolder holder, int viewType, @NonNull View itemView, int position, @NonNull WalletRewardRecordListInfo.RewardRecordInfo itemT) {
        boolean isInviteUser = false;
        boolean isOrg = false;
        String taskName = "";

        //业务类型(3:用户激活奖励;4:邀请用户激活奖励)
        if (3 == itemT.getBusinessType()) {
            // Falls back to an empty name when the VO is null or TextUtils.isNull reports its task
            // name as null.
            taskName = (itemT.getUserActivationRewardVO() != null && !TextUtils.isNull(itemT.getUserActivationRewardVO().getTaskName()) ? itemT.getUserActivationRewardVO().getTaskName() : "");
            if (itemT.getUserActivationRewardVO() != null && !TextUtils.isNull(itemT.getUserActivationRewardVO().getTaskName())) {
                taskName = itemT.getUserActivationRewardVO().getTaskName();
            }
        } else if (4 == itemT.getBusinessType()) {
            isInviteUser = true;
            taskName = (itemT.getInvitationUserActivationRewardVO() != null && !TextUtils.isNull(itemT.getInvitationUserActivationRewardVO().getTaskName()) ? itemT.getInvitationUserActivationRewardVO().getTaskName() : "");
            String user_name = "";

            // user_name stays empty when either nested VO is missing. It is passed as the format
            // argument of the invite-name string.
            if (itemT.getInvitationUserActivationRewardVO() != null && itemT.getInvitationUserActivationRewardVO().getYshAffiliateInvitationDetailsVO() != null) {
                user_name = itemT.getInvitationUserActivationRewardVO().getYshAffiliateInvitationDetailsVO().getUserName();
            }

            getHolder().$(R.id.tv_invite_name).text(ResUtils.getString(R.string.wallet_invite_name, user_name));
        } else {
            isOrg = true;
            // A missing rule info leaves the task name empty.
            taskName = itemT.getRuleInfo() != null ? itemT.getRuleInfo().getRuleName() : "";
        }

        // Visibility of the invite and organisation lines is set on every bind, so a view bound to
        // another business type hides the line again. The invite text itself is refreshed only for
        // type 4 records.
        getHolder().$(R.id.tv_invite_name).visible(isInviteUser);
        getHolder().$(R.id.tv_task_name).text(ResUtils.getString(R.string.wallet_task_name) + taskName);
        getHolder().$(R.id.tv_organization_name).visible(isOrg).text(ResUtils.getString(R.string.wallet_organization_name) + (itemT.getChamberName() != null ? itemT.getChamberName() : ""));
        // A non-empty completion time must parse as a long, or Long.valueOf throws
        // NumberFormatException. An empty one leaves only the label.
        getHolder().$(R.id.tv_complete_time).text(ResUtils.getString(R.string.wallet_complete_time) + (TextUtils.isNull(itemT.getCompletionTime()) ? "" : TimeUtils.getFormatYmdHhMmSs_Second(Long.valueOf(itemT.getCompletionTime()))));

        String rec = ResUtils.getString(R.string.wallet_award);
        String rec_value = itemT.getRewardAmount() != null ? itemT.getRewardAmount() : "";
        // The span covers just the amount: with a 3-character label and amount 12.50, start is 3
        // and end is 8. A null amount gives an empty range, with start equal to end.
        int start = rec.length();
        int end = start + rec_value.length();

        SpannableString builder = new SpannableString(rec + rec_value);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.red_F93809));
        builder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getHolder().$(R.id.tv_get_reward).text(builder);
    }
}
