package net.kd.appextend.utils

import android.content.Intent
import android.os.Bundle
import net.kd.baseintent.utils.IntentData
import org.json.JSONException

/**
 * 从Bundle中读取Key-Value
 */
@Throws(JSONException::class)
inline fun<I> IntentData.s(
    bundle: Bundle?, keyClass: Class<I>, vararg default: Any?): I?{
    return IntentData.`$`(bundle, keyClass, *default)
}

/**
 * 从Intent中读取Key-Value
 */
@Throws(JSONException::class)
inline fun<I> IntentData.s(
    intent: Intent?, keyClass: Class<I>, vararg default: Any?): I?{
    return IntentData.`$`(intent, keyClass, *default)
}
