/*
 * Supplies an ActivityChamberHeadView as the chamber header view and releases it again on destroy.
 * init and addChamberLogo do nothing; addChamberLogo only returns this for chaining and does not
 * keep the URL.
 */
package net.vellarex.club.activity.provider;

import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.activity.widget.ActivityChamberHeadView;
import net.vellarex.club.commonactivity.provider.IActivityChamberViewProvider;

public class ActivityChamberViewProvider implements IActivityChamberViewProvider<ActivityChamberHeadView>, OnDestroyListener {

    private ActivityChamberHeadView mView;

    @Override
    public void init(Context context) {
    }

    @Override
    public IActivityChamberViewProvider addChamberLogo(String chamberLogoUrl) {
        return this;
    }

    @Override
    public View getView(IView<?> iview) {
        // Builds a new view on every call from the activity behind iview, and keeps only the
        // latest one for onDestroy to release.
        mView = new ActivityChamberHeadView(ActivityUtils.getActivity(iview));
        return mView;
    }

    @Override
    public Class<ActivityChamberHeadView> getViewClass() {
        return ActivityChamberHeadView.class;
    }

    @Override
    public void onDestroy() {
        if (mView != null) {
            // Detaches only when a view exists; the reference is then cleared, so a second
            // onDestroy does nothing.
            ClearUtils.detach(mView);
        }
        this.mView = null;
    }
}
