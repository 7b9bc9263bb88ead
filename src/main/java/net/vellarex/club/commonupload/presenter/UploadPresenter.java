/*
 * Builds multipart requests for images and files and sends them through the UploadApiService taken
 * from NetWorkManager. Single uploads go through the presenter's get(tag).api(...).start(...)
 * chain, keyed by tags from UploadApis. The two multi-image methods instead build their own RxJava
 * stream that turns each path into a file, uploads it and drives a loading indicator until
 * completion or the first error. Every upload except uploadLargeImage renames the file part with
 * getFileNameString, and uploadLargeImage is the only one that reports byte progress through
 * OnUploadImageProgressListener.
 */
package net.vellarex.club.commonupload.presenter;

import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.manager.ActivityManager;
import net.kd.businessyunxiupdate.util.MD5Util;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonupload.data.UploadApis;
import net.vellarex.club.commonupload.listener.OnUploadImageProgressListener;
import net.vellarex.club.commonupload.utils.UploadApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import top.zibin.luban.Luban;

/**
 * Relies on CommonPresenter for the tagged request chain, the $(...) proxy lookup used for the
 * loading indicator, and subscribe(...).
 */
public class UploadPresenter extends CommonPresenter<CommonBindInfo> {
    /**
     * 单单张文件上传
     *
     * @param file
     */
    public void upload(File file, String folder, OnNetWorkCallback... callbacks) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part imgBodyPart = MultipartBody.Part.createFormData("file", getFileNameString(file.getName()), requestBody);
        Map<String, RequestBody> map = new HashMap<>();
        // A null media type sends the folder value as a bare part with no content type; the
        // caller's string is passed through unchanged.
        map.put("folder", RequestBody.create(null, folder));
        get(UploadApis.Type_Single_File_Upload)
                .api(UploadApi.get().upload(imgBodyPart, map))
                .start(getCallback(callbacks));
    }


    /**
     * 大图片上传
     *
     * @param imageFile
     * @param callbacks
     */

    public void uploadLargeImage(final File imageFile, OnUploadImageProgressListener onUploadImageProgressListener, String tag, OnNetWorkCallback... callbacks) {
        // Streams the file itself instead of using RequestBody.create, so progress can be reported
        // as bytes are handed to the sink.
        RequestBody requestBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                // Always labels the content image/jpeg, whatever the file's actual format.
                return MediaType.parse("image/jpeg");
            }

            @Override
            public long contentLength() throws IOException {
                // The exact length lets the multipart body compute its total size; a missing file
                // reports 0, and Okio.source below then throws FileNotFoundException.
                return imageFile.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // try-with-resources closes the file source even when writing fails partway.
                try (Source source = Okio.source(imageFile)) {
                    contentLength();
                    long totalRead = 0;
                    // Reads at most 8192 bytes at a time straight into the sink's buffer; read
                    // returns -1 at end of file, so an empty file reports no progress at all.
                    for (long readCount; (readCount = source.read(sink.buffer(), 2048 * 4)) != -1; ) {
                        totalRead += readCount;
                        // Percent sent so far: for a 20000-byte file whose reads each fill 8192
                        // bytes, the three calls report 40.96, 81.92 and 100.0.
                        float progress = (float) totalRead / (float) contentLength() * 100;
                        LogUtils.d("writeTo", "  " + progress);
                        // The listener is optional; the tag is echoed with each value so a shared
                        // listener can match it to its upload, and the call runs on the thread
                        // writing the body, not necessarily the main thread.
                        if (onUploadImageProgressListener != null) {
                            onUploadImageProgressListener.onProgress(progress, tag);
                        }
                        // Because the read goes straight into sink.buffer(), flushing pushes each
                        // chunk out; without it the data would pile up in memory and progress
                        // would run ahead of what was sent.
                        sink.flush();
                    }
                }
            }
        };
        // Unlike the other uploads, the original file name is sent as-is.
        MultipartBody.Part imgBodyPart = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);
        get(UploadApis.Type_Single_File_Upload_3)
                .takeData(tag)
                .api(UploadApi.get().uploadImage(imgBodyPart))
                .start(getCallback(callbacks));
    }

    /**
     * 多张图片上传 并且压缩
     *
     * @param images
     * @param callback
     */
    public void uploadMultiImgage(List<String> images, final String type, final OnNetWorkCallback callback) {
        // show(false) opens the loading indicator before any work; only the error or completion
        // handler below closes it.
        $(LoadingProxy.class).show(false);
        // Each path is compressed and uploaded; flatMap runs uploads concurrently, so results can
        // arrive in any order. The presenter keeps the subscription, so it ends with the screen.
        subscribe(Flowable.fromIterable(images).map(new Function<String, File>() {
            @Override
            public File apply(String path) throws Exception {
                // Runs on the io scheduler chosen by subscribeOn; ignoreBy(200) makes Luban skip
                // files under about 200 KB, and get(path) returns the resulting file
                // synchronously, so a compression failure throws and ends the whole batch.
                return Luban.with(ActivityManager.getContext()).load(path).ignoreBy(200).get(path);
            }
        }).flatMap(new Function<File, Flowable<YshResponse<String>>>() {
            @Override
            public Flowable<YshResponse<String>> apply(File file) throws Exception {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part imgBodyPart = MultipartBody.Part.createFormData("file", getFileNameString(file.getName()), requestBody);
                Map<String, RequestBody> map = new HashMap<>(1);
                map.put("folder", RequestBody.create(null, type));
                return UploadApi.get().upload(imgBodyPart, map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YshResponse<String>>() {
                    @Override
                    public void accept(YshResponse imgUpLoadDto) throws Exception {
                        // Runs on the main thread once per uploaded image, always under the
                        // Type_Single_File_Upload tag; no batch-level success call follows, only
                        // the completion handler closing the loader.
                        callback.onSuccess(UploadApis.Type_Single_File_Upload, imgUpLoadDto.getData(), imgUpLoadDto);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The first error from compression or any upload ends the stream and drops
                        // the remaining items; it is reported once with code -1 and no message or
                        // response, and the loader is closed here because completion will not run.
                        callback.onFailed(UploadApis.Type_Single_File_Upload, -1, null, null);
                        $(LoadingProxy.class).close();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after every item succeeds, and at once for an empty list.
                        $(LoadingProxy.class).close();
                    }
                }));
    }

    /**
     * 多张图片上传 不进行压缩
     *
     * @param images
     * @param callback
     */
    public void uploadMultiImgageNoCompress(List<String> images, final String type, final OnNetWorkCallback callback) {
        $(LoadingProxy.class).show(false);
        // Same pipeline as uploadMultiImgage, but each path becomes a File directly, so originals
        // go at full size and a missing path fails only when its body is written.
        subscribe(Flowable.fromIterable(images).map(new Function<String, File>() {
            @Override
            public File apply(String path) throws Exception {
                return new File(path);
            }
        }).flatMap(new Function<File, Flowable<YshResponse<String>>>() {
            @Override
            public Flowable<YshResponse<String>> apply(File file) throws Exception {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part imgBodyPart = MultipartBody.Part.createFormData("file", getFileNameString(file.getName()), requestBody);
                Map<String, RequestBody> map = new HashMap<>(1);
                map.put("folder", RequestBody.create(null, type));
                return UploadApi.get().upload(imgBodyPart, map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YshResponse<String>>() {
                    @Override
                    public void accept(YshResponse imgUpLoadDto) throws Exception {
                        callback.onSuccess(UploadApis.Type_Single_File_Upload, imgUpLoadDto.getData(), imgUpLoadDto);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailed(UploadApis.Type_Single_File_Upload, -1, null, null);
                        $(LoadingProxy.class).close();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        $(LoadingProxy.class).close();
                    }
                }));
    }

    /**
     * Returns param URL-encoded as UTF-8, e.g. "a b&c" becomes "a+b%26c"; if encoding throws, the
     * input is logged and returned unchanged, while a null param makes URLEncoder throw
     * NullPointerException, which is not caught.
     */
    public static String getEncodeString(String param) {
        try {
            param = URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(UploadPresenter.class, e);
        }
        return param;
    }

    /**
     * Builds a name from the MD5 of the given name, the current time in milliseconds and the
     * original extension with its dot: "photo.jpg" at time T gives <md5 of "photo.jpg">T.jpg.
     */
    public static String getFileNameString(String path) {
        String md5Encode = MD5Util.getMD5String(path);
        // lastIndexOf keeps only the final extension, so "a.tar.gz" keeps ".gz"; no dot leaves the
        // suffix empty, and a trailing dot yields a name ending in ".".
        int dotIndex = path.lastIndexOf(".");
        String subff = dotIndex >= 0 ? path.substring(dotIndex) : "";
        String filename = "";
        if (TextUtils.isEmpty(subff)) {
            filename = md5Encode + System.currentTimeMillis();
        } else {
            LogUtils.d("FileNameString", path + "---------" + md5Encode);
            filename = md5Encode + System.currentTimeMillis() + subff;
        }
        return filename;
    }

    @Override
    public void onFailedAfter(String tag, int code, String msg, Response<?> response) {
        // Keeps the base class's failure handling and adds a debug log of the message.
        super.onFailedAfter(tag, code, msg, response);
        LogUtils.d(UploadPresenter.this, "onFailedAfter " + msg);
    }

    /**
     * 单文件上传
     *
     * @param file
     */
    public void uploadFile(File file, OnNetWorkCallback... callbacks) {
        LogUtils.d(UploadPresenter.this, "---------" + file);
        // Uses multipart/form-data as the part's type instead of an image type.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part imgBodyPart = MultipartBody.Part.createFormData("file", getFileNameString(file.getName()), requestBody);
        Map<String, RequestBody> map = new HashMap<>();
        // The file part carries the hashed name, so the original name travels separately as the
        // fileName part.
        map.put("fileName", RequestBody.create(null, file.getName()));
        get(UploadApis.Type_Single_File_Upload_2)
                .api(UploadApi.get().uploadFile(imgBodyPart, map))
                .start(getCallback(callbacks));
    }

    /**
     * 获取专家附件列表
     */
    public void getGetExpertAttachmentList(String userId, OnNetWorkCallback... callbacks) {
        get(UploadApis.Get_Expert_Attachment_List)
                .api(UploadApi.get().getGetExpertAttachmentList(userId))
                .start(getCallback(callbacks));
    }
}
