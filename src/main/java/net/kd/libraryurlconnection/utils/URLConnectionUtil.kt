/*
 * Moves each request off the calling thread by handing it, with its callback, to RequestUtil on a
 * shared thread pool.
 */
package net.kd.libraryurlconnection.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import net.kd.libraryurlconnection.bean.FileRequest
import net.kd.libraryurlconnection.bean.IRequest
import net.kd.libraryurlconnection.callback.CallBack

/**
 * 在后台线程中发出URLConnection请求
 */
object URLConnectionUtil {
    /**
     * A cached pool: it reuses idle threads and creates new ones without limit as requests arrive.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun request(request: IRequest, callBack: CallBack<*>) {
        executor.execute {
            // Both branches make the same call, so a FileRequest goes through the same path here.
            if (request is FileRequest) {
                RequestUtil(request, callBack)
            } else {
                RequestUtil(request, callBack)
            }
        }
    }
}
