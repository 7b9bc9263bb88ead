/*
 * Bottom list picker. It shows SelectListBottomViewInfo rows in a CommonAdapter using the
 * SelectListBottomView layout, plus a separate cancel row. Tapping an item clears every selection,
 * marks the tapped item and refreshes the list, but only in single-select mode. The tap then
 * notifies the listener and dismisses if hide-after-click is on. The two-argument setList
 * preselects the first item whose id matches.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonwidget.bean.SelectListBottomViewInfo;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnSelectListBottomDialogListener;
import net.vellarex.club.commonysh.widget.SelectListBottomView;

public class SelectListBottomDialog extends BaseDialog<CommonHolder> {
    /**是否是单选*/
    private boolean mIsSelect = true;
    /**点击后是否隐藏*/
    private boolean mIsHideAfterClick = true;
    /**回调*/
    private OnSelectListBottomDialogListener mOnSelectListBottomDialogListener;
    /**
     * Cancel row found in initLayout; it is labelled with the cancel string and dismisses like the
     * background.
     */
    private SelectListBottomView mSelectListBottomView;


    public SelectListBottomDialog(Context context) {
        super(context,R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.dialog_select_list_bottom;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        ($(R.id.rv).
                linearManager(true))
                .adapter($(CommonAdapter.class));
        // Protected hook called after the adapter is attached; subclasses can swap the row layout
        // here.
        initAdapterLayout();
        mSelectListBottomView= f(R.id.slbv_cancel, SelectListBottomView.class);
        mSelectListBottomView.setName(R.string.cancel);

    }
    /**可以重写确定adapter实现*/
    protected void initAdapterLayout(){
        $(CommonAdapter.class)
                .layout(SelectListBottomView.class);
    }
    @Override
    public void initEvent() {
        $(R.id.view).listener(this);
        // Registers item clicks so taps on rows reach onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.slbv_cancel).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id= v.getId();
        if(R.id.view == id || R.id.slbv_cancel==id){
            //取消
            dismiss();
        }
        super.onClick(v);
    }


    @Override
    public void onClickItemView(int position, Object t, final int type, View itemView, Object adapter, View listView) {
        // Any other item type is ignored entirely: no selection change, no callback, no dismiss.
        if(t instanceof SelectListBottomViewInfo){
            SelectListBottomViewInfo info=(SelectListBottomViewInfo)t;
            if (mIsSelect) {
                // The raw-List cast only satisfies the compiler. The loop still requires every
                // adapter item to be a SelectListBottomViewInfo.
                List<SelectListBottomViewInfo> list= (List<SelectListBottomViewInfo>) (List) $(CommonAdapter.class)
                        .getItems();
                //必须处理全局状态
                for (SelectListBottomViewInfo st : list) {
                    // Clearing every item first leaves exactly one selected after the next line,
                    // even when the tapped item was already selected.
                    st.setSelect(false);
                }
                info.setSelect(true);
                //强制刷新
                $(CommonAdapter.class).notifyDataSetChanged();
            }
            if(null!=mOnSelectListBottomDialogListener){
                // The listener sees the item after its flag is updated. With single-select off, no
                // flags change at all.
                mOnSelectListBottomDialogListener.onSelect(info);
            }
            if(mIsHideAfterClick){
                //关闭弹窗
                dismiss();
            }
        }

    }

    /**设置列表*/
    public SelectListBottomDialog setList(List<SelectListBottomViewInfo>list){
        $(CommonAdapter.class)
                .setItems(list);
        return this;
    }
    /**设置列表并选中指定id的条目*/
    public SelectListBottomDialog setList(List<SelectListBottomViewInfo>list,String id){
        // A null or empty id skips preselection, but the list is still passed to the adapter.
        if (!TextUtils.isEmpty(id)) {
            if (null != list && !list.isEmpty()) {
                for (SelectListBottomViewInfo info : list) {
                    // Only the first matching item is marked. Flags already set on other items are
                    // left unchanged.
                    if (id.equals(info.getId())) {
                        info.setSelect(true);
                        break;
                    }
                }
            }
        }
        $(CommonAdapter.class)
                .setItems(list);
        return this;
    }
    public SelectListBottomDialog setSelect(boolean select) {
        // With false, taps keep every item's selection flag as it was and only report the item.
        mIsSelect = select;
        return this;
    }

    public SelectListBottomDialog setHideAfterClick(boolean hideAfterClick) {
        mIsHideAfterClick = hideAfterClick;
        return this;
    }

    public OnSelectListBottomDialogListener getOnSelectListBottomDialogListener() {
        return mOnSelectListBottomDialogListener;
    }

    public SelectListBottomDialog setOnSelectListBottomDialogListener(OnSelectListBottomDialogListener onSelectListBottomDialogListener) {
        mOnSelectListBottomDialogListener = onSelectListBottomDialogListener;
        return this;
    }
}
