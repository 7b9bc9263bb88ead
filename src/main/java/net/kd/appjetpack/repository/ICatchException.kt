/*
 * Maps a caught exception to a fallback result of type T.
 */
package net.kd.appjetpack.repository

interface ICatchException<T> {
    fun build(e: java.lang.Exception): T
}
