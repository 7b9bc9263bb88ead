/*
 * Creates the banner view on the host's activity and keeps the latest one so onDestroy can detach
 * it.
 */
package net.vellarex.club.home.provider;

import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commonhome.provider.IBannerViewProvider;
import net.vellarex.club.home.widget.BannerView;

public class BannerViewProvider implements IBannerViewProvider<BannerView>, OnDestroyListener {
    private BannerView mView;
    @Override
    public void init(Context context) {

    }

    @Override
    public View getBannerView(IView<?> iView) {
        // Each call builds a new view and replaces the stored one, so onDestroy detaches only the
        // most recent view.
        mView = new BannerView(ActivityUtils.getActivity(iView));
        return mView;
    }

    @Override
    public Class<BannerView> getBannerViewClass() {
        return BannerView.class;
    }

    @Override
    public void onDestroy() {
        // The null check covers onDestroy being called before any view was built, and the field is
        // cleared in either case.
        if(mView != null){
            ClearUtils.detach(mView);
        }
        mView = null;
    }
}
