/*
 * Exposes a writable success flag on a response object.
 */
package net.kd.appjetpack.listener

interface IResponse2 {
    var success:Boolean
}
