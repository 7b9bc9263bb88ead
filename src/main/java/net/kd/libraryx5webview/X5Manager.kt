/*
 * Starts the X5 web environment through QbSdk, passing either the caller's first PreInitCallback
 * or a no-op callback. It then turns on two loader settings via initTbsSettings. Both methods
 * return the object for chaining.
 */
package net.kd.libraryx5webview

import android.content.Context

import com.tencent.smtt.sdk.QbSdk

object X5Manager {

    fun init(context: Context, vararg callbacks: QbSdk.PreInitCallback?): X5Manager {
        QbSdk.initX5Environment(
            context,
            if (callbacks.isEmpty()) {
                object : QbSdk.PreInitCallback {
                    override fun onViewInitFinished(result: Boolean) {
                    }

                    override fun onCoreInitFinished() {
                    }
                }
            } else {
                // The vararg element type is nullable, so this may pass null even when a callback
                // argument was given.
                callbacks[0]
            }
        )

        val map = hashMapOf<String, Any?>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        return this
    }

    fun setDownloadWithOutWifi(state: Boolean): X5Manager {
        QbSdk.setDownloadWithoutWifi(state)
        return this
    }
}
