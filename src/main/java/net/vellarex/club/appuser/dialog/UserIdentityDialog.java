/*
 * Shared tip dialog with a title, a content text, two buttons and a close icon. Chained setters
 * configure it, and each setter returns the same instance. A tap on the left or right button
 * forwards CommonTipEvent.Left_Button or Right_Button through DialogManager to the dialog's
 * listener, passing the dialog and the tapped view, and then dismisses. The close icon dismisses
 * without sending any event. Every setter acts on a view looked up by id through the holder.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.appuser.R;

/**
 * <p>
 * 共用提示弹窗
 * </p>
 */
public class UserIdentityDialog extends BaseDialog<CommonHolder> {
    public UserIdentityDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.user_dialog_identity;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_left == id) {
            // The tapped view is handed over as well, so the listener can read the tag stored
            // earlier by setLeftTag.
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, UserIdentityDialog.this, v);
            dismiss();
        } else if (R.id.tv_right == id) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, UserIdentityDialog.this, v);
            dismiss();
        } else if (R.id.iv_close == id) {
            // No event is sent here, so from the listener's side closing by the icon carries no
            // button event.
            dismiss();
        }
    }

    /**
     * Overloads split on argument type: a primitive boolean toggles visibility and any other
     * Object becomes text. A boxed Boolean matches the Object overload first under Java's
     * resolution rules, so it is shown as text "true" or "false".
     */
    public UserIdentityDialog setTitleText(boolean visible) {
        $(R.id.tv_title).visible(visible);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setTitleText(Object value) {
        $(R.id.tv_title).text(value);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setTitleColor(Object value) {
        $(R.id.tv_title).textColor(value);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setContent(boolean visible) {
        $(R.id.tv_content).visible(visible);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setContent(Object value) {
        $(R.id.tv_content).text(value);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setContentColor(Object value) {
        $(R.id.tv_content).textColor(value);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setLeft(boolean visible) {
        $(R.id.tv_left).visible(visible);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setLeft(Object value) {
        $(R.id.tv_left).text(value);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setLeftColor(Object value) {
        $(R.id.tv_left).textColor(value);
        return UserIdentityDialog.this;
    }

    /**
     * The tag is stored on the button view itself and comes back as the View argument in the
     * Left_Button notification.
     */
    public UserIdentityDialog setLeftTag(Object value) {
        $(R.id.tv_left).tag(value);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setRight(boolean visible) {
        $(R.id.tv_right).visible(visible);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setRight(Object value) {
        $(R.id.tv_right).text(value);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setRightColor(Object value) {
        $(R.id.tv_right).textColor(value);
        return UserIdentityDialog.this;
    }

    /**
     * Same mechanism as setLeftTag, read back through the Right_Button notification.
     */
    public UserIdentityDialog setRightTag(Object value) {
        $(R.id.tv_right).tag(value);
        return UserIdentityDialog.this;
    }

    public UserIdentityDialog setCloseView(boolean visible) {
        $(R.id.iv_close).visible(visible);
        return UserIdentityDialog.this;
    }
}
