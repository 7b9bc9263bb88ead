/*
 * Bottom action bar for one supply/demand item, with like, collect, share and report icons, a
 * status label, an edit entry and a "check more" text. setData stores a SupplyDemandBottomViewInfo
 * in mInfo, fills in counts and icons, and then applies either the frozen state or the item's
 * status. All later clicks and the setStatus, setLikeStatus and setCollectStatus methods read and
 * change that same mInfo, so setData must run first. Like, collect, share, chat, delete and finish
 * actions are passed to the listener set through setListener. The delete and finish confirmations
 * come back through onDialog from dialogs that the holder looks up by tag.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.mixed.bean.MixedImageTextViewInfo;
import net.kd.functionwidget.mixed.widget.MixedImageTextView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandSelectEditDialog;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandSelectPersonDialog;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandBottomViewListener;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandSelectEditListener;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandSelectPersonDialogListener;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandBottomViewInfo;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonwidget.dialog.InputDialog;
import net.vellarex.club.commonwidget.dialog.TwoButtonsDialog;
import net.vellarex.club.commonysh.event.AppMainEvent;

public class SupplyDemandBottomView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener, OnDialogListener {
    /**
     * Runs during field initialisation, while mHolder is still null, so getHolder passes null to
     * WidgetHolder.getHolder at this point.
     */
    private final WidgetHolder mHolder = getHolder();
    private OnSupplyDemandBottomViewListener mListener;
    private SupplyDemandBottomViewInfo mInfo;
    /**
     * These tags are used by showEditDialog to create the dialogs and by onDialog to recognise
     * them, so both places must use the same strings.
     */
    private String DeleteDialog = "DeleteDialog";
    private String FinishDialog = "FinishDialog";


    public SupplyDemandBottomView(Context context) {
        this(context, null);
    }

    public SupplyDemandBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shorter constructors chain to this one, so every construction path inflates the
        // layout and wires up the click listeners and event registration.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.supplydemand_widget_bottom_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initEvent();
    }

    @Override
    public void initLayout() {
        // A single viewInfo is shared by all four icons, so they all get the same icon size, text
        // colour, text size and spacing.
        MixedImageTextViewInfo viewInfo = new MixedImageTextViewInfo();
        viewInfo.iconWidth = ResUtils.dpToPx(26);
        viewInfo.iconHeight = ResUtils.dpToPx(26);
        viewInfo.orientation = 1;
        viewInfo.interval = 5;
        viewInfo.textColor = R.color.black_000000;
        viewInfo.textSize = 12;
        viewInfo.shape = 0;
        mHolder.f(R.id.mitv_prise, MixedImageTextView.class).setViewInfo(viewInfo).setImage(R.drawable.common_ic_prise);
        mHolder.f(R.id.mitv_collect, MixedImageTextView.class).setViewInfo(viewInfo).setImage(R.drawable.common_ic_collect);
        mHolder.f(R.id.mitv_share, MixedImageTextView.class).setViewInfo(viewInfo).setImage(R.drawable.common_ic_share);
        mHolder.f(R.id.mitv_report, MixedImageTextView.class).setViewInfo(viewInfo).setImage(R.drawable.common_ic_report);
    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.mitv_prise).listener(this);
        mHolder.$(R.id.mitv_collect).listener(this);
        mHolder.$(R.id.mitv_share).listener(this);
        mHolder.$(R.id.tv_edit).listener(this);
        mHolder.$(R.id.tv_check_more).listener(this);
        mHolder.$(R.id.mitv_report).listener(this);
        // Registration on the event manager is undone in onDetachedFromWindow; both are needed for
        // onDialog to receive dialog button events.
        EventManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventManager.unregister(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDialog(IEvent iEvent, View v, Dialog dialog) {
        // Only the right (confirm) button does anything; the sender check tells the delete dialog
        // apart from the finish dialog.
        if (iEvent.isIt(CommonTipEvent.Right_Button)) {
            if (iEvent.isSender(mHolder.$(TwoButtonsDialog.class, DeleteDialog))) {
                mListener.onDelete(mInfo.id);
            } else if (iEvent.isSender(mHolder.$(InputDialog.class, FinishDialog))) {
                // The closing reason typed into the finish dialog arrives as the clicked view's
                // tag and is forwarded together with the item id.
                String s = (String) v.getTag();
                mListener.onFinish(s, mInfo.id);
            }
        }
    }

    public void setData(SupplyDemandBottomViewInfo info) {
        this.mInfo = info;
        // The frozen state (freezeStatus 2) takes priority: counts, icons and report visibility
        // are not updated, and setStatus is skipped, so mInfo.status keeps whatever value it came
        // in with.
        if (info.freezeStatus == 2) {
            mHolder.$(R.id.tv_status).text(ResUtils.getString(R.string.supply_demand_freeze_tip));
            setNoneStatus();
            return;
        }
        // A count above zero is shown as a number, and zero or less shows the action label
        // instead; for example likeNum 0 shows the "like" text, while likeNum 3 shows "3".
        mHolder.f(R.id.mitv_prise, MixedImageTextView.class).setText(info.likeNum > 0 ? String.valueOf(info.likeNum) : ResUtils.getString(R.string.supply_demand_like));
        mHolder.f(R.id.mitv_collect, MixedImageTextView.class).setText(info.collectNum > 0 ? String.valueOf(info.collectNum) : ResUtils.getString(R.string.supply_demand_collect));
        mHolder.f(R.id.mitv_share, MixedImageTextView.class).setText(info.sharePeopleNum > 0 ? String.valueOf(info.sharePeopleNum) : ResUtils.getString(R.string.supply_demand_share));
        mHolder.f(R.id.mitv_report, MixedImageTextView.class).setText(ResUtils.getString(R.string.supply_demand_report));
        mHolder.f(R.id.mitv_prise, MixedImageTextView.class).setImage(info.like ? R.drawable.common_ic_prised : R.drawable.common_ic_prise);
        mHolder.f(R.id.mitv_collect, MixedImageTextView.class).setImage(info.collect ? R.drawable.common_ic_collected : R.drawable.common_ic_collect);
        // The report action is hidden when the item belongs to the current user.
        mHolder.f(R.id.mitv_report, MixedImageTextView.class).setVisibility(info.isSelf ? GONE : VISIBLE);
        setStatus(info.status);

    }

    /**
     * 设置状态
     */
    public void setStatus(int status) {
        // The new status is written back into mInfo so that onClick routes by it; mInfo must
        // already be set by setData. Values other than 1 to 4 change nothing on screen.
        mInfo.status = status;
        switch (status) {
            case 1:
                mHolder.$(R.id.tv_status).visible(GONE);
                if (mInfo.isSelf) {
                    mHolder.$(R.id.tv_edit).visible(true);
                    // For the owner, "check more" uses tip1, which onClick routes to the main
                    // activity; for anyone else it uses tip2, which onClick turns into a chat
                    // request.
                    mHolder.$(R.id.tv_check_more).text(ResUtils.getString(R.string.supply_demand_tip1));
                } else {
                    mHolder.$(R.id.tv_check_more).text(ResUtils.getString(R.string.supply_demand_tip2));
                }
                break;
            case 2:
                mHolder.$(R.id.tv_status).text(ResUtils.getString(R.string.supply_demand_tip3));
                setNoneStatus();
                break;
            case 3:
                mHolder.$(R.id.tv_status).text(ResUtils.getString(R.string.supply_demand_tip4));
                setNoneStatus();
                break;
            case 4:
                mHolder.$(R.id.tv_status).text(ResUtils.getString(R.string.supply_demand_tip5));
                setNoneStatus();
                break;
        }
    }

    /**
     * Shows the status text, greys out all four actions and disables edit. The "check more" text
     * then always routes to the main activity in onClick.
     */
    private void setNoneStatus() {
        mHolder.$(R.id.tv_status).visible(true);
        mHolder.f(R.id.mitv_prise, MixedImageTextView.class).setImage(R.drawable.common_ic_prise_none).setClickable(false);
        mHolder.f(R.id.mitv_collect, MixedImageTextView.class).setImage(R.drawable.common_ic_collect_none).setClickable(false);
        mHolder.f(R.id.mitv_share, MixedImageTextView.class).setImage(R.drawable.common_ic_share_none).setClickable(false);
        mHolder.f(R.id.mitv_report, MixedImageTextView.class).setImage(R.drawable.common_ic_report_none).setClickable(false);
        // Edit is made unclickable, but its visibility is left unchanged.
        mHolder.$(R.id.tv_edit).isClickable(false);
        mHolder.$(R.id.tv_check_more).text(ResUtils.getString(R.string.supply_demand_tip1));
    }

    /**
     * 设置点赞
     */
    public void setLikeStatus() {
        // Changes only the local state and does not send a request. For example, with like false
        // and likeNum 0, a call shows the prise toast, sets likeNum to 1 and like to true, and
        // shows "1" with the prised icon; a second call returns to 0 and the label.
        if (mInfo.like) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_cancel_prise));
            mInfo.likeNum--;
        } else {
            ToastUtils.showToast(ResUtils.getString(R.string.common_prise));
            mInfo.likeNum++;
        }
        mInfo.like = !mInfo.like;
        mHolder.f(R.id.mitv_prise, MixedImageTextView.class).setText(mInfo.likeNum > 0 ? String.valueOf(mInfo.likeNum) : ResUtils.getString(R.string.supply_demand_like));
        mHolder.f(R.id.mitv_prise, MixedImageTextView.class).setImage(mInfo.like ? R.drawable.common_ic_prised : R.drawable.common_ic_prise);
    }


    /**
     * 设置收藏
     */
    public void setCollectStatus() {
        // Works the same way as setLikeStatus, but for the collect flag, count, text and icon.
        if (mInfo.collect) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_cancel_collect));
            mInfo.collectNum--;
        } else {
            ToastUtils.showToast(ResUtils.getString(R.string.common_collect));
            mInfo.collectNum++;
        }
        mInfo.collect = !mInfo.collect;
        mHolder.f(R.id.mitv_collect, MixedImageTextView.class).setText(mInfo.collectNum > 0 ? String.valueOf(mInfo.collectNum) : ResUtils.getString(R.string.supply_demand_collect));
        mHolder.f(R.id.mitv_collect, MixedImageTextView.class).setImage(mInfo.collect ? R.drawable.common_ic_collected : R.drawable.common_ic_collect);
    }

    @Override
    public void onClick(View v) {
        // The request asks to cancel (0) when the item is already liked and to like (1) otherwise,
        // using the item id and type 2. The displayed state is not changed here.
        if (v.getId() == R.id.mitv_prise) {
            if (mListener != null)
                mListener.onLike(new LikeAndCollectRequest(mInfo.like ? 0 : 1, mInfo.id, 2));
        } else if (v.getId() == R.id.mitv_collect) {
            if (mListener != null)
                mListener.onCollect(new LikeAndCollectRequest(mInfo.collect ? 0 : 1, mInfo.id, 2));
        } else if (v.getId() == R.id.mitv_share) {
            if (mListener != null) mListener.onShare(mInfo.id, mInfo.title);
        } else if (v.getId() == R.id.tv_edit) {
            showEditDialog();
        } else if (v.getId() == R.id.tv_check_more) {
            // "Check more" opens the main activity on tab 2 in every case except status 1 for
            // another user's item, which asks the listener to start a chat instead.
            if (mInfo.freezeStatus == 2) {// 冻结中
                RouteManager.start("/ysh_club_main/activity/MainActivity", getContext());
                // The tab selection event is sent right after the main activity is started, so the
                // activity can switch to tab 2.
                EventManager.send(AppMainEvent.Select_Tab_Event, 2);
                return;
            }
            if (mInfo.status == 1) {
                if (mInfo.isSelf) {
                    RouteManager.start("/ysh_club_main/activity/MainActivity", getContext());
                    EventManager.send(AppMainEvent.Select_Tab_Event, 2);
                } else {
                    mListener.onChat(mInfo.id);
                }
            } else {
                RouteManager.start("/ysh_club_main/activity/MainActivity", getContext());
                EventManager.send(AppMainEvent.Select_Tab_Event, 2);
            }
        } else if (v.getId() == R.id.mitv_report) {
            // Report opens its screen directly, without going through the listener.
            SupplyDemandRouteUtil.goSupplyDemandReportActivity(getContext(), mInfo.id, true, 1);
        }
    }

    public void setListener(OnSupplyDemandBottomViewListener listener) {
        this.mListener = listener;
    }

    private void showEditDialog() {
        // The edit dialog is shown before its listener is attached; the four callbacks below
        // handle the options the user picks in it.
        mHolder.$(SupplyDemandSelectEditDialog.class).show();
        mHolder.$(SupplyDemandSelectEditDialog.class).setOnSupplyDemandSelectEditListener(new OnSupplyDemandSelectEditListener() {

            @Override
            public void onSuccessClose() {
                // Opens the person-selection dialog for this item with type 2, and on success
                // moves the local status to 3, which greys out the bar.
                mHolder.$(SupplyDemandSelectPersonDialog.class).setData(mInfo.id, 2).setOnSupplyDemandSelectPersonDialogListener(new OnSupplyDemandSelectPersonDialogListener() {
                    @Override
                    public void onSuccess() {
                        setStatus(3);
                    }
                }).show();
            }

            @Override
            public void onFinishClose() {
                // The finish dialog is created under the FinishDialog tag; pressing confirm is
                // picked up by onDialog, which passes the typed reason to onFinish.
                mHolder.$(InputDialog.class, FinishDialog)
                        .setLimitWord(50, 110)
                        .setHintText(ResUtils.getString(R.string.supply_demand_tip6))
                        .setLeft(ResUtils.getString(R.string.cancel)).setRight(ResUtils.getString(R.string.confirm)).setNeedCheck(true, "请输入关闭原因").show();
            }

            @Override
            public void onDelete() {
                // Deleting is refused with a toast while chatPeopleNum is above zero; otherwise a
                // confirm dialog tagged DeleteDialog is shown, and confirming it calls onDelete
                // through onDialog.
                if (mInfo.chatPeopleNum > 0) {
                    ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_tip7));
                    return;
                }
                // 删除
                mHolder.$(TwoButtonsDialog.class, DeleteDialog)
                        .setLeft(ResUtils.getString(R.string.cancel))
                        .setTitleTextSize(17)
                        .setTitleColor(ResUtils.getColor(R.color.black_000000))
                        .setTitleText(true)
                        .setRight(ResUtils.getString(R.string.confirm))
                        .setRightColor(ResUtils.getColor(R.color.white_FFFFFF))
                        .setRightBgColor(R.color.red_D01A33)
                        .setContentColor(ResUtils.getColor(R.color.black_222222))
                        .setContentTextSize(14)
                        .setContent(false)
                        .setTitleText(ResUtils.getString(R.string.supply_demand_delete_confirm)).show();
            }

            @Override
            public void onEdit() {
                // Editing is likewise refused while anyone has chatted about the item; otherwise
                // the publish screen opens for this id with request code 2044.
                if (mInfo.chatPeopleNum > 0) {
                    ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_tip8));
                } else {
                    SupplyDemandRouteUtil.goPublishSupplyDemandActivity(getContext(), mInfo.id, 2044);
                }

            }
        });
    }


}
