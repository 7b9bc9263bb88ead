/*
 * Returns the KingKongView class for the home module to instantiate, and init performs no setup.
 */
package net.vellarex.club.home.provider;

import android.content.Context;

import net.vellarex.club.commonhome.provider.IKingKongViewProvider;
import net.vellarex.club.home.widget.KingKongView;

public class KingKongViewProvider implements IKingKongViewProvider<KingKongView>{
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<KingKongView> getKingKongViewClass() {
        return KingKongView.class;
    }
}
