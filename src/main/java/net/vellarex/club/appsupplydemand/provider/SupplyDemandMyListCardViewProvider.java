/*
 * Hands out the "my list" card view through the ISupplyDemandMyListCardViewProvider contract and
 * releases it on destroy. Each request builds a new card from the activity behind the given IView,
 * and only the most recent card is kept in mView, so onDestroy detaches that card and then drops
 * the reference.
 */
package net.vellarex.club.appsupplydemand.provider;

import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandMyListCardView;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandMyListCardViewProvider;

public class SupplyDemandMyListCardViewProvider implements ISupplyDemandMyListCardViewProvider<SupplyDemandMyListCardView>, OnDestroyListener {
    private SupplyDemandMyListCardView mView;

    @Override
    public void init(Context context) {
    }

    @Override
    public View getSupplyDemandMyListCardView(IView<?> iView) {
        // The assignment replaces any earlier card, so a card built by an earlier call is no
        // longer reachable from onDestroy.
        return mView = new SupplyDemandMyListCardView(ActivityUtils.getActivity(iView));
    }

    @Override
    public Class<SupplyDemandMyListCardView> getSupplyDemandMyListCardViewClass() {
        return SupplyDemandMyListCardView.class;
    }

    @Override
    public void onDestroy() {
        if (mView != null) ClearUtils.detach(mView);
        mView = null;
    }
}
