/*
 * Forwards hide and clear to the PLVFloatingPlayerManager singleton and returns itself so calls
 * can be chained.
 */
package net.kd.polyvlive

import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager

import net.kd.polyvlivebase.listener.IFloatingManager

object FloatingManager : IFloatingManager {

    override fun hide(): IFloatingManager = this.apply {
        PLVFloatingPlayerManager.getInstance().hide()
    }

    override fun clear(): IFloatingManager = this.apply {
        PLVFloatingPlayerManager.getInstance().clear()
    }

}
