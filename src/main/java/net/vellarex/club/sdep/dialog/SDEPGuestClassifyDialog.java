/*
 * A two-pane guest category picker: the left pane lists parent categories, each with a count of
 * chosen children, and the right pane lists the children of the current parent. setList, when its
 * flag is true, stores a Gson deep copy of the source, flags the children matching the caller's
 * selected items, raises their parents' counts and binds both panes. Clicking a child toggles it
 * in mSelectList and adjusts the parent count. Reset rebinds the stored copy, and finish reports
 * mSelectList and whether anything changed. initData also asks the presenter for the guest
 * classify list.
 */
package net.vellarex.club.sdep.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonsdep.bean.SDEPTabInfo;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.listener.OnSDEPGuestClassifyPopupWindowClickListener;
import net.vellarex.club.sdep.widget.SDEPGuestClassifySelectView;
import net.vellarex.club.sdep.widget.SDEPGuestClassifySelectedView;

/**
 * 访客分类
 */
public class SDEPGuestClassifyDialog extends BaseDialog<CommonHolder> {
    /**
     * Adapter keys: Select is the left parent pane, Selected is the right child pane.
     */
    private static final String Select = "Select";
    private static final String Selected = "Selected";
    /**
     * The parent whose children fill the right pane; child toggles change its count.
     */
    private SDEPTabInfo mCurrentItem;
    private OnSDEPGuestClassifyPopupWindowClickListener mListener;
    /**
     * A deep copy taken before setList sets any flags, used by reset.
     */
    private List<SDEPTabInfo> mSourceList;
    /**
     * Stored as the reference the caller passed, so toggles change the caller's list directly.
     */
    private List<SDEPTabInfo> mSelectList;
    /**
     * Set by reset or a child toggle, passed to onFinish, then cleared.
     */
    private boolean isUpdate;

    public SDEPGuestClassifyDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_dialog_guest_classify;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_left).linearManager(true).adapter($(CommonAdapter.class, Select));
        $(CommonAdapter.class, Select).layout(SDEPGuestClassifySelectView.class);

        $(R.id.rv_right).linearManager(true).adapter($(CommonAdapter.class, Selected));
        $(CommonAdapter.class, Selected).layout(SDEPGuestClassifySelectedView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class, Select).setOnItemListeners();
        $(CommonAdapter.class, Selected).setOnItemListeners();
        $(R.id.tv_reset).listener(this);
        $(R.id.tv_finish).listener(this);
    }

    @Override
    public void initData() {
        SDEPPresenter sdepPresenter = $(SDEPPresenter.class);
        sdepPresenter.getGuestClassifyList();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int res = view.getId();
        if(R.id.tv_reset == res){
            isUpdate = true;
            // Reset only clears the selection and rebinds a fresh copy of the snapshot from setList,
            // which has no selected flags or counts from this session. It needs setList to have run
            // first; mSourceList must be non-empty.
            mSelectList.clear();
            List<SDEPTabInfo> resetList = getNewList(mSourceList);
            $(CommonAdapter.class, Select).setItems(resetList);
            // Reset shows the first parent's children, as setList does.
            mCurrentItem = resetList.get(0);
            $(CommonAdapter.class, Selected).setItems(mCurrentItem.getSecondLabelList());
        }else if(R.id.tv_finish == res){
            // The change flag is cleared only when a listener exists; the dialog is dismissed
            // either way.
            if(mListener != null){
                mListener.onFinish(mSelectList, isUpdate);
                isUpdate = false;
            }
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        int res = listView.getId();
        // Which pane was clicked is decided by the id of listView.
        if(R.id.rv_left == res){
            // Clears the clicked flag on every parent so only the new one is highlighted.
            List<?> list = $(CommonAdapter.class, Select).getItems();
            for (Object object : list) {
                ((SDEPTabInfo)object).setClicked(false);
            }

            if(any instanceof SDEPTabInfo){
                // The right pane is emptied at once and refilled after a 100 ms delay on the UI
                // thread. The runnable reads mCurrentItem when it runs, so two quick clicks both
                // show the later parent's children.
                $(CommonAdapter.class, Selected).clear();
                mCurrentItem = (SDEPTabInfo) any;
                mCurrentItem.setClicked(true);
                $(CommonAdapter.class, Select).notifyDataSetChanged();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        $(CommonAdapter.class, Selected).setItems(mCurrentItem.getSecondLabelList());
                    }
                }, 100L);
            }
        }else if(R.id.rv_right == res){
            if(any instanceof SDEPTabInfo){
                isUpdate = true;
                SDEPTabInfo sdepTabInfo = (SDEPTabInfo) any;
                // The old flag decides the direction. Example: a parent count of 2 and an
                // unselected child gives count 3 and the child is added; clicking it again gives 2
                // and removes it. The flag is flipped only after this.
                boolean isSelected = sdepTabInfo.isSelected();
                int count = mCurrentItem.getCount();
                if(isSelected){
                    count--;
                    mSelectList.remove(sdepTabInfo);
                }else{
                    count++;
                    mSelectList.add(sdepTabInfo);
                }
                mCurrentItem.setCount(count);
                $(CommonAdapter.class, Select).notifyDataSetChanged();
                sdepTabInfo.setSelected(!isSelected);
                $(CommonAdapter.class, Selected).notifyDataSetChanged();
            }
        }
    }

    public SDEPGuestClassifyDialog setList(List<SDEPTabInfo> sourcelist, List<SDEPTabInfo> selectList,boolean isUpdate) {
        // With the flag false, nothing is rebound and the earlier state stays.
        if(!isUpdate) return this;
        mSourceList = getNewList(sourcelist);
        mSelectList = selectList;
        if(mSelectList == null){
            mSelectList = new ArrayList<>();
        }

        // For each selected item with a non-empty labelId, parents are searched in order. The
        // first child with that id is flagged, its parent's count is raised from its existing
        // value, and the search stops. Example: selected [a], P1 children [b], P2 children [a]
        // with count 0 gives P1 unchanged, a flagged and P2 count 1.
        if(!mSelectList.isEmpty()){
            for (SDEPTabInfo sdepTabInfo : mSelectList) {
                String id = sdepTabInfo.getLabelId();
                boolean isHave = false;
                if(TextUtils.isEmpty(id)) continue;
                for (SDEPTabInfo sourceTabListInfo : sourcelist) {
                    int parentCount = sourceTabListInfo.getCount();

                    List<SDEPTabInfo> sourceListInfoList = sourceTabListInfo.getSecondLabelList();
                    // Parents without a child list are skipped.
                    if(sourceListInfoList == null) continue;

                    for (SDEPTabInfo selectListInfo : sourceListInfoList) {
                        String selectId = selectListInfo.getLabelId();
                        if(id.equals(selectId)){
                            isHave = true;
                            selectListInfo.setSelected(true);
                            parentCount++;
                            break;
                        }
                    }

                    sourceTabListInfo.setCount(parentCount);
                    if(isHave){
                        break;
                    }
                }
            }
        }

        // Binds the caller's list, which now carries the flags and counts, not the copy.
        $(CommonAdapter.class, Select).setItems(sourcelist);

        // Requires a non-empty source list.
        mCurrentItem = sourcelist.get(0);
        $(CommonAdapter.class, Selected).setItems(mCurrentItem.getSecondLabelList());
        return this;
    }

    /**
     * A deep copy made by serialising to JSON and parsing back; if serialising throws, the string
     * stays empty and null is returned.
     */
    private List<SDEPTabInfo> getNewList(List<SDEPTabInfo> sourcelist) {
        String sourceJson = "";
        try{
            sourceJson = new Gson().toJson(sourcelist);
        }catch (Exception e){}
        return !TextUtils.isEmpty(sourceJson)
                ? GsonUtils.creatArray(sourceJson, SDEPTabInfo.class) : null;
    }

    /**
     * Returns this for chaining with setList.
     */
    public SDEPGuestClassifyDialog setListener(OnSDEPGuestClassifyPopupWindowClickListener listener) {
        mListener = listener;
        return this;
    }
}
