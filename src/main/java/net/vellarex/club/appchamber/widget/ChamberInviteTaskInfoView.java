/*
 * Shows the card of one invited chamber: avatar, name, contact, phone and task progress. All of it
 * is filled by setData from a ChamberTaskInfo; there are no clicks and no network calls. When a
 * chamber has no logo, the avatar is picked at random from three local images, and the choice is
 * saved back on the chamber info.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Random;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberInviteListInfo;
import net.vellarex.commonchamber.bean.ChamberTaskInfo;

public class ChamberInviteTaskInfoView extends FrameLayout implements IView<WidgetHolder> {

    private WidgetHolder mHolder;

    public ChamberInviteTaskInfoView(Context context) {
        this(context, null);
    }

    public ChamberInviteTaskInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteTaskInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void init(Object savedInstanceState) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamebr_widget_chamebr_info, this);
    }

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

    /**
     * Returns without changes when the task info, its invite list or its chamber info is null, so
     * the card keeps whatever it showed before.
     */
    public void setData(ChamberTaskInfo chamberTaskInfo){
        if (chamberTaskInfo == null
                || chamberTaskInfo.getInviteJoinChamberListVO() == null
                || chamberTaskInfo.getInviteJoinChamberListVO().getChamberInfo() == null){
            return;
        }
        final ChamberInviteListInfo.InviteListInfo inviteListInfo = chamberTaskInfo.getInviteJoinChamberListVO();
        final ChamberInviteListInfo.ChamberInfo chamberInfo = chamberTaskInfo.getInviteJoinChamberListVO().getChamberInfo();

        String logo = chamberInfo.getLogo();

        if (TextUtils.isEmpty(logo)) {

            // A saved avatar is reused, so binding the same chamber info object again shows the
            // same default head instead of picking a new one.
            Integer defAvatar = chamberInfo.getCustomAvatar();
            if (defAvatar == null) {
                Random random = new Random();
                // nextInt(3) returns 0, 1 or 2, which picks one of three default heads.
                int i = random.nextInt(3);
                switch (i) {
                    case 0: {
                        defAvatar = R.drawable.common_ic_chamber_default_head_1;
                        break;
                    }
                    case 1: {
                        defAvatar = R.drawable.common_ic_chamber_default_head_2;
                        break;
                    }
                    case 2: {
                        defAvatar = R.drawable.common_ic_chamber_default_head_3;
                        break;
                    }
                    default: {
                        defAvatar = R.drawable.common_ic_chamber_default_head_1;
                        break;
                    }
                }
                // Writes the choice back onto the chamber info object, which is what keeps later
                // binds stable.
                chamberInfo.setCustomAvatar(defAvatar);
            }

            getHolder().$(R.id.iv_head).image(ResUtils.getDrawable(defAvatar));

        } else {
            getHolder().$(R.id.iv_head).image(logo);
        }
        getHolder().$(R.id.tv_chamber_name).text(chamberInfo.getName());
        // The contact name and the phone number go through format string resources instead of
        // being shown raw.
        getHolder().$(R.id.tv_contacts).text(ResUtils.getString(R.string.chamber_active_username, chamberInfo.getContactName()));
        getHolder().$(R.id.tv_phone).text(ResUtils.getString(R.string.chamber_active_phone, chamberInfo.getContactPhone()));

        // Counts that TextUtils.isNull rejects fall back to "0"; for example, a null completed
        // count with a total of "5" shows "0" completed out of "5".
        String totalTaskNum = "0";
        String completeNum = "0";

        if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(inviteListInfo.getTotalTaskNum())){
            totalTaskNum = inviteListInfo.getTotalTaskNum();
        }

        if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(inviteListInfo.getCompleteTaskNum())){
            completeNum = inviteListInfo.getCompleteTaskNum();
        }

        // Passes the completed count first and the total second, so the placeholders in
        // chamber_active_task_progress must be in that order.
        getHolder().$(R.id.tv_complete).text(String.format(ResUtils.getString(R.string.chamber_active_task_progress),completeNum,totalTaskNum));


    }
}
