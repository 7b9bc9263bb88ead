/*
 * One-button message dialog. Chainable setters change the content and button text and colours.
 * Tapping the button forwards a Single_Button event through DialogManager to the dialog's
 * listener, then dismisses.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonysh.R;

public class SingleButtonDialog extends BaseDialog<CommonHolder> {

    public SingleButtonDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.dialog_single_button;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.tv_submit).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, before the submit check.
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_submit == id) {
            // The clicked view and this dialog go along with the event, so the receiver can tell
            // which dialog fired.
            DialogManager.send( getOnDialogListener(),CommonTipEvent.Single_Button, this, v);
            dismiss();
        }
    }

    public SingleButtonDialog setContent(Object object) {
        // The value is handed straight to the holder's text setter, so the accepted types are
        // whatever that setter takes.
        $(R.id.tv_content).text(object);
        return this;
    }

    public SingleButtonDialog setContentColor(Object color) {
        // Changes only the content colour; the button colour has its own setter below.
        $(R.id.tv_content).textColor(color);
        return this;
    }

    public SingleButtonDialog setSubmit(Object object) {
        $(R.id.tv_submit).text(object);
        return this;
    }
    public SingleButtonDialog setSubmitColor(Object color) {
        $(R.id.tv_submit).textColor(color);
        return this;
    }
}
