/*
 * Bundles this module's implementations of the shared provider contracts into one
 * IOfficialAccountProvider.
 */
package net.vellarex.club.officialaccount.provider

import android.content.Context

import net.vellarex.club.commonofficialaccount.provider.IActivityResult
import net.vellarex.club.commonofficialaccount.provider.IFragment
import net.vellarex.club.commonofficialaccount.provider.ILog
import net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider
import net.vellarex.club.commonofficialaccount.provider.IRoute

/**
 * Each default argument builds the local implementation, so a no-argument call wires all four,
 * while callers may pass others in.
 */
class OfficialAccountProvider(
    override val activityResult: IActivityResult = ActivityResult(),
    override val fragment: IFragment = Fragment(),
    override val route: IRoute = Route(),
    override val log: ILog = Log()
) : IOfficialAccountProvider {

    /**
     * Initialization does nothing here.
     */
    override fun init(context: Context) {}

}
