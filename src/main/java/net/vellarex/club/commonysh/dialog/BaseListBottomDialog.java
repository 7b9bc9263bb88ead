/*
 * Abstract bottom dialog that shows a vertical list and a bottom text button. initLayout gives the
 * list view a linear manager and the CommonAdapter, then calls initItemView so subclasses can add
 * their items. Tapping the view with id view dismisses the dialog, and the bottom button goes
 * through onTvClick so subclasses can change what it does. The setters return the dialog so calls
 * can be chained, and getListSize reads the item count from the adapter.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonysh.R;

/**
 * 万能BottomDialog
 */
public abstract class BaseListBottomDialog extends BaseDialog<CommonHolder> {

    public BaseListBottomDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.dialog_base_list_bottom;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // Runs only after the list view has its manager and adapter, so subclasses fill a list
        // that is ready to show items.
        initItemView();
    }

    /**
     * 初始需要显示的item view
     */
    public abstract void initItemView();

    @Override
    public void initEvent() {
        $(R.id.view).listener(this);
        $(R.id.tv).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.view == id) dismiss();
        else if (R.id.tv == id) onTvClick();
        // The base handler still runs after the local dismiss or button action.
        super.onClick(v);
    }

    @Override
    public void initData() {

    }

    /**
     * By default the bottom button only dismisses. Subclasses override this to act first, and it
     * returns this for chaining.
     */
    protected BaseListBottomDialog onTvClick() {
        dismiss();
        return this;
    }

    /**
     * 设定标题
     */
    public BaseListBottomDialog setName(Object name) {
        // Making the title visible here means that calling setName is what shows it.
        getHolder().$(R.id.tv_name).text(name).visible(true);
        return this;
    }

    /**
     * 设置底部按钮
     */
    public BaseListBottomDialog setTv(Object text) {
        getHolder().$(R.id.tv).text(text);
        return this;
    }

    /**
     * 改变底部按钮可见
     */
    public BaseListBottomDialog setTvVisible(boolean visible) {
        getHolder().$(R.id.tv).visible(visible);
        return this;
    }

    /**
     * 获取当前列表长度
     */
    public int getListSize() {
        CommonAdapter commonAdapter = $(CommonAdapter.class);
        return commonAdapter.getItemCount();
    }
}
