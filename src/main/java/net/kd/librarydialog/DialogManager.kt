/*
 * Forwards dialog actions to an OnDialogListener as Event objects carrying the action, optional
 * data and the dialog as sender, and logs each call first. The debug flag, set through the
 * chainable debug call, adds the calling frame's class name to the log line. Every method returns
 * the same object for chaining.
 */
package net.kd.librarydialog

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import net.kd.basedialog.listener.OnDialogListener
import net.kd.baseevent.bean.Event
import net.kd.baselog.LogUtils

object DialogManager {
    private var debug = false

    @JvmStatic
    fun debug(debug: Boolean): DialogManager {
        this.debug = debug
        return this
    }

    @JvmStatic
    fun send(
        listener: OnDialogListener?,
        action: String?,
        dialog: Dialog,
        view: View?
    ): DialogManager {
        return this.send(listener, action, null, dialog, view)
    }

    @JvmStatic
    fun send(
        listener: OnDialogListener?,
        action: String?,
        data: Any?,
        dialog: Dialog,
        view: View?
    ): DialogManager {
        LogUtils.d(
            "library-dialog",
            "send_sender=${(if (debug) Throwable().stackTrace[1] else null)?.className}_action=${action}_data=${data}_sendTime=${System.currentTimeMillis()}"
        )

        // An empty or null action is logged but never delivered to the listener.
        if (TextUtils.isEmpty(action)) return this
        listener?.onDialog(
            Event()
                ?.setAction(action)
                ?.setData(data)
                ?.setSender(dialog), view, dialog
        )

        return this
    }
}
