/*
 * Supplies AuthenticationDialog instances and their class through IAuthenticationDialogProvider,
 * and releases the latest one on destroy. Each getAuthenticationDialog call builds a fresh dialog
 * and keeps only that reference, so onDestroy detaches just the most recently created dialog.
 */
package net.vellarex.club.appsupplydemand.provider;

import android.content.Context;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appsupplydemand.dialog.AuthenticationDialog;
import net.vellarex.club.commonsupplydemand.provider.IAuthenticationDialogProvider;

public class AuthenticationDialogProvider implements IAuthenticationDialogProvider<AuthenticationDialog>, OnDestroyListener {

    /**
     * Last dialog handed out; null before the first request and after onDestroy.
     */
    private AuthenticationDialog mDialog;

    @Override
    public void init(Context context) {
    }

    @Override
    public void onDestroy() {
        if (mDialog != null)
            ClearUtils.detach(mDialog);
        mDialog = null;
    }

    /**
     * 获取弹框
     *
     * @param context 上下文
     * @return 返回弹框
     */
    @Override
    public AuthenticationDialog getAuthenticationDialog(Context context) {
        mDialog = new AuthenticationDialog(context);
        return mDialog;
    }

    /**
     * 获取弹框类型
     *
     * @return 返回弹框类型
     */
    @Override
    public Class<AuthenticationDialog> getAuthenticationDialogClass() {
        return AuthenticationDialog.class;
    }
}
