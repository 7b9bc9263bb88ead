/*
 * Supplies the starting state value; BaseViewModel2 seeds its state flow from initState().
 */
package net.kd.appjetpack.listener

/**
 * 让BaseViewModel有一个之定协议
 */
interface IMixState2<I> {
    fun initState(): I
}
