/*
 * Supplies the HotMixedHorizontalView class to whoever builds the view; this provider creates no
 * instance and init is empty.
 */
package net.vellarex.club.home.provider;

import android.content.Context;

import net.vellarex.club.commonhome.provider.IHotMixedHorizontalViewProvider;
import net.vellarex.club.home.widget.HotMixedHorizontalView;

public class HotMixedHorizontalViewProvider implements IHotMixedHorizontalViewProvider<HotMixedHorizontalView> {
    @Override
    public void init(Context context) {

    }

    @Override
    public Class<HotMixedHorizontalView> getViewClass() {
        return HotMixedHorizontalView.class;
    }
}
