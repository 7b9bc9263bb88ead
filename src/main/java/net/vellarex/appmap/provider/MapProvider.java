/*
 * Adapts the common IMapProvider interface to LocationService: a single-location call sets up the
 * shared service, attaches the caller's listener and starts a one-shot fix.
 */
package net.vellarex.appmap.provider;

import android.content.Context;

import net.belretia.commonmap.listener.OnLocationStateListener;
import net.belretia.commonmap.provider.IMapProvider;
import net.vellarex.appmap.loacation.LocationService;

public class MapProvider implements IMapProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void startSingleLocation(OnLocationStateListener mOnLocationStateListener) {
        // init runs on every call, rebuilding the manager and request before the caller's listener
        // replaces any earlier one.
        LocationService.initService().init().setmOnLocationStateListener(mOnLocationStateListener);
        LocationService.initService().startSingleLocation();
    }

    @Override
    public void stopLocation() {
        LocationService.initService().stopLocation();
    }
}
