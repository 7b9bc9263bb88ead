/*
 * Supplies SubTitleView instances for the shared organization provider contract and releases the
 * latest one on destroy. getSubTitleView builds a new view on the activity that owns the given
 * IView and keeps it in mView, and onDestroy detaches that view and drops the reference.
 */
package net.vellarex.club.organization.provider;

import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commonorganization.provider.ISubTitleViewProvider;
import net.vellarex.club.organization.widget.SubTitleView;

/**
 * 二级标题提供者
 */
public class SubTitleViewProvider implements ISubTitleViewProvider<SubTitleView>, OnDestroyListener {

    /**
     * This holds only the most recently created view; each new call replaces the previous
     * reference.
     */
    private SubTitleView mView;

    @Override
    public void onDestroy() {
        if (null != mView) {
            ClearUtils.detach(mView);
        }
        // The reference is cleared even when it was already null, so repeated onDestroy calls only
        // detach once.
        mView = null;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public View getSubTitleView(IView<?> iView) {
        // A new view is created on every call, never reused.
        mView = new SubTitleView(ActivityUtils.getActivity(iView));
        return mView;
    }

    @Override
    public Class<SubTitleView> getSubTitleViewClass() {
        return SubTitleView.class;
    }
}
