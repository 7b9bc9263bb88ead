/*
 * Shows a two-column grid of labels and lets the user toggle up to Max_Select of them. Each chosen
 * label is kept in the labels list in tap order and is also marked through its clicked flag, and
 * the two are changed together on every tap. Each tap updates the save button and redraws only the
 * tapped cell. Skip reports onClose and dismisses, while save hands the collected list to the
 * listener and dismisses. setLabelData fills the adapter that initLayout sets up.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandSelectLabelView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.listener.OnSelectInterestListener;

/**
 * 选择感兴趣的标签
 */
public class SupplyDemandSelectInterestDialog extends BaseDialog<CommonHolder> {

    /**
     * Upper bound on selections: with 5, tapping a sixth unselected label shows the limit toast
     * and changes nothing.
     */
    private int Max_Select = 5;

    /**
     * Chosen labels in tap order, kept in step with each label's clicked flag; this same list
     * object is what onSave receives.
     */
    private List<SupplyDemandLabel> labels = new ArrayList<>();

    private OnSelectInterestListener mListener;

    public SupplyDemandSelectInterestDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater li, ViewGroup parent) {
        return R.layout.supply_demand_dialog_select_interest;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_tag).gridManager(true, 2).adapter($(CommonAdapter.class));
        // Item spacing is 20dp converted to pixels, matched to the two-column span set above.
        $(R.id.rv_tag).addItemDecoration(new GridSpacingItemDecoration(2, (int) ResUtils.dpToPx(20), false));
        $(CommonAdapter.class).layout(SupplyDemandSelectLabelView.class);
        // Not cancelable, so the dialog closes only through the skip or save handling in onClick.
        setCancelable(false);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_skip).listener(this);
        $(R.id.btn_save).listener(this);
        // Turns on item callbacks so that taps on grid cells reach onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickItemView(int position, Object item, int type, View itemView, Object adapter, View listView) {
        // Items that are not labels are ignored, so nothing is toggled or redrawn for them.
        if (item instanceof SupplyDemandLabel) {
            SupplyDemandLabel label = (SupplyDemandLabel) item;
            // The label's clicked flag decides the branch: a selected label is removed and
            // cleared, an unselected one is added if there is room.
            if (label.isClicked()) {
                labels.remove(label);
                label.setClicked(false);
            } else {
                if (labels.size() < Max_Select) {
                    labels.add(label);
                    label.setClicked(true);
                } else {
                    ToastUtils.showToast(String.format(ResUtils.getString(R.string.supply_demand_max_select_tips_format), Max_Select));
                    // Returning here skips setSaveState and the redraw, because nothing changed
                    // when the limit is reached.
                    return;
                }
            }
            setSaveState();
            // Redraws only the tapped cell so that its look follows the updated clicked flag.
            $(CommonAdapter.class).notifyItemChanged(position);
        }
    }

    private void setSaveState() {
        // The button is enabled only while at least one label is chosen, and its text shows the
        // count out of five; for example, three picks show "(3/5)".
        $(R.id.btn_save).isEnabled(labels.size() != 0).text("确定 (" + labels.size() + "/5)");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both skip ids close the dialog, calling onClose first when a listener is set.
        if (v.getId() == R.id.tv_skip || v.getId() == R.id.iv_skip) {
            if (mListener != null) {
                mListener.onClose();
            }
            dismiss();
        } else if (v.getId() == R.id.btn_save) {
            if (mListener != null) {
                // The button is already disabled while the list is empty; this check also shows a
                // toast in that case and keeps the dialog open.
                if (labels.size() == 0) {
                    ToastUtils.showToast(String.format(ResUtils.getString(R.string.supply_demand_min_select_tips_format), Max_Select));
                    return;
                }
                mListener.onSave(labels);
                dismiss();
            }
        }
    }

    /**
     * Replaces the adapter's items only and leaves the labels list as it is.
     */
    public void setLabelData(List<SupplyDemandLabel> data) {
        $(CommonAdapter.class).setItems(data);
    }

    public void setOnSelectInterestListener(OnSelectInterestListener mListener) {
        this.mListener = mListener;
    }
}
