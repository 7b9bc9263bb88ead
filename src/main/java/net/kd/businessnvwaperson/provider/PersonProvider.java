/*
 * Implements IPersonProvider by handing each page-navigation call, with the caller's Context, to
 * the NvwaPersonManager singleton; init is left empty.
 */
package net.kd.businessnvwaperson.provider;

import android.content.Context;

import net.kd.businessnvwaperson.NvwaPersonManager;
import net.kd.serviceperson.provider.IPersonProvider;

/**
 * 功能：实现IPersonProvider，实现功能
 */
public class PersonProvider implements IPersonProvider {

    /**
     * No setup is done here.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void goAccountManagerPage(Context context) {
        NvwaPersonManager.INSTANCE.goAccountManagerPage(context);
    }

    @Override
    public void goCancelAccountPage(Context context) {
        NvwaPersonManager.INSTANCE.goCancelAccountPage(context);
    }
    
}
