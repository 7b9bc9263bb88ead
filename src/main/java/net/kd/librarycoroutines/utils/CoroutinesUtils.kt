/*
 * Returns the Coroutines stored in an IBaseData under its class name, or else a new one that is
 * not stored, after running init on it.
 */
package net.kd.librarycoroutines.utils

import net.kd.basedata.IBaseData
import net.kd.librarycoroutines.bean.Coroutines

fun IBaseData?.coroutines(init: Coroutines.() -> Unit): Coroutines =
    (if (this == null) Coroutines()
    else if (this.contain(Coroutines::class.java)) this.data?.get(Coroutines::class.java.name) as Coroutines
    else Coroutines()).apply(init)
