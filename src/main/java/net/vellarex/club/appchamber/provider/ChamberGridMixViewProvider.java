/*
 * Supplies the ChamberGridMixView class and builds new instances for the activity resolved from a
 * given IView. Only the most recent view is kept. onDestroy detaches it through ClearUtils and
 * drops the reference. init does nothing.
 */
package net.vellarex.club.appchamber.provider;

import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appchamber.widget.ChamberGridMixView;
import net.vellarex.commonchamber.provider.IChamberGridMixViewProvider;

public class ChamberGridMixViewProvider implements IChamberGridMixViewProvider<ChamberGridMixView>, OnDestroyListener {
    private ChamberGridMixView mView;

    @Override
    public void init(Context context) {

    }

    @Override
    public Class<ChamberGridMixView> getChamberGridMixViewClass() {
        return ChamberGridMixView.class;
    }

    @Override
    public View getChamberGridMixView(IView<?> iView) {
        // Each call replaces mView, so onDestroy detaches only the last view created and never
        // earlier ones.
        mView = new ChamberGridMixView(ActivityUtils.getActivity(iView));
        return mView;
    }

    @Override
    public void onDestroy() {
        if (null != mView) {
            ClearUtils.detach(mView);
        }
        mView = null;
    }
}
