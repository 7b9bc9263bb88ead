/*
 * Uploads one file as a multipart POST: the file goes in as a prebuilt part, each map entry
 * becomes a further named part, and the server's UploadFileInfo comes back inside YshResponse.
 */
package net.vellarex.club.commonupload.service

import net.kd.librarynetwork.NetWorkManager
import net.vellarex.club.commonscommon.data.YshResponse
import net.vellarex.club.commonupload.bean.UploadFileInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/*描述:上传文件接口*/
interface UploadService {
    /**
     * 上传文件接口
     */
    @Multipart
    @POST("api/ecwechat/wechat/upload-activity-file2")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @PartMap requestBodyMap: MutableMap<String, RequestBody>,

        ): YshResponse<UploadFileInfo>

    companion object {
        // Created lazily on first use and then shared by every getInstance call.
        private val service: UploadService by lazy { NetWorkManager.getInstance().getApi(UploadService::class.java) as UploadService }

        fun getInstance(): UploadService = service
    }
}
