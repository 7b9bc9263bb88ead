/*
 * Shows and hides a SupplyDemandSelectInterestDialog of SupplyDemandLabel entries, keeping one
 * dialog per page. The page is matched by its hashCode in mHashCode; a new hash code builds a
 * dialog on that page's Activity and wires the listener, while the same hash code reuses the
 * existing dialog. onDestroy detaches and clears the dialog.
 */
package net.vellarex.club.appsupplydemand.provider;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandSelectInterestDialog;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;
import net.vellarex.club.commonysh.listener.OnSelectInterestListener;
import net.vellarex.club.commonysh.provider.ISupplyDemandSelectInterestDialogProvider;

public class SupplyDemandSelectInterestDialogProvider implements ISupplyDemandSelectInterestDialogProvider<SupplyDemandSelectInterestDialog>, OnDestroyListener {

    private int mHashCode;
    private SupplyDemandSelectInterestDialog mDialog;

    @Override
    public void init(Context context) {

    }

    /**
     * 显示选择兴趣弹框
     *
     * @param view     view
     * @param list     标签列表
     * @param listener 接口
     */
    @Override
    public void showDialog(IView<?> view, List<SupplyDemandLabel> list, OnSelectInterestListener listener) {
        Activity activity = ActivityUtils.getActivity(view);
        if (activity == null) return;
        // A null or empty label list returns early, so no dialog is created and mHashCode is left
        // as it was.
        if (list == null || list.isEmpty()) return;
        if (mDialog != null && view.hashCode() != mHashCode) {
            mDialog = null;
        }
        if (view.hashCode() != mHashCode) {
            mHashCode = view.hashCode();
            mDialog = new SupplyDemandSelectInterestDialog(activity);
            // The listener is attached only when the dialog is created, so later calls from the
            // same page keep the first listener.
            mDialog.setOnSelectInterestListener(listener);
        }
        // Labels are refreshed on every show, even for a reused dialog.
        mDialog.setLabelData(list);
        mDialog.show();
    }

    /**
     * 隐藏
     *
     * @param view view
     */
    @Override
    public void dismissDialog(IView<?> view) {
        Activity activity = ActivityUtils.getActivity(view);
        if (activity == null) return;
        if (mDialog != null && view.hashCode() != mHashCode) {
            mDialog = null;
        }
        if (view.hashCode() != mHashCode) {
            mHashCode = view.hashCode();
            mDialog = new SupplyDemandSelectInterestDialog(activity);
        }
        mDialog.dismiss();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        if (mDialog != null)
            ClearUtils.detach(mDialog);
        mDialog = null;
    }
}
