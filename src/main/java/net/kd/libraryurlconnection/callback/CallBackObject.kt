/*
 * Reads the whole response body into one string and passes it, with the response URL, to the
 * request's parseObjectResponse, which produces the typed IResponse; the declared exceptions
 * propagate to the caller.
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
 * 回调：Object类型泛型
 */
abstract class CallBackObject<T> : CallBack<IResponse<T>>() {

    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class)
    override fun onParseResponse(response: URLResponse, request: IRequest): IResponse<T> {
        val `in` = BufferedReader(InputStreamReader(response.inputStream))
        var line: String? = `in`.readLine()
        val buffer = StringBuffer()
        // Joining drops line breaks, so a multi-line body reaches the parser as a single line.
        while (line != null) {
            buffer.append(line)
            line = `in`.readLine()
        }
        `in`.close()
        val responseStr = buffer.toString()
        // The status code goes to standard output here as well as to the log below.
        print("response.code=" + response.code)
        LogUtils.d("library-urlconnection", "response.code=" + response.code)
        LogUtils.d("library-urlconnection", "response.contentLength=" + response.contentLength)
        LogUtils.d("library-urlconnection", "response.inputStream=" + response.inputStream)

        return request.parseObjectResponse(responseStr, response.url)
    }

}
