/*
 * Draws a row of icon-and-text entries for a chamber home page, filled from a
 * ChamberHomeKingKongInfo either through bindView or by calling updateData directly. A tap is
 * dispatched by comparing the tapped entry's text with string resources, and each branch opens a
 * screen using the chamber's key, name or id. The member-directory entry works in two steps. For
 * members it asks ChamberPresenter for the freeze status, and the answer comes back through
 * onBind, which reads the item saved at tap time. Non-members get a join prompt dialog instead.
 * Event registration happens in initEvent and is undone in onDetachedFromWindow.
 */
package net.vellarex.club.appchamber.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.grid.bean.GridImageTextInfo;
import net.kd.functionwidget.grid.listener.GridItemClickListener;
import net.kd.functionwidget.grid.widget.GridMixedImageTextView;
import net.kd.functionwidget.mixed.bean.MixedImageTextViewInfo;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonwidget.dialog.TwoButtonsDialog;
import net.vellarex.commonchamber.bean.ChamberHomeKingKongInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtil;

public class ChamberHomeGridMixView extends GridMixedImageTextView implements IView<WidgetHolder>,
        IBindView<ChamberHomeKingKongInfo, CommonHolder>,
        OnDialogListener, OnNetWorkBindListener {

    /**
     * The context given at construction; every route call in this view uses it.
     */
    private final Context mContext;
    /**
     * Tags that let the holder keep the join prompt and the freeze notice as two separate dialogs.
     */
    private static final String Join_Dialog = "Join_Dialog";
    private static final String Freeze_Dialog = "Freeze_Dialog";
    /**
     * Holds the item current at the moment of the member-directory tap. onBind reads its key and
     * name when the freeze-status reply arrives, so it is set before the presenter call.
     */
    private ChamberHomeKingKongInfo mChamberHomeKingKongInfo;

    public ChamberHomeGridMixView(Context context) {
        this(context, null);
    }

    public ChamberHomeGridMixView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberHomeGridMixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setBackgroundColor(ResUtils.getColor(R.color.white_FFFFFF));
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Paired with the unregister call in onDetachedFromWindow.
        EventManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventManager.unregister(this);
    }

    private void goToApplyForChamberActivity(String cKey, String chamberName) {
        ChamberRouteUtil.goToApplyForChamberActivity(cKey, chamberName, mContext);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberHomeKingKongInfo item) {
        updateData(item);
    }

    /**
     * The item's values are copied into locals that the click listener captures, so taps act on
     * the item from the latest call that had a non-empty list. A null or empty list returns early,
     * leaving the previous grid data and listener in place.
     */
    public void updateData(ChamberHomeKingKongInfo item) {
        String cKey = item.getcKey();
        String chamberName = item.getChamberName();
        String chamberId = item.getChamberId();
        Integer joinStatus = item.getJoinStatus();

        List<GridImageTextInfo> list = item.getList();

        if (null == list || 0 == list.size()) return;

        MixedImageTextViewInfo mixedImageTextViewInfo = new MixedImageTextViewInfo();
        // Each cell gets an equal share of the screen width. For example, a 1080 px screen with 4
        // entries gives 270.0 per cell. The list is known to be non-empty here, so the division
        // cannot be by zero.
        mixedImageTextViewInfo.weight = ResUtils.getScreenWidth() * 1.0f / list.size();
        mixedImageTextViewInfo.iconWidth = ResUtils.dpToPx(48);
        mixedImageTextViewInfo.iconHeight = ResUtils.dpToPx(48);
        mixedImageTextViewInfo.orientation = 1;
        mixedImageTextViewInfo.interval = ResUtils.dpToPx(5);
        // Passed as a resource id, whereas the dialogs below receive an already resolved color
        // through setRightColor.
        mixedImageTextViewInfo.textColor = R.color.black_222222;
        mixedImageTextViewInfo.textSize = 14;
        mixedImageTextViewInfo.textWidth = ResUtils.dpToPx(56);
        mixedImageTextViewInfo.marginVertical = ResUtils.dpToPx(20);
        mixedImageTextViewInfo.shape = 1;
        setMixedImageTextViewArr(mixedImageTextViewInfo);
        setDatas(list);
        setGridItemClickListener(new GridItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Entries are recognised only by their display text, which must equal one of these
                // string resources exactly. Text that matches none of them does nothing.
                String text = list.get(position).text;
                if (ResUtils.getString(R.string.chamber_home_tab1).equals(text)) {
                    goToApplyForChamberActivity(cKey, chamberName);
                } else if (ResUtils.getString(R.string.chamber_home_tab_supply_demand_match).equals(text)) {
                    SupplyDemandRouteUtil.goSupplyDemandPopularMatchActivity(mContext, false, chamberId);
                } else if (ResUtils.getString(R.string.chamber_home_tab2).equals(text)) {
                    // Saved before either branch runs, so onBind can still reach this item after
                    // the asynchronous reply.
                    mChamberHomeKingKongInfo = item;
                    // A null joinStatus is handled like a non-member.
                    if (null != joinStatus && 1 == joinStatus) {// 1表示是商会成员
                        // The result is handled in onBind, which reacts only to requests tagged
                        // Get_Member_Freeze_Status.
                        getHolder().$(ChamberPresenter.class).getMemberFreezeStatus(chamberId);
                    } else {
                        // A single-button prompt: the left button is turned off, and the right
                        // button uses the red color.
                        getHolder().$(TwoButtonsDialog.class, Join_Dialog)
                                .setTitleText(true).setTitleText(R.string.common_tips)
                                .setContent(true).setContent(R.string.chamber_please_apply_to_join_tips)
                                .setLeft(false)
                                .setRight(R.string.common_all_right)
                                .setRightColor(ResUtils.getColor(R.color.red_D01A33))
                                .show();
                    }
                } else if (ResUtils.getString(R.string.chamber_home_tab3).equals(text)) {
                    ChamberRouteUtil.goToChamberHonorActivity(cKey, mContext);
                } else if (ResUtils.getString(R.string.chamber_home_tab4).equals(text)) {
                    ChamberRouteUtil.goToAboutChamberActivity(cKey, mContext);
                }
            }
        });
    }

    @Override
    public boolean onBind(String requestTag, Object request, NetWorkBindInfo bindInfo, Object data, Object cacheData, boolean success) {
        // Other request tags and non-Integer data are ignored. A value of 0 shows the freeze
        // notice, and any other integer opens the mail list for the chamber saved at tap time.
        if ("Get_Member_Freeze_Status".equals(requestTag)) {
            if (data instanceof Integer) {
                if (0 == (Integer) data) {
                    getHolder().$(TwoButtonsDialog.class, Freeze_Dialog)
                            .setTitleText(true).setTitleText(R.string.common_tips)
                            .setContent(true).setContent(R.string.chamber_freeze_tips)
                            .setLeft(false)
                            .setRight(R.string.common_i_see)
                            .setRightColor(ResUtils.getColor(R.color.red_D01A33))
                            .show();
                } else {
                    // Uses the saved item rather than the latest bound data, so the screen matches
                    // the entry that was tapped.
                    ChamberRouteUtil.goToMailListActivity("/net_vellarex_organization/activity/MailListActivity",
                            mChamberHomeKingKongInfo.getcKey(), mChamberHomeKingKongInfo.getChamberName(), mContext);
                }
            }
        }
        return false;
    }

    /**
     * Neither dialog's buttons lead to any further action here.
     */
    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {

    }
}
