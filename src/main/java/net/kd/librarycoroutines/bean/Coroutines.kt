/*
 * Wraps a lazily created MainScope that onClear cancels once, and only after the scope has been
 * used.
 */
package net.kd.librarycoroutines.bean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import net.kd.basedata.IClear

class Coroutines : IClear {
    var isInit = false
    val mainScope by lazy {
        isInit = true
        MainScope()
    }
    private var isClear: Boolean? = false
    override fun isClear(): Boolean? = isClear
    override fun setClear(isClear: Boolean?) { this.isClear = isClear }
    override fun onClear() {
        // Checking isInit means no scope is created just to cancel it, and the isClear check turns
        // repeat calls into no-ops.
        if (isClear != true && isInit) {
            isClear = true
            mainScope.cancel()
        }
    }
}
