/*
 * Builds SupplyDemandRecommendCardView instances on the Activity of the requesting page and
 * reports their class, keeping a reference to the newest one. onDestroy detaches that reference
 * through ClearUtils and clears it, so only the last card created is released there.
 */
package net.vellarex.club.appsupplydemand.provider;

import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandRecommendCardView;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandRecommendCardViewProvider;

public class SupplyDemandRecommendCardViewProvider implements ISupplyDemandRecommendCardViewProvider<SupplyDemandRecommendCardView>, OnDestroyListener {
    /**
     * Null until the first request and after onDestroy.
     */
    private SupplyDemandRecommendCardView mView;

    @Override
    public void init(Context context) {

    }

    @Override
    public void onDestroy() {
        if (mView != null)
            ClearUtils.detach(mView);
        mView = null;
    }

    /**
     * 获取推荐供需View
     *
     * @param view 所在页面
     * @return 返回View
     */
    @Override
    public View getSupplyDemandRecommendCardView(IView<?> view) {
        // A new card is made on every request, replacing the stored reference rather than reusing
        // it.
        mView = new SupplyDemandRecommendCardView(ActivityUtils.getActivity(view));
        return mView;
    }

    /**
     * 获取推荐供需ViewClass
     *
     * @return 返回ViewClass
     */
    @Override
    public Class<SupplyDemandRecommendCardView> getSupplyDemandRecommendCardViewClass() {
        return SupplyDemandRecommendCardView.class;
    }
}
