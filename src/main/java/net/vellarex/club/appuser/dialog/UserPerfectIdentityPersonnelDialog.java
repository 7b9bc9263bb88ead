/*
 * Runs a selectable list dialog over MultipleChoiceInfo rows and reports the selection to the
 * dialog listener. The caller provides rows, an existing selection and a key through setListData
 * or updateListData. Row taps toggle each item's selected flag and add or remove it in
 * mSelectList. Cancel sends Left_Button. Confirm needs at least one pick and sends Right_Button
 * with a new MultipleChoiceInfo carried on the clicked view's tag. A single-choice switch makes
 * each tap wipe earlier picks before toggling.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.widget.UserPerfectIdentityIncomeView;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;

public class UserPerfectIdentityPersonnelDialog extends BaseDialog<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.dialog_multiple_choice;
    }

    /**
     * Current rows; every setListData or updateListData call replaces them.
     */
    private List<MultipleChoiceInfo> mList;
    /**
     * Holds the very item objects shown as rows; a caller's list given through setSelectList or
     * the info is mutated directly.
     */
    private List<MultipleChoiceInfo> mSelectList;
    private String mKey;
    /**
     * Several rows may be chosen by default; setIsMultipleChoice(false) limits it to one.
     */
    private boolean mIsMultipleChoice = true;

    public UserPerfectIdentityPersonnelDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    // ----->init start

    @Override
    public void initLayout() {
        setLeft(R.string.cancel)
                .setRight(R.string.confirm);
        setTitleText(ResUtils.getString(R.string.user_perfect_corporate_identity_income));
        $(R.id.rv).marginBottomDp(ResUtils.dpToPx(20));
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(UserPerfectIdentityIncomeView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
        // Without this, row taps never reach onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
    }

    // -----> init end

    // -----> Click start

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_left == id) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if (R.id.tv_right == id) {
            // Assumes mSelectList was supplied or created earlier by setListData, updateListData
            // or setSelectList.
            if (mSelectList.isEmpty()) {
                ToastUtils.showToast(R.string.common_select_at_least_one);
                return;
            }
            MultipleChoiceInfo info = new MultipleChoiceInfo();
            // The identifier comes from the first pick alone, e.g. picks [C, A] carry C's
            // identifier.
            info.setIdentifier(mSelectList.get(0).getIdentifier());
            info.setSelectList(mSelectList);
            info.setKey(mKey);
            // The packed result is attached to the tapped view as its tag.
            v.setTag(info);
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int pos, Object data, int viewType, View itemView, Object adapter, View listView) {
        MultipleChoiceInfo info = (MultipleChoiceInfo) data;
        if (info != null) {
            // With single choice, every row is cleared before the toggle. Re-tapping the chosen
            // row A unsets it in the loop, flips it back to true, and leaves the list as [A], so
            // it cannot be deselected this way.
            if (!mIsMultipleChoice) {
                mSelectList.clear();
                for (MultipleChoiceInfo multipleChoiceInfo : (List<MultipleChoiceInfo>) $(CommonAdapter.class).getItems()) {
                    multipleChoiceInfo.setSelected(false);
                }
            }
            // With multiple choice, a chosen row is unset and dropped, and an unchosen one is set
            // and appended.
            boolean isSelected = !info.isSelected();
            info.setSelected(isSelected);
            if (isSelected) {
                mSelectList.add(info);
            } else {
                mSelectList.remove(info);
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    // -----> Click end

    // -----> method start

    private void init() {
        // A null selection becomes an empty list so adds, removes and the empty check below work.
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        List<MultipleChoiceInfo> multipleChoiceInfos = $(CommonAdapter.class).getItems();
        // If the adapter is still empty it takes mList directly. Otherwise the existing rows stay,
        // and only their selected flags are refreshed.
        if (multipleChoiceInfos.isEmpty()) {
            $(CommonAdapter.class).setItems(mList);
        } else {
            setSelected(multipleChoiceInfos);
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    private void setSelected(List<MultipleChoiceInfo> multipleChoiceInfos) {
        if (!mSelectList.isEmpty() && !multipleChoiceInfos.isEmpty()) {
            for (MultipleChoiceInfo selectInfo : mSelectList) {
                for (MultipleChoiceInfo info : multipleChoiceInfos) {
                    // Rows and picks are paired by key; picks keyed X and Z among rows X, Y, Z
                    // mark X and Z. Existing flags are never cleared here.
                    if (selectInfo.getKey().equals(info.getKey())) {
                        info.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    public UserPerfectIdentityPersonnelDialog setLeft(Object text) {
        $(R.id.tv_left).text(text).textColor(ResUtils.getColor(R.color.black_999999));
        return this;
    }

    public UserPerfectIdentityPersonnelDialog setTitleText(Object text) {
        $(R.id.tv_title).text(text).textColor(ResUtils.getColor(R.color.text_1)).textSize(17);
        return this;
    }

    public UserPerfectIdentityPersonnelDialog setRight(Object text) {
        $(R.id.tv_right).text(text);
        return this;
    }

    public UserPerfectIdentityPersonnelDialog setListData(MultipleChoiceInfo multipleChoiceInfo) {
        LogUtils.d("UserPerfectIdentityIncomeDialog", "----->");
        if (multipleChoiceInfo != null) {
            mList = multipleChoiceInfo.getList();
            LogUtils.d("UserPerfectIdentityIncomeDialog", "----->" + mList.get(0).getKey());
            mSelectList = multipleChoiceInfo.getSelectList();
            mKey = multipleChoiceInfo.getKey();
            init();
        }
        return this;
    }

    public UserPerfectIdentityPersonnelDialog updateListData(MultipleChoiceInfo multipleChoiceInfo) {
        if (multipleChoiceInfo != null) {
            mList = multipleChoiceInfo.getList();
            mSelectList = multipleChoiceInfo.getSelectList();
            mKey = multipleChoiceInfo.getKey();
            if (mSelectList == null) {
                mSelectList = new ArrayList<>();
            }
            for (int i = 0; i < mList.size(); i++) {
                // A true newRegisterV3 on the info is copied to every row; when it is false, rows
                // are left untouched.
                if (multipleChoiceInfo.isNewRegisterV3()) {
                    mList.get(i).setNewRegisterV3(true);
                }
            }
            // Always replaces the adapter contents and skips the key-matching step used by
            // setListData.
            $(CommonAdapter.class).setItems(mList);
        }
        return this;
    }

    public UserPerfectIdentityPersonnelDialog setSelectList(List<MultipleChoiceInfo> selectList) {
        this.mSelectList = selectList;
        return this;
    }

    public UserPerfectIdentityPersonnelDialog setIsMultipleChoice(boolean isMultipleChoice) {
        this.mIsMultipleChoice = isMultipleChoice;
        return this;
    }

    public List<MultipleChoiceInfo> getList() {
        return mList;
    }

    // -----> method end
}
