/*
 * A selection dialog that lists MultipleChoiceInfo rows in a RecyclerView under cancel and confirm
 * buttons. Callers load it through updateListData, which stores the full list, any preselected
 * entries and a key, and hands the list to the adapter. Item taps flip each row's selected flag
 * and keep mSelectList in step, in either single or multiple choice mode. Confirm packs the
 * selection into a new MultipleChoiceInfo, sets it as the clicked view's tag and sends a
 * Right_Button event through DialogManager. Cancel sends Left_Button instead, and both buttons
 * then dismiss the dialog.
 */
package net.vellarex.club.picturelive.dialog;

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
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveAssociatedPersonView;

public class PictureLiveAssociatedPersonDialog extends BaseDialog<CommonHolder> {

    private List<MultipleChoiceInfo> mList;//默认总列表
    private List<MultipleChoiceInfo> mSelectList;//选择的列表
    /**
     * Defaults to true, so taps toggle rows independently until setIsMultipleChoice(false) is
     * called.
     */
    private boolean mIsMultipleChoice = true;//是否多选
    /**
     * Taken from the info given to updateListData and copied onto the result object at confirm.
     */
    private String mKey;

    public PictureLiveAssociatedPersonDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dialog_multiple_choice;
    }

    @Override
    public void initLayout() {
        // These calls write into tv_left and tv_right, so they need the inflated layout and cannot
        // run earlier.
        setLeft(R.string.cancel).setRight(R.string.confirm);
        $(R.id.rv).marginBottomDp(ResUtils.dpToPx(20));
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(PictureLiveAssociatedPersonView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
        // Routes row taps to onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_left == id) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if (R.id.tv_right == id) {
            // With nothing selected the toast is shown and the dialog stays open; no event is
            // sent.
            if (mSelectList.isEmpty()) {
                ToastUtils.showToast(R.string.common_select_at_least_one);
                return;
            }

            MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();

            // The identifier comes from the first entry in mSelectList. Preselected entries from
            // updateListData come first, and later taps are appended after them.
            multipleChoiceInfo.setIdentifier(mSelectList.get(0).getIdentifier());
            multipleChoiceInfo.setSelectList(mSelectList);
            multipleChoiceInfo.setKey(mKey);
            // The listener reads the result from the view's tag, so the tag must be set before the
            // send.
            v.setTag(multipleChoiceInfo);

            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        MultipleChoiceInfo info = (MultipleChoiceInfo) any;
        if (info != null) {
            // Single choice clears both the list and every row flag before toggling. Example: A is
            // selected and A is tapped again. All flags are reset, so A reads false, and the
            // toggle makes it true again. A therefore stays selected.
            if (!mIsMultipleChoice) {
                mSelectList.clear();
                for (MultipleChoiceInfo multipleChoiceInfo : ((List<MultipleChoiceInfo>) (List) $(CommonAdapter.class).getItems())) {
                    multipleChoiceInfo.setSelected(false);
                }
            }
            // Multiple choice example: tapping unselected B sets it true and appends it; tapping B
            // again sets it false and removes it.
            boolean selected = !info.isSelected();
            info.setSelected(selected);
            if (selected) {
                mSelectList.add(info);
            } else {
                mSelectList.remove(info);
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        }

    }

    @Override
    public void initData() {

    }

    /**
     * Makes sure a selection list exists. It then either loads mList into an empty adapter, or
     * marks the adapter's current rows from the selection and refreshes them.
     */
    private void init() {
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        List<MultipleChoiceInfo> items = (List<MultipleChoiceInfo>) (List) $(CommonAdapter.class).getItems();
        if (items.isEmpty()) {
            $(CommonAdapter.class).setItems(mList);
        } else {
            setSelected(items);
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    private void setSelected(List<MultipleChoiceInfo> items) {
        // Matching is by getKey. Each selected entry marks at most its first matching row, and
        // rows are only ever set true, never cleared here.
        if (!mSelectList.isEmpty() && !items.isEmpty()) {
            for (MultipleChoiceInfo list : mSelectList) {
                for (MultipleChoiceInfo info : items) {
                    if (list.getKey().equals(info.getKey())){
                        info.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 设置取消文字
     */
    public PictureLiveAssociatedPersonDialog setLeft(Object text) {
        // Cancel text is always drawn in the grey color, whatever text is passed.
        $(R.id.tv_left).text(text).textColor(ResUtils.getColor(R.color.black_999999));
        return this;
    }

    /**
     * 设置标题信息
     */
    public PictureLiveAssociatedPersonDialog setTitleText(Object text) {
        // The title gets a fixed color and a size of 17.
        $(R.id.tv_title).text(text).textColor(ResUtils.getColor(R.color.text_1)).textSize(17);
        return this;
    }

    /**
     * 设置确定文字
     */
    public PictureLiveAssociatedPersonDialog setRight(Object text) {
        $(R.id.tv_right).text(text);
        return this;
    }

    /**
     * 更新列表
     */
    public PictureLiveAssociatedPersonDialog updateListData(MultipleChoiceInfo info) {
        // A null info is ignored and the previous data stays in place.
        if(info!=null){
            mList = info.getList();
            mSelectList = info.getSelectList();
            mKey = info.getKey();
            // A null selection is replaced by an empty list, so the isEmpty check at confirm has a
            // list to test.
            if(mSelectList==null){
                mSelectList = new ArrayList<>();
            }
            // The flag is pushed to each row only when info's flag is set; rows are never reset to
            // false here.
            for(int i=0;i<mList.size();i++){
                if(info.isNewRegisterV3()){
                    mList.get(i).setNewRegisterV3(true);
                }
            }
            // The adapter receives the same list object, so flags changed by taps show up in the
            // caller's items and in getList.
            $(CommonAdapter.class).setItems(mList);
        }
        return this;
    }


    /**
     * 设置选择列表信息
     */
    public PictureLiveAssociatedPersonDialog setSelectList(List<MultipleChoiceInfo> selectList) {
        // The list is stored as given, without copying; a later updateListData overwrites it.
        mSelectList = selectList;
        return this;
    }


    /**
     * 设置是否多选
     */
    public PictureLiveAssociatedPersonDialog setIsMultipleChoice(boolean isMultipleChoice) {
        mIsMultipleChoice = isMultipleChoice;
        return this;
    }

    /**
     * 获取列表数据
     */
    public List<MultipleChoiceInfo> getList() {
        // Returns the list last set by updateListData, including any selected flags changed by
        // taps.
        return mList;
    }

}
