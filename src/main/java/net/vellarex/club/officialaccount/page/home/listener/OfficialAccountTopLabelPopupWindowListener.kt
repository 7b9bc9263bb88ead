/*
 * Callback for a tap on a home top label, identified by its position.
 */
package net.vellarex.club.officialaccount.page.home.listener

interface OfficialAccountTopLabelPopupWindowListener {
    fun onHomeTopLabelClick(position: Int)
}
