/*
 * Streams a download response body into the file destFileName under destFileDir, creating the
 * directory first if it is missing. After each chunk of up to 8 KB it posts onProgressResponse to
 * mMainHandler with a percentage and the total length. Any exception is printed and the method
 * returns null instead of the file.
 */
package net.kd.libraryurlconnection.callback

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import net.kd.libraryurlconnection.bean.IRequest
import net.kd.libraryurlconnection.bean.URLResponse

/**
 * 回调：文件下载
 */
abstract class CallBackFile(private val destFileDir: String, private val destFileName: String) : CallBack<File>() {

    /**
     * A non-null result means the whole stream was copied and flushed; null signals failure.
     */
    override fun onParseResponse(response: URLResponse, request: IRequest): File? {
        var fos: FileOutputStream? = null
        val buf = ByteArray(8 * 1024)
        var inputStream: InputStream? = null
        var len = 0
        try {
            inputStream = response.inputStream
            val total = response.contentLength
            var sum: Long = 0

            val dir = File(destFileDir)
            if (!dir.exists()) {
                // If the directory cannot be created, opening the output stream below throws and
                // the method returns null.
                dir.mkdirs()
            }
            val file = File(dir, destFileName)
            fos = FileOutputStream(file)
            // With total 20000 and reads of 8192, 8192 and 3616 bytes, progress goes 40.96, 81.92,
            // then 100; read returning -1 ends the loop.
            while (inputStream!!.read(buf).also { len = it } != -1) {
                sum += len
                fos.write(buf, 0, len)
                // snapshot the progress so the posted runnable reports this chunk's value
                val finalSum = sum
                mMainHandler.post { onProgressResponse(finalSum * 100f / total, total) }
            }
            fos.flush()
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Errors while closing are swallowed, so they never change the returned file or null.
            try {
                fos?.close()
                inputStream?.close()
            } catch (e: IOException) {
            }
            try {
                fos?.close()
            } catch (e: IOException) {
            }
        }
        return null
    }

}
