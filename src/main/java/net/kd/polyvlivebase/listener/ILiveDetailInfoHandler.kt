/*
 * Untyped live detail getter plus a setter returning T for chaining.
 */
package net.kd.polyvlivebase.listener

interface ILiveDetailInfoHandler<T> {

    fun getLiveDetailInfo() : Any?

    fun setLiveDetailInfo(liveDetail: Any?): T
}
