/*
 * Membership type chooser with three options. Each option passes its localized label and a fixed
 * code string to the listener from setOnUserMembershipTypeListener, then dismisses. Cancel and the
 * R.id.view area dismiss without any callback.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.listener.OnUserMembershipTypeListener;

public class UserMembershipTypeDialog extends BaseDialog<CommonHolder> {
    private OnUserMembershipTypeListener mOnUserMembershipTypeListener;

    public UserMembershipTypeDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.user_dialog_membership_type;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.tv_cancel).listener(this);
        $(R.id.view).listener(this);
        $(R.id.tv_organization).listener(this);
        $(R.id.tv_enterprise_membership).listener(this);
        $(R.id.tv_individual_membership).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // R.id.view shares the cancel path, so tapping it closes without making a selection.
        if (R.id.tv_cancel == id || R.id.view == id) {
            dismiss();
        } else if (R.id.tv_organization == id) {
            // The listener is optional; without it the option tap only closes the dialog.
            if (mOnUserMembershipTypeListener != null) {
                mOnUserMembershipTypeListener.onMembershipTypeListener(ResUtils.getString(R.string.common_social_organization), "2");
            }
            dismiss();
        } else if (R.id.tv_enterprise_membership == id) {
            if (mOnUserMembershipTypeListener != null) {
                mOnUserMembershipTypeListener.onMembershipTypeListener(ResUtils.getString(R.string.common_enterprise_membership), "1");
            }
            dismiss();
        } else if (R.id.tv_individual_membership == id) {
            if (mOnUserMembershipTypeListener != null) {
                mOnUserMembershipTypeListener.onMembershipTypeListener(ResUtils.getString(R.string.common_individual_membership), "0");
            }
            dismiss();
        }
    }

    /**
     * Returns this dialog for chaining; passing null turns every option into a plain dismissal.
     */
    public UserMembershipTypeDialog setOnUserMembershipTypeListener(OnUserMembershipTypeListener listener) {
        this.mOnUserMembershipTypeListener = listener;
        return UserMembershipTypeDialog.this;
    }
}
