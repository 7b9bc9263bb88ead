/*
 * Hands out SupplyDemandMyItemView instances built on the page's Activity, plus their class, and
 * detaches the last one on destroy.
 */
package net.vellarex.club.appsupplydemand.provider;

import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandMyItemView;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandMyItemViewProvider;

public class SupplyDemandMyItemViewProvider implements ISupplyDemandMyItemViewProvider<SupplyDemandMyItemView>, OnDestroyListener {
    /**
     * Only the most recent view from getView is held, so earlier views are not detached by
     * onDestroy.
     */
    private SupplyDemandMyItemView mView;

    @Override
    public void init(Context context) {
    }

    @Override
    public void onDestroy() {
        if (mView != null) {
            ClearUtils.detach(mView);
        }
        mView = null;
    }

    @Override
    public Class<SupplyDemandMyItemView> getViewClass() {
        return SupplyDemandMyItemView.class;
    }

    @Override
    public View getView(IView<?> context) {
        // Each call creates a new view; nothing is cached or reused.
        mView = new SupplyDemandMyItemView(ActivityUtils.getActivity(context));
        return mView;
    }
}
