/*
 * Provides SupplyDemandSelectLabelView instances built on the requesting page's Activity, plus
 * their class, and detaches the latest one on destroy.
 */
package net.vellarex.club.appsupplydemand.provider;

import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandSelectLabelView;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandSelectLabelViewProvider;

public class SupplyDemandSelectLabelViewProvider implements ISupplyDemandSelectLabelViewProvider<SupplyDemandSelectLabelView>, OnDestroyListener {
    /**
     * Only the most recent view from getView is held here, so onDestroy releases just that one.
     */
    private SupplyDemandSelectLabelView mView;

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
    public Class<SupplyDemandSelectLabelView> getViewClass() {
        return SupplyDemandSelectLabelView.class;
    }

    @Override
    public View getView(IView<?> context) {
        // A fresh view is created per call; nothing is cached across calls.
        mView = new SupplyDemandSelectLabelView(ActivityUtils.getActivity(context));
        return mView;
    }
}
