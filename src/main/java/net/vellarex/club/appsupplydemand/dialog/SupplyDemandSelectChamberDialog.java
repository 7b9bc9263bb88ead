/*
 * Lets the user tick one or more chambers and hands the ticked set back through the dialog
 * listener. The caller passes an earlier selection with setSelectList(SupplyDemand), which stores
 * that list as mSelectList and calls init. init either asks the presenter for chambers when the
 * adapter is still empty, or re-marks the rows already loaded. Lists arriving in onBind under
 * either of two actions are marked against mSelectList by id before they are shown. Row clicks
 * toggle a row and add it to or remove it from mSelectList, and confirm wraps that same list in a
 * SupplyDemand.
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
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandSelectChamberView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandChamber;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;

public class SupplyDemandSelectChamberDialog extends BaseDialog<CommonHolder> {

    /**
     * Ticked chambers, mutated in place by row clicks. It must be set through one of the
     * setSelectList methods before a list arrives in onBind or the user confirms, because both
     * read it without a null check.
     */
    private List<SupplyDemandChamber> mSelectList;

    public SupplyDemandSelectChamberDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.supply_demand_dialog_select_chamber;
    }

    @Override
    public void initLayout() {
        setLeft(R.string.cancel)
                .setRight(R.string.confirm);
        // The title reuses the same "select at least one" text that confirm shows as a toast when
        // nothing is ticked.
        setTitleText(ResUtils.getString(R.string.supply_demand_select_at_least_one_chamber));
        $(R.id.rv).<CommonHolder>linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(SupplyDemandSelectChamberView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (R.id.tv_left == i) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if (R.id.tv_right == i) {
            // Confirm is refused while the selection is empty, and the dialog stays open.
            if (mSelectList.isEmpty()) {
                ToastUtils.showToast(R.string.supply_demand_select_at_least_one_chamber);
                return;
            }
            SupplyDemand chamber = new SupplyDemand();
            chamber.setChamberList(mSelectList);
            // The result reaches the listener as the clicked view's tag, sent with the
            // Right_Button event.
            v.setTag(chamber);
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        SupplyDemandChamber data = (SupplyDemandChamber) item;
        if (data != null) {
            // Flipping the flag and then adding or removing the row keeps mSelectList in step with
            // what the rows show.
            boolean selected = !data.isSelected();
            data.setSelected(selected);
            if (selected) {
                mSelectList.add(data);
            } else {
                mSelectList.remove(data);
            }
            // The whole list is redrawn so the changed tick state becomes visible.
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        if ("Get_Supply_Demand_Chamber_List".equals(action)) {
            if (data instanceof List) {
                List<SupplyDemandChamber> list = (List<SupplyDemandChamber>) data;
                setSelected(list);
                $(CommonAdapter.class).setItems(list);
            }
        } else if ("My_Passable_Chamber_List".equals(action)) {
            if (data instanceof List) {
                List<ChamberInfo> listTemp = (List<ChamberInfo>) data;
                List<SupplyDemandChamber> list = new ArrayList<>();
                // A null payload becomes an empty list, so the adapter is cleared rather than left
                // unchanged.
                if (listTemp != null) {
                    for (ChamberInfo chamberInfo : listTemp) {
                        SupplyDemandChamber chamber = new SupplyDemandChamber();
                        chamber.setCkey(chamberInfo.getCkey());
                        chamber.setId(chamberInfo.getId());
                        chamber.setName(chamberInfo.getName());
                        list.add(chamber);
                    }
                }
                // Marking happens before setItems, so rows first draw with their ticks already in
                // place.
                setSelected(list);
                $(CommonAdapter.class).setItems(list);
            }
        }
        return super.onBind(action, bind, info, data, response, success);
    }

    /**
     * Creates an empty selection if the caller supplied none. With no rows yet it requests data,
     * and the result comes back through onBind. Otherwise it re-marks the current rows and redraws
     * them.
     */
    private void init() {
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        List<SupplyDemandChamber> list = (List<SupplyDemandChamber>) $(CommonAdapter.class).getItems();
        if (list.isEmpty()) {
            $(ChamberSocialOrganizationDirectoryPresenter.class).getPendingChamberPerson();
        } else {
            setSelected(list);
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    // Marks the items of the list whose id is already in the selection
    private void setSelected(List<SupplyDemandChamber> list) {
        // Flags are only ever set here, never cleared. For example, selection ids {5, 9} against
        // rows {3, 5, 7} tick row 5, leave 9 unmatched, and keep any tick already set on 3 or 7.
        if (!mSelectList.isEmpty() && !list.isEmpty()) {
            for (SupplyDemandChamber selected : mSelectList) {
                for (SupplyDemandChamber item : list) {
                    if (selected.getId().equals(item.getId())) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    public SupplyDemandSelectChamberDialog setLeft(Object id) {
        $(R.id.tv_left).text(id);
        return this;
    }

    public SupplyDemandSelectChamberDialog setTitleText(Object id) {
        $(R.id.tv_title).text(id);
        return this;
    }

    public SupplyDemandSelectChamberDialog setRight(Object id) {
        $(R.id.tv_right).text(id);
        return this;
    }

    /**
     * A null argument changes nothing. Otherwise the selection is replaced and the rows are loaded
     * or re-marked at once.
     */
    public SupplyDemandSelectChamberDialog setSelectList(SupplyDemand selected) {
        if (selected != null) {
            mSelectList = selected.getChamberList();
            init();
        }
        return this;
    }

    /**
     * Unlike the SupplyDemand overload, this only stores the list; it neither loads rows nor
     * re-marks them.
     */
    public SupplyDemandSelectChamberDialog setSelectList(List<SupplyDemandChamber> mSelectList) {
        this.mSelectList = mSelectList;
        return this;
    }
}
