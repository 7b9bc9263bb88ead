/*
 * Holds one shared string key, CKey, matching the service's ckey parameter.
 */
package net.vellarex.club.commonmfshop.intent

interface MfShopIntents {
    companion object{
        val cKey = "CKey"
    }
}
