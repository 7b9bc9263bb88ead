/*
 * Callback with no arguments, fired to report that content scrolled.
 */
package net.vellarex.club.officialaccount.page.home.listener

interface OnContentScrollListener {
    fun onScroll()
}
