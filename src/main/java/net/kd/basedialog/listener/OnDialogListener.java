/*
 * Dialog callback that receives the event, the view involved and the dialog itself.
 */
package net.kd.basedialog.listener;

import android.app.Dialog;
import android.view.View;

import net.kd.baseevent.IEvent;

/**
 * 弹窗的事件监听
 */
public interface OnDialogListener {

    void onDialog(IEvent event, View view, Dialog dialog);
}
