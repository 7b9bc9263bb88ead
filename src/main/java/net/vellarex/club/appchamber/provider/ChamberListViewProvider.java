/*
 * Supplies the ChamberListView class and builds new instances for the activity resolved from a
 * given IView. It keeps only the latest instance, which onDestroy detaches through ClearUtils
 * before clearing the field. init does nothing.
 */
package net.vellarex.club.appchamber.provider;

import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appchamber.widget.ChamberListView;
import net.vellarex.commonchamber.provider.IChamberListViewProvider;

public class ChamberListViewProvider implements IChamberListViewProvider<ChamberListView>, OnDestroyListener {
  
    private ChamberListView mView;

    @Override
    public void init(Context context) {
    }

    @Override
    public Class<ChamberListView> getChamberListViewClass() {
        return ChamberListView.class;
    }

    @Override
    public View getChamberListView(IView<?> iView) {
        // Overwrites any earlier view, so only this newest one is detached in onDestroy.
        mView = new ChamberListView(ActivityUtils.getActivity(iView));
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
