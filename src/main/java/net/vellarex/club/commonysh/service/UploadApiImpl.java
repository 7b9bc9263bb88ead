/*
 * Declares the Retrofit upload call: a multipart POST to common/upload with one file part and a
 * map of extra parts, returning the response as a Flowable.
 */
package net.vellarex.club.commonysh.service;

import io.reactivex.Flowable;

import java.util.Map;

import net.vellarex.club.commonuser.response.YshResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface UploadApiImpl {
    //上传
    @POST("common/upload")
    @Multipart
    Flowable<YshResponse<String>> upload(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);
}
