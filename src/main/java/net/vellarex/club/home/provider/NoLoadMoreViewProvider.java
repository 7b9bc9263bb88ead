/*
 * Builds the list-end view on the host's activity and holds the latest one until onDestroy
 * detaches it and clears the reference.
 */
package net.vellarex.club.home.provider;

import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commonhome.provider.INoLoadMoreViewProvider;
import net.vellarex.club.home.widget.NoLoadMoreView;

/**
 * 没有更多列表内容提示
 *
 */
@Deprecated
public class NoLoadMoreViewProvider implements INoLoadMoreViewProvider<NoLoadMoreView>, OnDestroyListener {
    private NoLoadMoreView mView;
    @Override
    public void init(Context context) {

    }

    @Override
    public View getNoLoadMoreView(IView<?> iView) {
        // A new view is built on every call, and earlier views are no longer tracked here, so they
        // are not detached.
        mView = new NoLoadMoreView(ActivityUtils.getActivity(iView));
        return mView;
    }

    @Override
    public Class<NoLoadMoreView> getNoLoadMoreViewClass() {
        return NoLoadMoreView.class;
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
