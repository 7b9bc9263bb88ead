/*
 * Passes both link-jump calls straight to HomeKingKongUtils.go with the same arguments, and init
 * does nothing.
 */
package net.vellarex.club.home.provider;

import android.content.Context;

import net.vellarex.club.commonhome.provider.IHomeProvider;
import net.vellarex.club.home.utils.HomeKingKongUtils;

public class HomeProvider implements IHomeProvider {
    @Override
    public void skipLinkOfKingkong(Context context, String title, String subTitle, String jumpUrl, String jumpType) {
        HomeKingKongUtils.go(context, title, subTitle, jumpUrl, jumpType);
    }

    /**
     * This overload differs only in passing subJumpTypeIsBrowser through as given.
     */
    @Override
    public void skipLinkOfKingkong(Context context, String title, String subTitle, String jumpUrl, String jumpType, String subJumpTypeIsBrowser) {
        HomeKingKongUtils.go(context, title, subTitle, jumpUrl, jumpType, subJumpTypeIsBrowser);
    }

    @Override
    public void init(Context context) {

    }
}
