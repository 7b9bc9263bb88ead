/*
 * A single page setup hook with no arguments and no result.
 */
package net.kd.appjetpack.listener

interface IPage2c {
    fun initPage()
}
