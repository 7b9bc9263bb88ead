/*
 * Returns the response body as a String through getResponseString, replacing any failure with a
 * RuntimeException whose message is "failure".
 */
package net.kd.libraryurlconnection.callback

import net.kd.libraryurlconnection.bean.IRequest
import net.kd.libraryurlconnection.bean.URLResponse

/**
 * 回调：String类型
 */
abstract class CallBackString : CallBack<String>() {

    override fun onParseResponse(response: URLResponse, request: IRequest): String {
        try {
            return getResponseString(response.inputStream)
        } catch (e: Exception) {
            throw RuntimeException("failure")
        }
    }

}
