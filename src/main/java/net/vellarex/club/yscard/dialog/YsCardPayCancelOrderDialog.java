/*
 * Lets the user pick cancel-order reasons from a list and reports the choice through
 * DialogManager. updateListData loads the items, the prior selections and a key from a
 * MultipleChoiceInfo. Tapping an item toggles it in mSelectList, and in single-choice mode all
 * other selections are cleared first. The right button needs at least one selection; it then sends
 * a new MultipleChoiceInfo holding the selections and the key as the clicked view's tag. The left
 * button sends its event without data, and the close icon just dismisses.
 */
package net.vellarex.club.yscard.dialog;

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
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.widget.YsCardPayCancelOrderView;

public class YsCardPayCancelOrderDialog extends BaseDialog<CommonHolder> {
    /**
     * Multiple selection is the default. After setIsMultipleChoice(false), each tap replaces the
     * previous selection.
     */
    private boolean mIsMultipleChoice = true;
    private List<MultipleChoiceInfo> mList;
    private List<MultipleChoiceInfo> mSelectList;
    private String mKey;

    public YsCardPayCancelOrderDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public YsCardPayCancelOrderDialog setIsMultipleChoice(boolean isMultipleChoice) {
        mIsMultipleChoice = isMultipleChoice;
        return this;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.yscard_dialog_pay_cancel_order;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).marginBottomDp(ResUtils.dpToPx(20));
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // Each row is rendered by YsCardPayCancelOrderView.
        $(CommonAdapter.class).layout(YsCardPayCancelOrderView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
        $(R.id.iv_close).listener(this);
        // This turns on item callbacks, which arrive in onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_left == v.getId()) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if (R.id.tv_right == v.getId()) {
            // With no selection, only a toast is shown; the dialog stays open and no event is
            // sent.
            if (mSelectList.isEmpty()) {
                ToastUtils.showToast(R.string.yscard_cancel_order_select_reason);
                return;
            }
            MultipleChoiceInfo selectItem = new MultipleChoiceInfo();
            // The identifier comes from the earliest still-selected item. For example, tapping A,
            // then B, then A again leaves B first.
            selectItem.setIdentifier(mSelectList.get(0).getIdentifier());
            selectItem.setSelectList(mSelectList);
            selectItem.setKey(mKey);
            // The result reaches the dialog listener as the tag on the clicked view.
            v.setTag(selectItem);
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        } else if (R.id.iv_close == v.getId()) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object model, int viewType, View itemView, Object adapter, View listView) {
        MultipleChoiceInfo itemInfo = (MultipleChoiceInfo) model;

        if (null != itemInfo) {
            if (!mIsMultipleChoice) {
                // Every flag is cleared before the toggle, so tapping an already-selected item in
                // single-choice mode selects it again rather than deselecting it: true → false →
                // !false = true, and the item is re-added.
                mSelectList.clear();
                List<MultipleChoiceInfo> lastList = $(CommonAdapter.class).getItems();
                for (MultipleChoiceInfo lastItem : lastList) {
                    lastItem.setSelected(false);
                }
            }

            boolean isSelected = !itemInfo.isSelected();

            itemInfo.setSelected(isSelected);

            if (isSelected) {
                mSelectList.add(itemInfo);
            } else {
                mSelectList.remove(itemInfo);
            }

            // A full refresh lets every row redraw its flag, which matters in single-choice mode
            // where several rows change at once.
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
    }

    private void init() {
        if (null == mSelectList) {
            mSelectList = new ArrayList<>();
        }
        List<MultipleChoiceInfo> currentList = $(CommonAdapter.class).getItems();
        if (currentList.isEmpty()) {
            $(CommonAdapter.class).setItems(mList);
        } else {
            setSelected(currentList);
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * A null choiceInfo leaves the current state unchanged. A missing select list becomes an empty
     * one, so toggling and the empty check in onClick have a list to work on.
     */
    public YsCardPayCancelOrderDialog updateListData(MultipleChoiceInfo choiceInfo) {
        if (null != choiceInfo) {
            mList = choiceInfo.getList();
            mSelectList = choiceInfo.getSelectList();
            mKey = choiceInfo.getKey();
            if (null == mSelectList) {
                mSelectList = new ArrayList<>();
            }
            $(CommonAdapter.class).setItems(mList);
        }
        return this;
    }

    /**
     * This marks current items whose key equals a selected item's key. The inner loop stops at the
     * first match, so each selected entry marks at most one item.
     */
    private void setSelected(List<MultipleChoiceInfo> currentList) {
        if (mSelectList.isEmpty() || currentList.isEmpty()) {
            return;
        }
        for (MultipleChoiceInfo item : mSelectList) {
            for (MultipleChoiceInfo currentItem : currentList) {
                if (item.getKey().equals(currentItem.getKey())) {
                    currentItem.setSelected(true);
                    break;
                }
            }
        }
    }

}
