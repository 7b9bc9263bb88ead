/*
 * Receives a finished URLResponse on the request thread and moves results to the main thread.
 * onSuccessRequest runs the subclass's onParseResponse, then picks success, empty data or failure.
 * onErrorRequest reports the error message or error body. Both disconnect requestConn. Progress
 * from uploads reaches onProgressResponse through postProgress.
 */
package net.kd.libraryurlconnection.callback

import android.os.Handler
import android.os.Looper
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection

import net.kd.baselog.LogUtils
import net.kd.libraryurlconnection.bean.IRequest
import net.kd.libraryurlconnection.bean.IResponse
import net.kd.libraryurlconnection.bean.URLResponse

/**
 * 请求回调：在请求线程中解析响应，在主线程中回调结果
 */
abstract class CallBack<T> {
    /**
     * Bound to the main looper, so every overridable callback runs on the UI thread whichever
     * thread posts it.
     */
    val mMainHandler = Handler(Looper.getMainLooper())

    /**
     * 本次请求的连接
     */
    var requestConn: HttpURLConnection? = null

    /**
     * 解析响应，在请求线程中执行
     */
    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class)
    abstract fun onParseResponse(response: URLResponse, request: IRequest): T?

    /**
     * 请求成功且有数据
     */
    open fun onSuccessResponse(response: T) {
    }

    /**
     * 请求成功但没有数据
     */
    open fun onEmptyDataResponse(response: T) {
    }

    /**
     * 请求失败
     */
    open fun onFailureResponse(code: Int, errorStr: String?) {
        LogUtils.d("library-urlconnection", "onFailureResponse code=$code, error=$errorStr")
    }

    /**
     * 上传或下载进度，百分比
     */
    open fun onProgressResponse(progress: Float, total: Long) {
    }

    fun postProgress(progress: Float, total: Long) {
        // Called from the uploading thread; each update is queued separately on the main thread.
        mMainHandler.post { onProgressResponse(progress, total) }
    }

    fun onSuccessRequest(response: URLResponse, request: IRequest) {
        // Parsing runs on the calling thread. An exception posts a failure with the status code
        // and returns. finally disconnects in both cases, after the subclass has read the stream.
        val result = try {
            onParseResponse(response, request)
        } catch (e: Exception) {
            LogUtils.e("library-urlconnection", e)
            mMainHandler.post { onFailureResponse(response.code, e.message) }
            return
        } finally {
            requestConn?.disconnect()
        }
        mMainHandler.post {
            // A null result reports "parse failure". An IResponse with null data goes to
            // onEmptyDataResponse. Anything else counts as success.
            when {
                result == null -> onFailureResponse(response.code, "parse failure")
                result is IResponse<*> && result.data == null -> onEmptyDataResponse(result)
                else -> onSuccessResponse(result)
            }
        }
    }

    fun onErrorRequest(response: URLResponse, request: IRequest) {
        // The error message wins: the error body is read only when there is no message, and a
        // failed read gives a null error.
        val error = response.errorMsg ?: try {
            getResponseString(response.inputStream)
        } catch (e: Exception) {
            null
        }
        requestConn?.disconnect()
        mMainHandler.post { onFailureResponse(response.code, error) }
    }

    /**
     * 读出响应字符串
     */
    fun getResponseString(inputStream: InputStream?): String {
        // A null stream gives an empty string.
        if (inputStream == null) {
            return ""
        }
        // Uses the platform default charset and drops line breaks, so multi-line text comes back
        // joined into one line.
        val reader = BufferedReader(InputStreamReader(inputStream))
        val buffer = StringBuilder()
        var line = reader.readLine()
        while (line != null) {
            buffer.append(line)
            line = reader.readLine()
        }
        reader.close()
        return buffer.toString()
    }
}
