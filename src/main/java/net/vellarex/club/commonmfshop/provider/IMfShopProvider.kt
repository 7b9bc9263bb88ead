/*
 * Declares this module's ARouter provider contract, found at Route, which exposes view helpers and
 * resources to other modules.
 */
package net.vellarex.club.commonmfshop.provider

import com.alibaba.android.arouter.facade.template.IProvider

import net.kd.baseproxy.annotation.LifecycleNavigation

@LifecycleNavigation
interface IMfShopProvider: IProvider {
    companion object {
        const val Route = "/net_vellarex_club_commonmfshop/provider/MfShopProvider"
    }
    val view: IView
    val resource: IResource
}
