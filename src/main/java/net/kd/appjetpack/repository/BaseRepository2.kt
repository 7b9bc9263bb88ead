/*
 * Runs repository calls so that an Exception becomes a result instead of propagating. Both execute
 * variants and doSyncRun fall back to buildException, which needs T to be a Response subclass with
 * a no-argument constructor.
 */
package net.kd.appjetpack.repository

import net.kd.basenetwork.bean.Response

/**
 * 数据仓库
 */
abstract class BaseRepository2 {
    /**
     * 操作基类：基本流程没必要进行再次设置 -> 而是适所对待
     */
    suspend inline fun <reified T> execute(block: suspend () -> T?): T? {
        var result: T?
        try {
            result = block()
        } catch (e: Exception) {
            result = buildException<T>(e)
        }
        return result
    }

    /**
     * 捕获不同的异常
     */
    suspend inline fun <reified T> execute(block: suspend () -> T?, castException: ICatchException<T>? = null): T? {
        var result: T?
        try {
            result = block()
        } catch (e: Exception) {
            // A supplied ICatchException wins; if it is absent or returns null, the default error
            // Response is used.
            result = castException?.build(e) ?: buildException<T>(e)
        }
        return result
    }

    /**
     * 执行并返回非空结果：异常时返回构建的错误结果
     */
    suspend inline fun <reified T> doSyncRun(block: suspend () -> T): T {
        return try {
            block()
        } catch (e: Exception) {
            buildException<T>(e) as T
        }
    }

    inline fun <reified T> buildException(e: Exception): T? {
        //注意是Kotlin反射相关
        val clazz = T::class.java
        // For example, an exception with message timeout yields a result with msg timeout and code
        // -1.
        val result = clazz.newInstance() as Response<*>
        result.msg = e.message ?: ""
        result.code = -1
        return result as T
    }
}
