/*
 * Reads the whole response body as text and hands it, with the response URL, to the request's
 * parseListResponse, which builds the IResponse wrapping an ArrayList of T.
 */
package net.kd.libraryurlconnection.callback

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import net.kd.baselog.LogUtils
import net.kd.libraryurlconnection.bean.IRequest
import net.kd.libraryurlconnection.bean.IResponse
import net.kd.libraryurlconnection.bean.URLResponse

/**
 * 回调：List泛型
 */
abstract class CallBackList<T> : CallBack<IResponse<ArrayList<T>>>() {

    /**
     * A read error propagates to the caller rather than being caught here.
     */
    @Throws(IOException::class)
    override fun onParseResponse(response: URLResponse, request: IRequest): IResponse<ArrayList<T>> {
        val `in` = BufferedReader(InputStreamReader(response.inputStream))
        var line: String? = `in`.readLine()
        val buffer = StringBuffer()
        // Lines are joined with no separator, so line breaks vanish: a body "a\nb" reaches the
        // parser as "ab".
        while (line != null) {
            buffer.append(line)
            line = `in`.readLine()
        }
        `in`.close()
        val responseStr = buffer.toString()
        LogUtils.d("library-urlconnection", "response.code=" + response.code)
        LogUtils.d("library-urlconnection", "response.contentLength=" + response.contentLength)
        LogUtils.d("library-urlconnection", "response.inputStream=" + response.inputStream)

        // Turning the text into list elements is left entirely to the request.
        return request.parseListResponse(responseStr, response.url)
    }

}
