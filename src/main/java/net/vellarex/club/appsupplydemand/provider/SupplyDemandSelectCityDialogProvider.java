/*
 * Creates SupplyDemandSelectCityDialog instances preloaded with a SupplyDemand selection and
 * reports the dialog class. Every getCityDialog call makes a new dialog and stores it, and
 * onDestroy detaches only that stored dialog before clearing the field.
 */
package net.vellarex.club.appsupplydemand.provider;

import android.content.Context;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandSelectCityDialog;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandSelectCityDialogProvider;

public class SupplyDemandSelectCityDialogProvider implements ISupplyDemandSelectCityDialogProvider<SupplyDemandSelectCityDialog>, OnDestroyListener {

    /**
     * Newest dialog handed out; null before the first request and after onDestroy.
     */
    private SupplyDemandSelectCityDialog mCityDialog;

    @Override
    public void init(Context context) {
    }

    @Override
    public void onDestroy() {
        if (mCityDialog != null)
            ClearUtils.detach(mCityDialog);
        mCityDialog = null;
    }

    /**
     * 获取选择城市弹框
     *
     * @param context 上下文
     * @param info    选择数据
     * @return 返回弹框
     */
    @Override
    public SupplyDemandSelectCityDialog getCityDialog(Context context, SupplyDemand info) {
        mCityDialog = new SupplyDemandSelectCityDialog(context);
        // The selection is applied before the dialog is returned, so callers receive it already
        // populated with info.
        mCityDialog.setSelectList(info);
        return mCityDialog;
    }

    /**
     * 获取选择城市弹框class
     *
     * @return 返回弹框class
     */
    @Override
    public Class<SupplyDemandSelectCityDialog> getCityDialogClass() {
        return SupplyDemandSelectCityDialog.class;
    }
}
