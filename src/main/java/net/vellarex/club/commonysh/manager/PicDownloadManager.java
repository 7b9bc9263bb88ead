/*
 * Saves a batch of images from URLs to public storage. Each URL becomes a task on a three-thread
 * pool; each task loads the full-size bitmap with Glide, writes it as a JPEG under Pictures/YshPic
 * and asks the media scanner to index it. Every task reports through the shared callback, and the
 * static mTotal counts successful saves so onSuccess receives a running total.
 */
package net.vellarex.club.commonysh.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.kd.baselog.LogUtils;

/**
 * 批量下载
 */
public class PicDownloadManager {

    public static void downloadImages(List<String> imageUrls, Context context, DownloadCallback callback) {
        // Resets the count for the new batch. shutdown lets queued tasks run but accepts no new
        // ones, and the method returns without waiting for any download.
        mTotal = 0;
        ExecutorService executorService = Executors.newFixedThreadPool(3); // 使用3个线程进行下载
        for (String imageUrl : imageUrls) {
            executorService.execute(new DownloadTask(imageUrl, callback, context));
        }
        executorService.shutdown();
    }

    private static class DownloadTask implements Runnable {
        private final String url;
        private final DownloadCallback callback;
        private final Context context;

        public DownloadTask(String url, DownloadCallback callback, Context context) {
            this.url = url;
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Skipping the memory cache and requesting SIZE_ORIGINAL loads the image at its source
            // pixel size rather than a cached or scaled copy.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .override(Target.SIZE_ORIGINAL);

            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            callback.onFailure();
                            // Returning false lets Glide go on with its normal handling after the
                            // listener runs.
                            return false;
                        }

                        @Override
                        public synchronized boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            saveImageToFile(resource);
                            return false;
                        }
                    })
                    .submit();
        }

        private void saveImageToFile(Bitmap bitmap) {
            File imageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "YshPic");
            if (!imageDir.exists()) {
                // If the folder cannot be created, the task reports failure and writes nothing.
                if (!imageDir.mkdirs()) {
                    LogUtils.d("PicDownloadManager","error-->");
                    callback.onFailure();
                    return;
                }
            }

            File imageFile = new File(imageDir, System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream fos = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // 通知系统媒体扫描器更新相册
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile.getPath())));
                // The count runs across all tasks of the batch, not per task.
                mTotal++;
                callback.onSuccess(mTotal);

            } catch (IOException e) {
               // A write error is logged and reported as a failure, and the count is not
               // increased.
               LogUtils.e("saveImageToFile",e.getMessage());
               callback.onFailure();
            }
        }
    }

    public interface DownloadCallback {
        void onSuccess(int total);
        void onFailure();
    }

    /**
     * Shared by every task and reset by each downloadImages call, so overlapping batches share one
     * count.
     */
    private static volatile int mTotal = 0;

}
