/*
 * Supplies the search history list widget to the common search module and releases it on destroy.
 * Each getHistoryListView call builds a new HistoryListView on the activity behind the given view
 * and keeps only that latest one in mView, which onDestroy detaches and clears.
 */
package net.vellarex.club.appsearch.provider;

import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appsearch.widget.HistoryListView;
import net.vellarex.club.commonsearch.provider.IHistoryListViewProvider;

public class HistoryListViewProvider implements IHistoryListViewProvider<HistoryListView>, OnDestroyListener {


    private HistoryListView mView;

    @Override
    public void onDestroy() {
        if(mView != null){
            ClearUtils.detach(mView);
        }
        mView = null;
    }

    @Override
    public Class<HistoryListView> getHistoryListViewClass() {
        return HistoryListView.class;
    }

    @Override
    public View getHistoryListView(IView<?> iView) {
        mView = new HistoryListView(ActivityUtils.getActivity(iView));
        return mView;
    }

    @Override
    public void init(Context context) {

    }
}
