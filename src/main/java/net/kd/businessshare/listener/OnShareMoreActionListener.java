/*
 * Callback contract for extra share actions, handed the share data, an accompanying object, a
 * result listener and a dialog listener.
 */
package net.kd.businessshare.listener;

import net.kd.basedialog.listener.OnDialogListener;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;

public interface OnShareMoreActionListener {
    void disposeShare(ShareInfo shareInfo, Object object, OnShareResultListener listener, OnDialogListener listener2);
}
