/*
 * Saves images into a pictures directory on external storage, either from an in-memory Bitmap or
 * by downloading a URL. The Bitmap path runs on the caller's thread, writes a timestamp-named
 * JPEG, asks the media scanner to index it and returns the file path, or "" on failure. The URL
 * path opens the connection on a new background thread and hands the stream to savePictureStream.
 * That method copies GIF bytes unchanged, re-encodes everything else as JPEG, and posts its toasts
 * back through the Activity's UI thread. The shorter overloads fill in Photo_Save_Path as the
 * target directory.
 */
package net.kd.functionwidget.imgviewer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.R;

public class SaveImageUtils {
    /**
     * Default target directory: a "KdNet" folder under the public Pictures directory of external
     * storage, computed once when the class loads.
     */
    private static String Photo_Save_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
            Environment.DIRECTORY_PICTURES + File.separator +
            "KdNet";//照片保存路径

    public static String saveBitmapOutSide(Context context, Bitmap bitmap, boolean isToSdCardAppDir) {
        return saveBitmapOutSide(context, bitmap, isToSdCardAppDir, Photo_Save_Path);
    }

    /**
     * When isToSdCardAppDir is true the image goes to savePath; when false, savePath is ignored
     * and the app's own external-files Pictures directory is used instead.
     */
    public static String saveBitmapOutSide(Context context, Bitmap bitmap, boolean isToSdCardAppDir, String savePath) {
        String path = "";
        //生成的图片文件名
        String photoName = System.currentTimeMillis() + ".jpg";

        //保存图片到指定的路径
        String photoSavePath = isToSdCardAppDir ? savePath : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        // The file name is the current time in milliseconds plus ".jpg", so a clock value of 12345
        // gives "<dir>/12345.jpg".
        String imgPath = photoSavePath + File.separator + photoName;
        File dirsFile = new File(photoSavePath);
        if (!dirsFile.exists()) {
            // mkdirs also creates missing parent directories; its result is not checked, so a
            // failure only shows up when the output stream cannot be opened.
            dirsFile.mkdirs();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imgPath);
            // Quality 100 is the highest JPEG setting; the stream is flushed and closed in the
            // finally block, not here.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            File file = new File(imgPath);//将要保存图片的路径
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The scan broadcast makes the new file visible to gallery apps that read the media
            // database.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            ToastUtils.showToast(R.string.function_imgviewer_save_success);
            path = file.getPath();
        } catch (Exception | Error e) {
            // Catching Error as well means an OutOfMemoryError during compression is logged and
            // turned into an empty path rather than thrown to the caller.
            LogUtils.e("function-widget", e);
            path = "";
        } finally {
            // Runs on success and on failure, so the stream is closed even when compress threw.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    LogUtils.e("function-widget", e);
                }
            }

        }

        return path;
    }

    public static void savePicture(Activity activity, String url) {
        savePicture(activity, url, Photo_Save_Path);
    }

    /**
     * Returns at once; the download and save run on a new thread, and the outcome is reported only
     * by toast.
     */
    public static void savePicture(final Activity activity, final String url, final String savePath) {
        LogUtils.d("function-widget", "url->" + url);
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // 下载文件
                    // 取得相关对象
                    URLConnection connection = new URL(url).openConnection();
                    // The cast only succeeds for http or https URLs; other schemes throw
                    // ClassCastException, which the catch below reports as a save failure. The
                    // length is -1 when the server sends none.
                    int fileLength = ((HttpURLConnection) connection).getContentLength();

                    connection.connect(); // 连接引用
                    InputStream inputStream = connection.getInputStream();

                    if (inputStream != null) {
                        savePictureStream(activity, inputStream, url, fileLength, savePath);
                    }

                } catch (Exception e) {
                    // The toast is posted to the main thread because this code runs on the worker
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(R.string.function_imgviewer_save_fail);
                        }
                    });
                    LogUtils.e("function-widget", e);
                }
            }
        }).start();

    }


    private static void savePictureStream(final Activity activity, InputStream inputStream, String url, int fileLength, String savePath) {
        File dirsFile = new File(savePath);
        if (!dirsFile.exists()) {
            // mkdir creates only the last path segment, so the parent of savePath must already
            // exist.
            dirsFile.mkdir();
        }

        String[] split = url.split("/");
        // The extension comes from the last "/" segment of the URL: ".../a.gif" keeps ".gif",
        // while ".../a.png" or ".../a.gif?x=1" become ".jpg".
        String endWitfh = split[split.length - 1].endsWith(".gif") ? ".gif" : ".jpg";

        String fileName = System.currentTimeMillis() + endWitfh;
        File file = new File(dirsFile, fileName);
        // 字节流
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // GIFs are copied byte for byte because decoding through BitmapFactory would keep only
            // a single frame.
            if (fileName.endsWith(".gif")) {
                int cur = 0; // 本次读取的字节数
                byte[] buffer = new byte[1444];
                int flag = 0;
                while ((cur = inputStream.read(buffer)) != -1) {
                    flag += cur;
                    // Prints the running byte total to standard output after each chunk.
                    System.out.println(flag); // 已读取的总字节数
                    fileOutputStream.write(buffer, 0, cur);
                }
            } else {
                // fileLength sets the buffer size when positive. A -1 or 0 length from the
                // connection falls back to the default BufferedInputStream buffer size.
                BufferedInputStream is = fileLength > 0
                        ? new BufferedInputStream(inputStream, fileLength) : new BufferedInputStream(inputStream);
                // decodeStream returns null for data it cannot decode. The resulting
                // NullPointerException is not an IOException, so it reaches the catch in
                // savePicture, which shows the same failure toast.
                Bitmap bitmap = BitmapFactory.decodeStream(is); // 可以直接把byte转换为位图
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                is.close();
            }
            inputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();

            // Posted only after both streams are closed, so the scanner sees the complete file.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    ToastUtils.showToast("保存成功");
                }
            });

        } catch (IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(R.string.function_imgviewer_save_fail);
                }
            });
            LogUtils.e("function-widget", e);
        }
    }
}
