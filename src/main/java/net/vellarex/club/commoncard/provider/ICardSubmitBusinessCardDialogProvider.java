package net.vellarex.club.commoncard.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 提交名片弹框接口
 */
@LifecycleNavigation
public interface ICardSubmitBusinessCardDialogProvider<T> extends IProvider {
    /**
     * get dialog class
     * @return class of the submit business card dialog
     */
    Class<T> getSubmitBusinessCardDialogClass();

    /**
     * Returns a dialog built for the given context; the caller shows and dismisses it, as no
     * lifecycle is handled here.
     */
    BaseDialog getSubmitBusinessCardDialog(Context context);
}
