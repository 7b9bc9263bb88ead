/*
 * Implements IUserProvider for this module: init does nothing, and click logging is forwarded
 * unchanged to UserLogUtils.sendT014ClickLog.
 */
package net.vellarex.club.appuser.provider;

import android.content.Context;

import net.vellarex.club.appuser.utils.UserLogUtils;
import net.vellarex.club.commonuser.provider.IUserProvider;

public class UserProvider implements IUserProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void sendT014ClickLog(boolean isNewStart, int spm, String module) {
        UserLogUtils.sendT014ClickLog(isNewStart, spm, module);
    }
}
