/*
 * A dialog that lists theme tabs in a three-column grid and reports the tapped tab.
 * setClassifyList resets the selection to the first tab. A tap moves the selected flag, notifies
 * the listener with the position and theme name, then dismisses.
 */
package net.vellarex.club.sdep.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.vellarex.club.commonsdep.bean.SDEPThemeTabInfo;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.listener.OnSDEPThemeClassifyItemDialogClickListener;
import net.vellarex.club.sdep.widget.SDEPThemeClassifyView;

/**
 * 标题：主题分类弹窗
 */
public class SDEPThemeClassifyDialog extends BaseDialog<CommonHolder> implements View.OnClickListener, OnAdapterListener {
    /**
     * The caller's list, whose selected flags are changed in place.
     */
    private List<SDEPThemeTabInfo> mThemeTabList;
    /**
     * Index of the tab currently flagged selected; setClassifyList resets it to 0.
     */
    private int mSelectedPos;
    private OnSDEPThemeClassifyItemDialogClickListener mOnSDEPThemeClassifyItemDialogClickListener;

    public SDEPThemeClassifyDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public SDEPThemeClassifyDialog setOnSDEPThemeClassifyItemDialogClickListener(OnSDEPThemeClassifyItemDialogClickListener onSDEPThemeClassifyItemDialogClickListener) {
        mOnSDEPThemeClassifyItemDialogClickListener = onSDEPThemeClassifyItemDialogClickListener;
        return this;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.sdep_dialog_theme_classify;
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initLayout() {
        $(R.id.rv).gridManager(true, 3).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(SDEPThemeClassifyView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (R.id.iv_close == viewId) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        SDEPThemeTabInfo obj = (SDEPThemeTabInfo) item;
        // Needs setClassifyList to have stored a non-empty list. Example: with 0 selected, tapping
        // 2 clears item 0, flags item 2, stores 2 and reports (2, its theme name).
        mThemeTabList.get(mSelectedPos).setSelected(false);
        obj.setSelected(true);
        $(CommonAdapter.class).notifyDataSetChanged();
        mSelectedPos = position;
        if (mOnSDEPThemeClassifyItemDialogClickListener != null) {
            mOnSDEPThemeClassifyItemDialogClickListener.onItemClickListener(position, obj.getThemeName());
        }
        // The dialog closes after the listener has been called.
        dismiss();
    }

    public SDEPThemeClassifyDialog setClassifyList(List<SDEPThemeTabInfo> mThemeTabList) {
        this.mThemeTabList = mThemeTabList;
        // A null or empty list is stored, but the flags and the adapter are left untouched.
        if (null != this.mThemeTabList && this.mThemeTabList.size() > 0) {
            for (SDEPThemeTabInfo info : this.mThemeTabList) {
                info.setSelected(false);
            }
            // Any earlier selection is discarded and the first tab is always selected.
            this.mThemeTabList.get(0).setSelected(true);
            mSelectedPos = 0;
            $(CommonAdapter.class).setItems(this.mThemeTabList);
        }
        return this;
    }
}
