/*
 * Names the single action this error page can request: loading the recently used chamber.
 */
package net.vellarex.club.officialaccount.page.contactuserror.mvi

sealed class ContractUsErrorIntent {
    object GetRecentlyUsedChamber : ContractUsErrorIntent()
}
