/*
 * Shows a dialog with a vertical list of card brokerage rules. Tapping a row's share view expands
 * that row and collapses the row opened by the previous tap, and mPreviousPosition remembers that
 * row between taps. The list is filled through setCardListData, which returns the dialog so calls
 * can be chained. The dialog closes on the close icon, on the root view, or when a
 * ChamberEvent.Click_YSCard_Share_Dialog event arrives on the event bus.
 */
package net.vellarex.club.appchamber.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.appchamber.widget.ChamberYSCardRecommendShareItemView;
import net.vellarex.commonchamber.bean.ChamberYSCardVentureIntroductionInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商会模块-名片推荐分享Dialog
 */
public class ChamberYSCardRecommendShareDialog extends BaseDialog<CommonHolder> {
    /**
     * Adapter index of the row last expanded by a tap, or -1 when no row is open.
     */
    private int mPreviousPosition = -1;


    public ChamberYSCardRecommendShareDialog(Context context) {
        super(context, R.style.DialogTheme);

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_dialog_venture_recommend_share;
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ChamberYSCardRecommendShareItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Both ids are routed to onClick, where either one dismisses the dialog.
        setOnClickListener(R.id.iv_close, R.id.fl_root);
        $(CommonAdapter.class).setOnItemListeners();
        // Only taps on tv_share inside a row reach onClickItemChildView; no other child view of
        // the row is registered here.
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_share);

    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(ChamberEvent.Click_YSCard_Share_Dialog)) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id ||
                R.id.fl_root == id) {
            dismiss();
        }
    }


    @Override
    public void onClickItemChildView(int position, Object item, int type, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, type, view, adapter, listView);
        int id = view.getId();
        if (item instanceof ChamberYSCardVentureIntroductionInfo.SaveYskBrokerageRuleDTO) {
            ChamberYSCardVentureIntroductionInfo.SaveYskBrokerageRuleDTO info = (ChamberYSCardVentureIntroductionInfo.SaveYskBrokerageRuleDTO) item;
            if (R.id.tv_share == id) {
                // Read before the previous row is collapsed. When the tapped row is itself the
                // open one, the collapse below sets its flag to false, and this saved true makes
                // the tap end with the row closed instead of reopening it.
                boolean isExpand = info.isExpand();
                // Example: row 2 is open and row 5 is tapped. Row 2 is collapsed and refreshed
                // here, then row 5 is expanded below and mPreviousPosition becomes 5.
                if (mPreviousPosition != -1) {
                    ChamberYSCardVentureIntroductionInfo.SaveYskBrokerageRuleDTO preInfo = (ChamberYSCardVentureIntroductionInfo.SaveYskBrokerageRuleDTO) $(CommonAdapter.class).getItem(mPreviousPosition);
                    preInfo.setExpand(false);
                    $(CommonAdapter.class).notifyItemChanged(mPreviousPosition);
                }
                if (isExpand) {
                    mPreviousPosition = -1;
                } else {
                    mPreviousPosition = position;
                    info.setExpand(true);
                    $(CommonAdapter.class).notifyItemChanged(position);
                    // The click log is sent only when a row opens, not when a tap closes it.
                    ChamberLogUtils.sendT239ClickLog(info.getVipCardName());
                }
            }
        }
    }

    public ChamberYSCardRecommendShareDialog setCardListData(List<ChamberYSCardVentureIntroductionInfo.SaveYskBrokerageRuleDTO> data) {
        $(CommonAdapter.class).setItems(data);
        return this;
    }
}
