/*
 * Shows a list of MultipleChoiceInfo rows, each drawn by MultipleChoiceView through a
 * CommonAdapter, and lets the user pick several entries or, in single-choice mode, one. Callers
 * feed data through setListData or updateListData, which set the full list, the key and
 * mSelectList. Item taps toggle the entries' selected flags and keep mSelectList in step. Confirm
 * wraps the selection, the first selected identifier and the key into a new MultipleChoiceInfo,
 * stores it as the clicked view's tag and sends it through DialogManager; cancel sends only the
 * left-button event.
 */
package net.vellarex.club.commonwidget;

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
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;

public class MultipleChoiceDialog extends BaseDialog<CommonHolder> {
    //传递进来的数据
    private List<MultipleChoiceInfo> mList;
    //已选中的列表
    private List<MultipleChoiceInfo> mSelectList;
    //初始化值对应的键
    private String mKey;
    //是否多选（为false时为单选） 默认为true
    private boolean mIsMultipleChoice = true;

    public MultipleChoiceDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.dialog_multiple_choice;
    }

    @Override
    public void initLayout() {
        // Button texts and a placeholder title are set here; calling setTitleText afterwards
        // replaces the title.
        setLeft(R.string.cancel).setRight(R.string.confirm);
        setTitleText("标题");
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(MultipleChoiceView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
        // Enables item callbacks so that taps reach onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, before the button checks.
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.tv_left == viewId) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if (R.id.tv_right == viewId) {
            // With no selection list yet, confirm does nothing and the dialog stays open.
            if(mSelectList == null){
                return;
            }
            if (mSelectList.isEmpty()) {
                // At least one entry is required; the dialog stays open after the toast.
                ToastUtils.showToast(R.string.common_select_at_least_one);
                return;
            }
            MultipleChoiceInfo info = new MultipleChoiceInfo();
            // The identifier comes from the first entry in mSelectList; for entries added by taps
            // this is the earliest one still selected, e.g. tapping B then A gives B's identifier.
            info.setIdentifier(mSelectList.get(0).getIdentifier());
            info.setSelectList(mSelectList);
            info.setKey(mKey);
            // The listener receives the result through the view's tag.
            v.setTag(info);
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // mSelectList is used without a null check, so setListData, updateListData or
        // setSelectList with a non-null list must run before the first tap.
        MultipleChoiceInfo info = (MultipleChoiceInfo) item;
        if (info != null) {
            //单选情况下  需要移除缓存中已选中数据，更新视图数据
            if (!mIsMultipleChoice) {
                // In single-choice mode every flag is cleared first, so the toggle below always
                // selects: tapping the entry that is already selected keeps it as the only
                // selection instead of clearing it.
                mSelectList.clear();
                List<MultipleChoiceInfo> list = (List<MultipleChoiceInfo>) (List) $(CommonAdapter.class).getItems();
                for (MultipleChoiceInfo choiceInfo : list) {
                    choiceInfo.setSelected(false);
                }
            }
            //更新选中或者未选中
            boolean selecte = !info.isSelected();
            info.setSelected(selecte);
            //更新已选中缓存
            if (selecte) {
                mSelectList.add(info);
            } else {
                // List.remove(Object) drops the first entry equal to info, so the match depends on
                // MultipleChoiceInfo.equals.
                mSelectList.remove(info);
            }
            //刷新UI
            $(CommonAdapter.class).notifyDataSetChanged();
        }

    }


    /**
     * 弹出框展示前的初始状态设计
     */
    private void init() {
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        //获取视图数据集
        List<MultipleChoiceInfo> dataList = (List<MultipleChoiceInfo>) (List) $(CommonAdapter.class).getItems();
        //如果视图数据集为空 直接添加数据
        if (dataList.isEmpty()) {
            $(CommonAdapter.class).setItems(mList);
        } else {
            //先判断选中的数据
            setSelected(dataList);
            //刷新UI
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    private void setSelected(List<MultipleChoiceInfo> dataList) {
        // Entries are matched by equal getKey values; flags are only set here, never cleared.
        if (mSelectList.isEmpty() || dataList.isEmpty()) {
            return;
        }
        for (MultipleChoiceInfo selectInfo : mSelectList) {
            for (MultipleChoiceInfo info : dataList) {
                if (selectInfo.getKey().equals(info.getKey())) {
                    info.setSelected(true);
                    break;
                }
            }
        }

    }

    /**
     * 底部左边按钮内容
     *
     * @param left
     */
    public MultipleChoiceDialog setLeft(Object left) {
        $(R.id.tv_left).text(left);
        return this;
    }

    /**
     * 设置标题的文本
     *
     * @param titleText
     */
    public MultipleChoiceDialog setTitleText(Object titleText) {
        LogUtils.d("MultipleChoiceDialog", titleText + "---->");
        $(R.id.tv_title).text(titleText);
        return this;

    }

    /**
     * 底部右边按钮内容
     *
     * @param right
     */
    public MultipleChoiceDialog setRight(Object right) {
        $(R.id.tv_right).text(right);
        return this;
    }

    public MultipleChoiceDialog setListData(MultipleChoiceInfo info) {
        LogUtils.d("MultipleChoiceDialog", "----->");
        if (info != null) {
            mList = info.getList();
            if (mList != null && !mList.isEmpty()) {
                LogUtils.d("MultipleChoiceDialog", "----->" + mList.get(0).getKey());
            }
            mSelectList = info.getSelectList();
            mKey = info.getKey();
            // mSelectList taken from the info may be null; init then creates an empty list.
            init();
        }
        return this;

    }

    /**
     * 更新缓存数据 更新视图数据集
     */
    public MultipleChoiceDialog updateListData(MultipleChoiceInfo info) {
        // Unlike setListData, this skips init, so the entries' flags are not matched against
        // mSelectList.
        if (info != null) {
            mList = info.getList();
            mSelectList = info.getSelectList();
            mKey = info.getKey();
            if (mSelectList == null) {
                mSelectList = new ArrayList<>();
            }
            // mList must be non-null because its size is read here. The newRegisterV3 flag is
            // copied to every entry only when the wrapper has it set; entries that already carry
            // the flag keep it.
            for (int i = 0; i < mList.size(); i++) {
                if (info.isNewRegisterV3()) {
                    mList.get(i).setNewRegisterV3(true);
                }

            }


            //刷新适配器
            $(CommonAdapter.class).setItems(mList);
        }
        return this;
    }


    public MultipleChoiceDialog setSelectList(List<MultipleChoiceInfo> selectList) {
        // Stores the caller's list itself, so later taps add to and remove from that same list.
        mSelectList = selectList;
        return this;
    }


    public MultipleChoiceDialog setIsMultipleChoice(boolean isMultipleChoice) {
        // Affects only later taps; existing selections are left as they are.
        mIsMultipleChoice = isMultipleChoice;
        return this;
    }

    public List<MultipleChoiceInfo> getList() {
        return mList;
    }
}
