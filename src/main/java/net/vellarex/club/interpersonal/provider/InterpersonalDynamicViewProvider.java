/*
 * Exposes InterpersonalDynamicView as the view type for the common dynamic-view provider contract;
 * it keeps no state and init does nothing.
 */
package net.vellarex.club.interpersonal.provider;

import android.content.Context;

import net.vellarex.club.commoninterpersonal.provider.IInterpersonalDynamicViewProvider;
import net.vellarex.club.commonysh.widget.InterpersonalDynamicView;

public class InterpersonalDynamicViewProvider implements IInterpersonalDynamicViewProvider<InterpersonalDynamicView> {
    @Override
    public void init(Context application) {

    }

    @Override
    public Class<InterpersonalDynamicView> getInterpersonalDynamicViewClass() {
        // Returns the class itself; no view is built here.
        return InterpersonalDynamicView.class;
    }
}
