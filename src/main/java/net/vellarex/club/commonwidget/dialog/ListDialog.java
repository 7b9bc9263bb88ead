/*
 * Shows a titled list of ListDialogInfo items with one button that closes the dialog. The items
 * are drawn by ListDialogView through a CommonAdapter. setList hands the items to that adapter,
 * and the button only dismisses without reporting anything.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonwidget.ListDialogView;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.bean.ListDialogInfo;

public class ListDialog extends BaseDialog<CommonHolder> {

    public ListDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dialog_list;
    }

    @Override
    public void initLayout() {
        // Attaches the adapter with a linear layout manager, then registers ListDialogView as the
        // item view the adapter inflates.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ListDialogView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Here the dismiss runs before the base click handling, the reverse of the other dialogs.
        int id = v.getId();
        if (R.id.tv == id) {
            dismiss();
        }
        super.onClick(v);
    }

    public ListDialog setTitleText(Object title) {
        $(R.id.tv_title).text(title);
        return this;
    }

    public ListDialog setList(List<ListDialogInfo> mList){
        $(CommonAdapter.class).setItems(mList);
        return this ;
    }

    public ListDialog setButton(Object button){
        $(R.id.tv).text(button);
        return this;
    }
}
