/*
 * Bundles a view and a resource implementation behind the shop provider interface, making a new
 * instance of each by default; init ignores its context.
 */
package net.vellarex.club.appmfshop.provider

import android.content.Context
import net.vellarex.club.commonmfshop.provider.IMfShopProvider
import net.vellarex.club.commonmfshop.provider.IResource
import net.vellarex.club.commonmfshop.provider.IView

class MfShopProvider(override val view: IView = View(), override val resource: IResource = Resource()) : IMfShopProvider {
    override fun init(context: Context) {

    }
}
