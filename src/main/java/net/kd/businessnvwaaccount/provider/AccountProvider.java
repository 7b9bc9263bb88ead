/*
 * Exposes the account management and cancel pages to other modules through the account and person
 * provider interfaces; both calls delegate to NvwaAccountManager, and init does nothing.
 */
package net.kd.businessnvwaaccount.provider;

import android.content.Context;

import net.kd.businessnvwaaccount.NvwaAccountManager;
import net.kd.serviceaccount.provider.IAccountsProvider;
import net.kd.serviceperson.provider.IPersonProvider;

/**
 * 账号管理服务：打开账号管理、注销账号页面
 */
public class AccountProvider implements IAccountsProvider, IPersonProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void goAccountManagerPage(Context context) {
        NvwaAccountManager.INSTANCE.goAccountManagerPage(context);
    }

    @Override
    public void goCancelAccountPage(Context context) {
        NvwaAccountManager.INSTANCE.goCancelAccountPage(context);
    }
}
