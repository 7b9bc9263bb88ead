/*
 * Verify service entry that opens the verify page by passing the same arguments to
 * NvwaVerifyManager.goVerifyPage; init does nothing.
 */
package net.kd.businessnvwaverify.provider;

import android.content.Context;

import net.kd.businessnvwaverify.NvwaVerifyManager;
import net.kd.serviceverify.provider.IVerifyProvider;

/**
 * 验证码服务
 */
public class VerifyProvider implements IVerifyProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void goVerifyPage(Context context, String areaCode, String account) {
        NvwaVerifyManager.INSTANCE.goVerifyPage(context, areaCode, account);
    }
}
