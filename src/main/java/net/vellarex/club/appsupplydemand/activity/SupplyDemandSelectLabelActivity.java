/*
 * Lets the user pick up to five labels for a supply/demand entry and hands the choice back to the
 * caller. initData reads the labels already attached to the incoming SupplyDemand and asks the
 * presenter for the full label list. onBind marks the incoming labels in that list, appends any
 * the server did not return, and ends the list with an "add custom" entry. Grid taps toggle labels
 * into or out of the selected strip, and strip taps remove them. The custom entry opens an input
 * dialog whose confirmed text is posted as a new label; mSelectedSize counts selections, and tv_ok
 * returns the strip's items as RESULT_OK.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.constantevent.event.CommonTipEvent;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.adapter.SupplyDemandSelectedLabelAdapter;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandSelectLabelView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandSelectedLabelView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandPresenter;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonwidget.dialog.InputDialog;

@NoneSmartSwipe
public class SupplyDemandSelectLabelActivity extends BaseActivity<CommonHolder> {
    /**
     * 最大只能选择5个
     */
    private static final int Max_Select = 5;
    /**
     * Selected-label count, kept by hand in step with the selected strip: each path that adds or
     * removes a selected item adjusts it, and the limit checks compare it with Max_Select.
     */
    private int mSelectedSize;
    /**
     * Labels passed in through the intent; set only in initData and read only when the label list
     * arrives in onBind.
     */
    private List<SupplyDemandLabel> mSelectedList;
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.supply_demand_activity_select_label;
    }

    @Override
    public void initLayout() {
        // Chosen labels sit in their own list, separate from the grid of all labels below.
        $(R.id.rv_selected)
                .linearManager(false)
                .adapter($(SupplyDemandSelectedLabelAdapter.class));

        $(SupplyDemandSelectedLabelAdapter.class)
                .layout(SupplyDemandSelectedLabelView.class);

        // Three-column grid of every label; the item decoration also takes 3 columns, so both
        // numbers must change together.
        $(R.id.rv)
                .gridManager(true, 3)
                .adapter($(CommonAdapter.class));

        $(R.id.rv)
                .addItemDecoration(new GridSpacingItemDecoration(3, (int) ResUtils.dpToPx(20), false));

        $(CommonAdapter.class)
                .layout(SupplyDemandSelectLabelView.class);
    }

    @Override
    public void initEvent() {
        // Taps on the selected strip go to mOnAdapterListener, which deselects; taps on the grid
        // reach onClickItemView.
        $(SupplyDemandSelectedLabelAdapter.class).setOnItemListeners();
        $(SupplyDemandSelectedLabelAdapter.class).setOnAdapterListener(mOnAdapterListener);
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.tv_ok).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // The extra is cast and dereferenced without a null check, so the caller must always
            // supply a SupplyDemand.
            SupplyDemand supplyDemand = (SupplyDemand) intent.getSerializableExtra(SupplyDemandIntent.Supply_Demand);
            mSelectedList = supplyDemand.getLabelList();
            if (null == mSelectedList) {
                mSelectedList = new ArrayList<>();
            }

            // The counter starts at the incoming count, e.g. two passed labels show "2" against 5
            // before the server list arrives.
            mSelectedSize = mSelectedList.size();
        }

        setCount();

        $(SupplyDemandPresenter.class).getSupplyDemandLabelList();
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        // Only the confirm button matters; the entered text is read from the view's tag, and a tag
        // that is not a String is ignored.
        if (event.isIt(CommonTipEvent.Right_Button)) {
            Object object = view.getTag();
            if (object instanceof String) {
                String text = (String) object;
                List<SupplyDemandLabel> list =  $(CommonAdapter.class).getItems();
                // Duplicates are found by exact, case-sensitive name match against every grid
                // item, including the trailing custom-label entry.
                if (!list.isEmpty()) {
                    for (SupplyDemandLabel data : list) {
                        if (text.equals(data.getName())) {
                            ToastUtils.showToast(R.string.supply_demand_label_already_exists);
                            return;
                        }
                    }
                }
                // Nothing is added here; the created label is inserted when the
                // Post_Supply_Demand_Label result reaches onBind.
                $(SupplyDemandPresenter.class).postSupplyDemandLabel(text);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (R.id.tv_ok == id) {
            // The result comes from the strip's items, not from mSelectedSize; with none selected
            // a toast asks for a label and the screen stays open.
            List<SupplyDemandLabel> list =  $(SupplyDemandSelectedLabelAdapter.class).getItems();
            if (list.isEmpty()) {
                ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_your_label)));
                return;
            }

            Intent intent = new Intent();
            // A fresh SupplyDemand carrying only the label list is returned to the caller.
            SupplyDemand data = new SupplyDemand();
            data.setLabelList(list);
            intent.putExtra(SupplyDemandIntent.Supply_Demand, data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Handles taps in the selected strip: it removes the tapped label and clears the clicked flag
     * of the grid item with the same id. The counter drops only when such a grid item is found, so
     * a label with an empty id is removed without changing mSelectedSize.
     */
    private final OnAdapterListener mOnAdapterListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
            if (data instanceof SupplyDemandLabel) {
                SupplyDemandLabel selectLabel = (SupplyDemandLabel) data;
                String id = selectLabel.getId();
                List<SupplyDemandLabel> items = $(CommonAdapter.class).getItems();
                if (!TextUtils.isEmpty(id)) {
                    for (SupplyDemandLabel item : items) {
                        if (id.equals(item.getId())) {
                            item.setClicked(false);
                            mSelectedSize--;
                            break;
                        }
                    }
                }

                $(SupplyDemandSelectedLabelAdapter.class).removeItem(selectLabel);
                // The grid is redrawn so the cleared clicked flag shows.
                $(CommonAdapter.class).notifyDataSetChanged();
                setCount();
            }
        }

        @Override
        public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        }
    };

    /**
     * Grid taps. The custom entry is blocked at the limit before the dialog opens. Other labels
     * toggle, and the limit applies only when selecting: at 5 of 5, tapping an unselected label
     * gives b = true and a toast, while tapping a selected one gives b = false and drops the count
     * to 4.
     */
    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof SupplyDemandLabel) {
            SupplyDemandLabel item = (SupplyDemandLabel) data;
            if (item.isAdd()) {
                if (Max_Select <= mSelectedSize) {
                    ToastUtils.showToast(String.format(ResUtils.getString(R.string.supply_demand_max_select_tips_format), Max_Select));
                    return;
                }
                // The dialog's confirm comes back through onDialog with the typed text.
                $(InputDialog.class)
                        .setLeft(R.string.cancel)
                        .setRight(R.string.confirm)
                        .setHintText(String.format(ResUtils.getString(R.string.common_please_enter_format), ResUtils.getString(R.string.common_label)))
                        .show();
            } else {
                boolean b = !item.isClicked();
                if (Max_Select <= mSelectedSize && b) {
                    ToastUtils.showToast(String.format(ResUtils.getString(R.string.supply_demand_max_select_tips_format), Max_Select));
                    return;
                }

                item.setClicked(b);
                if (b) {
                    mSelectedSize++;
                    $(SupplyDemandSelectedLabelAdapter.class).addItem(item);
                } else {
                    mSelectedSize--;
                    $(SupplyDemandSelectedLabelAdapter.class).removeItem(item);
                }

                // Redraws the grid so the toggled clicked state becomes visible.
                $(CommonAdapter.class).notifyDataSetChanged();
                setCount();
            }
        }
    }

    /**
     * For each incoming label, a server label with the same id is marked and its server object
     * goes into the strip. An incoming label with no match is itself marked, appended to the list
     * and added to the strip, so it still shows. Incoming ids are compared with equals on the
     * selected label's id, so they must be non-null.
     */
    @Override
    public boolean onBind(String bindName, Object bind, NetWorkBindInfo<?> info, Object result, Object response, boolean isSucceed) {
        if ("Get_Supply_Demand_Label_List".equals(bindName)) {
            if (result instanceof List) {
                List<SupplyDemandLabel> list = (List<SupplyDemandLabel>) result;

                if (!mSelectedList.isEmpty() && !list.isEmpty()) {
                    for (SupplyDemandLabel selected : mSelectedList) {
                        boolean b = true;
                        for (SupplyDemandLabel data : list) {
                            if (selected.getId().equals(data.getId())) {
                                data.setClicked(true);
                                $(SupplyDemandSelectedLabelAdapter.class).addItem(data);
                                b = false;
                                break;
                            }
                        }

                        if (b) {
                            selected.setClicked(true);
                            list.add(selected);
                            $(SupplyDemandSelectedLabelAdapter.class).addItem(selected);
                        }
                    }
                }

                // The custom entry must stay last: the Post branch inserts new labels at
                // getItemCount() - 1, just before it.
                SupplyDemandLabel data = new SupplyDemandLabel();
                data.setName(ResUtils.getString(R.string.supply_demand_plus_custom_label));
                data.setAdd(true);
                list.add(data);
                $(CommonAdapter.class).setItems(list);
            }
        } else if ("Post_Supply_Demand_Label".equals(bindName)) {
            if (result instanceof SupplyDemandLabel) {
                // No limit check here, because the limit was checked when the custom entry was
                // tapped.
                mSelectedSize++;
                SupplyDemandLabel label = (SupplyDemandLabel) result;
                label.setClicked(true);
                $(SupplyDemandSelectedLabelAdapter.class).addItem(label);
                // With 6 grid items (the custom entry at index 5), the new label is inserted at 5
                // and the custom entry moves to 6.
                $(CommonAdapter.class).addItem(label, $(CommonAdapter.class).getItemCount() - 1);
                setCount();
            }
        }

        return super.onBind(bindName, bind, info, result, response, isSucceed);
    }

    /**
     * Writes the count and the maximum into both the counter text and the confirm button.
     */
    private void setCount() {
        $(R.id.tv_count)
                .text(String.format(ResUtils.getString(R.string.common_count_format), mSelectedSize, Max_Select));

        $(R.id.tv_ok)
                .text(String.format(ResUtils.getString(R.string.supply_demand_ok_format), mSelectedSize, Max_Select));
    }
}
