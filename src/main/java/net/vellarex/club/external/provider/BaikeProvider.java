/*
 * Exposes the encyclopedia page-entry log call as a provider by forwarding it to BaikeLogUtils;
 * init needs no setup and does nothing.
 */
package net.vellarex.club.external.provider;

import android.content.Context;

import net.vellarex.club.commonexternal.provider.IBaikeProvider;
import net.vellarex.club.external.utils.BaikeLogUtils;

public class BaikeProvider implements IBaikeProvider {
    @Override
    public void sendBaikeChamberEntryDetailsActivityEnterPageLog() {
        BaikeLogUtils.sendBaikeChamberEntryDetailsActivityEnterPageLog();
    }

    @Override
    public void init(Context context) {

    }
}
