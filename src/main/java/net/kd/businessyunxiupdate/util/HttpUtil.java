/*
 * Downloads a file over HTTP into the path given by FileUtils.getApkDownLoadDir and reports
 * progress, success or failure to an OnDownloadListener. startDownload moves the work onto a
 * ThreadPoolManager thread, and download does the blocking transfer. Every listener call is posted
 * through the shared main-looper WeakHandler, so listeners run on the main thread.
 */
package net.kd.businessyunxiupdate.util;

import android.os.Looper;
import android.util.Log;

import com.badoo.mobile.util.WeakHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.kd.baseerrorreport.ErrorReportManager;
import net.kd.baselog.LogUtils;
import net.kd.businessyunxiupdate.YunxiUpdateManager;
import net.kd.businessyunxiupdate.listener.OnDownloadListener;
import net.kd.librarythreadpool.ThreadPoolManager;

public class HttpUtil {
    /**
     * A 10 KB read buffer; each loop pass writes at most this many bytes.
     */
    private static final int BUFFER_SIZE = 10 * 1024;
    /**
     * Used for both the connect timeout and the read timeout, in milliseconds.
     */
    private static final int DEFAULT_TIME_OUT = 10000;//超时时间
    /**
     * Shared by all downloads and bound to the main looper, so posted listener callbacks run on
     * the UI thread.
     */
    static WeakHandler mHandler = new WeakHandler(Looper.getMainLooper());

    public static void startDownload(final String downloadUrl, final String version, final int updateModel, final String appId, final String channelName, final OnDownloadListener listener) {
        ThreadPoolManager.get().execute(new Runnable() {
            @Override
            public void run() {
                // Gives the pool thread a Looper if it has none; Looper.prepare throws when called
                // twice on one thread, which is why the check comes first.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                download(downloadUrl, version, updateModel, appId, channelName, listener);
            }
        });
    }

    /**
     * @param url          文件的url地址
     * @param listener     文件下载的监听对象最终由调用处自己实现
     */
    public static void download(String url, String version, int updateModel, String appId, String channelName, final OnDownloadListener listener) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            long byteSum = 0;
            int progress = 0;
            URL realURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) realURL.openConnection();
            // 设置请求方式
            conn.setRequestMethod("GET");
            // 是否在连接中写数据
            conn.setDoOutput(false);
            conn.setConnectTimeout(DEFAULT_TIME_OUT);
            conn.setReadTimeout(DEFAULT_TIME_OUT);
            // 写头部
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // Asks for an unencoded body, so the length from getContentLength matches the bytes
            // actually read.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            long byteTotal = conn.getContentLength();
            LogUtils.d("httpUtils download", "bytetotal:" + byteTotal);

            inputStream = conn.getInputStream();
            // The target path uses the manager's app id and channel name, and FileOutputStream
            // overwrites the file from the start.
            File file = FileUtils.getFile(FileUtils.getApkDownLoadDir(YunxiUpdateManager.getContext(), version, updateModel, YunxiUpdateManager.getAppId(), YunxiUpdateManager.getChannelName()));
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            while (true) {
                int temp = inputStream.read(buffer);
                if (temp == -1) {
                    break;
                }
                byteSum += temp;
                outputStream.write(buffer, 0, temp);
                // Percent of bytes received, truncated: 5,120 of 20,480 bytes gives 25. A callback
                // is posted only when this whole number changes, so a download makes at most about
                // a hundred progress posts.
                int pro = (int) (byteSum * 100 / byteTotal);
                if (pro != progress) {
                    progress = pro;
                    final int downloadProgress = progress;
                    mHandler.post(() -> listener.onProgress(downloadProgress));
                }
            }
            // Posted only after the stream reaches end of input without any exception.
            mHandler.post(() -> listener.onSuccess());
        } catch (Exception e) {
            // Any exception, such as a malformed URL or an IO error, is reported, turned into a
            // single onFailed post, and logged.
            ErrorReportManager.INSTANCE.report(e);
            mHandler.post(() -> listener.onFailed());
            Log.e("TEST", "download apk file error:" + e.getMessage());
        } finally {
            // Both streams are closed whether or not the transfer succeeded, and errors while
            // closing are ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignore) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {

                }
            }

        }
    }
}
