/*
 * Declares the Retrofit endpoints for uploads and the expert attachment list, each returning a
 * Flowable of YshResponse with its own payload type.
 */
package net.vellarex.club.commonupload.service;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import net.vellarex.club.commonscommon.bean.UploadImageFileInfo;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonupload.bean.UploadFileInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface UploadApiService {
    @Multipart
    @POST("api/ecwechat/common/upload")
    Flowable<YshResponse<String>> upload(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    /**
     * Same multipart shape as upload, but the response wraps an UploadFileInfo; UploadPresenter
     * fills the map with a fileName part.
     */
    @Multipart
    @POST("api/ecwechat/wechat/upload-activity-file2")
    Flowable<YshResponse<UploadFileInfo>> uploadFile(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    /**
     * 上传大图片
     */
    @Multipart
    @POST("api/ecwechat//upload-file")
    Flowable<YshResponse<UploadImageFileInfo>> uploadImage(@Part MultipartBody.Part file);

    /**
     * 获取专家附件列表
     */
    @GET("api/ecwechat/ysh-experts/get-attachment")
    Flowable<YshResponse<List<UploadFileInfo>>> getGetExpertAttachmentList(@Query("userId") String expertId);
}
