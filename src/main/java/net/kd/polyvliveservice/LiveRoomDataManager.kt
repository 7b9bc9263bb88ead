/*
 * Caches one view model of each kind per channel id, creating it on first lookup and dropping both
 * on destroy, so the next lookup builds a fresh one.
 */
package net.kd.polyvliveservice

import androidx.lifecycle.LifecycleOwner
import net.kd.polyvliveservice.viewmodel.CLLiveViewModel
import net.kd.polyvliveservice.viewmodel.PolyvLiveViewModel

object LiveRoomDataManager {

    private val clViewModelMap : MutableMap<String, CLLiveViewModel> = mutableMapOf()
    private val polyvViewModelMap : MutableMap<String, PolyvLiveViewModel> = mutableMapOf()

    /**
     * Calling getCL("a") twice returns the same instance until destroy("a", owner) removes it.
     */
    fun getCL(channelId: String) : CLLiveViewModel {
        if (clViewModelMap[channelId] == null)
            clViewModelMap[channelId] = CLLiveViewModel(channelId)
        return clViewModelMap[channelId]!!
    }

    fun getPolyv(channelId: String) : PolyvLiveViewModel {
        if (polyvViewModelMap[channelId] == null)
            polyvViewModelMap[channelId] = PolyvLiveViewModel(channelId)
        return polyvViewModelMap[channelId]!!
    }

    fun destroy(channelId: String, lifecycleOwner: LifecycleOwner) {
        // Both entries leave the maps before their destroy runs, and a channel missing from either
        // map is skipped.
        val clModel = clViewModelMap.remove(channelId)
        val polyvModel = polyvViewModelMap.remove(channelId)
        clModel?.destroy(lifecycleOwner)
        polyvModel?.destroy(lifecycleOwner)
    }

}
