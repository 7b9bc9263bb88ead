/*
 * Forwards toast show, setView and cancel calls to a delegate held by each instance, and does
 * nothing while that delegate is null. Each call returns this manager so calls can be chained.
 */
package net.kd.basetoast

import net.kd.basetoast.listener.IToastManager
import net.kd.basetoast.listener.IToastStyle2

class ToastManager : IToastManager {

    /**
     * Public, so it can be set directly as well as through init.
     */
    var manager: IToastManager? = null

    /** 初始化托管者 */
    fun init(manager: IToastManager?): IToastManager {
        this.manager = manager
        return this
    }

    override fun show(strOrRes: Any?): IToastManager {
        manager?.show(strOrRes)
        return this
    }

    override fun show(strOrRes: Any?, style2: IToastStyle2): IToastManager {
        manager?.show(strOrRes, style2)
        return this
    }

    override fun setView(viewOrRes: Any?): IToastManager {
        manager?.setView(viewOrRes)
        return this
    }

    override fun cancel(): IToastManager {
        manager?.cancel()
        return this
    }
}
