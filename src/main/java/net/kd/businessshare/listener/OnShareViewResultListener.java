/*
 * A share-result listener that runs the base share handling and then forwards the same four
 * arguments to the more-action listener registered on ShareViewManager, if one is set.
 */
package net.kd.businessshare.listener;

import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baselog.LogUtils;
import net.kd.businessshare.ShareViewManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;

public class OnShareViewResultListener extends SimpleOnShareResultListener {

    @Override
    public void disposeShare(ShareInfo shareInfo, Object shareView, OnShareResultListener listener, OnDialogListener dialogListener) {
        // The base handling runs first, so the registered listener is called only after
        // SimpleOnShareResultListener has handled the call.
        super.disposeShare(shareInfo, shareView, listener, dialogListener);
        // With no listener registered, the call ends after the base handling and nothing is
        // logged.
        if (ShareViewManager.INSTANCE.getOnShareMoreActionListener() != null){
            LogUtils.d("business-share", "更多操作");
            ShareViewManager.INSTANCE.getOnShareMoreActionListener().disposeShare(shareInfo, shareView, listener, dialogListener);
        }

    }
}
