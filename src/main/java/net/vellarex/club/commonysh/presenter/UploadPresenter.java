/*
 * Uploads images to common/upload as multipart requests, each with a "file" part and a "folder"
 * text part. upload sends one file through the presenter's request pipeline, tagged
 * "type_single_file_upload" and reporting to the given callbacks. uploadMultiImgage compresses and
 * uploads a list of paths with RxJava and shows the loading view for the whole batch. Both build
 * the same request shape and pass the file name through getEncodeString.
 */
package net.vellarex.club.commonysh.presenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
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
import net.vellarex.club.commonuser.response.YshResponse;
import net.vellarex.club.commonysh.utils.UploadApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class UploadPresenter extends CommonPresenter<CommonBindInfo> {

    public void upload(File file, String folder, OnNetWorkCallback... callbacks) {
        LogUtils.d(this, "---------" + file);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // 文件名经过 URL 编码后作为 "file" 表单项提交
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",getEncodeString(file.getName()), requestFile);
        Map<String, RequestBody> parameterMap = new HashMap<>();
        // A null media type sends the folder name as a bare text part.
        RequestBody folderBody = RequestBody.create(null,folder);
        parameterMap.put("folder", folderBody);

        get("type_single_file_upload").api(UploadApi.get().upload(body,parameterMap)).start(getCallback(callbacks));
    }

    /**
     * URL-encodes with UTF-8, e.g. a space becomes "+"; if encoding throws, the value is returned
     * unchanged.
     */
    public static String getEncodeString(String value) {
        try {
            value = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return value;
    }

    /**
     * Each path is compressed and then uploaded on the io scheduler, and callback.onSuccess fires
     * once per image on the main thread. flatMap can finish uploads out of order, so the results
     * need not match the order of picturePaths. The first error, which also stops the remaining
     * uploads, is passed to callback.onFailed and closes the loading view; the view is closed too
     * after all uploads complete.
     */
    public void uploadMultiImgage(List<String> picturePaths, String type, OnNetWorkCallback callback) {
        // Shown before subscribing; the error handler or the completion action closes it.
        $(LoadingProxy.class).show(false);
        // The presenter keeps the subscription, so it ends with the screen.
        subscribe(Flowable.fromIterable(picturePaths)
                .map(new Function<String, File>() {
                    // ignoreBy(200) leaves images under 200 KB uncompressed, and get(path)
                    // compresses synchronously, which is why this step runs on the io scheduler
                    // set below.
                    @Override
                    public File apply(String path) throws Exception {
                        // 上传前压缩图片
                        return Luban.with(ActivityManager.getContext()).load(path).ignoreBy(200).get(path);
                    }
                })
                .flatMap(new Function<File, Flowable<YshResponse<String>>>() {
                    // Builds the same multipart request as upload, with type as the folder value.
                    @Override
                    public Flowable<YshResponse<String>> apply(File file) throws Exception {
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file",getEncodeString(file.getName()), requestFile);
                        Map<String, RequestBody> parameterMap = new HashMap<>();
                        RequestBody folderBody = RequestBody.create(null,type);
                        parameterMap.put("folder", folderBody);
                        return UploadApi.get().upload(body, parameterMap);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YshResponse<String>>() {
                    // Runs once per finished upload and passes the response's data as the result.
                    @Override
                    public void accept(YshResponse responese) throws Exception {
                        callback.onSuccess("type_single_file_upload", responese.getData(), responese);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is not forwarded, so callers get -1 and null message and
                        // response.
                        callback.onFailed("type_single_file_upload", -1, null, null);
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
     * Logs the error message after the base class has handled the failure.
     */
    @Override
    public void onFailedAfter(String TAG, int stateCode, String errMessage, Response<?> response) {
        super.onFailedAfter(TAG, stateCode, errMessage, response);
        LogUtils.d(this, "onFailedAfter " + errMessage);
    }
}
