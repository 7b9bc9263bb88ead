package net.vellarex.club.commoncard.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

/**
 * 选择名片弹框接口
 */
@LifecycleNavigation
public interface IChooseBusinessCardDialogProvider<T> extends IProvider {

    /**
     * get dialog class
     * @return class of the choose business card dialog
     */
    Class<T> getAChooseBusinessCardDiagClass();
    /**
     * get dialog
     * @return BaseDialog
     */
    BaseDialog getChooseBusinessCardDialog(Context context, List<CardDetailsInfo> lsData);
}
