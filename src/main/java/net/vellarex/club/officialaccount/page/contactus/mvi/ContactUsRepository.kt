/*
 * Wraps each contact-us network call in a suspend method that always returns a YshResponse instead
 * of throwing. Each method calls a service singleton and then sets success from the reply itself:
 * code 200 with non-null data. Any Exception is caught and turned into a new YshResponse with code
 * -1 and the exception message, so callers check code or success rather than catching. The methods
 * share no state and can be called in any order.
 */
package net.vellarex.club.officialaccount.page.contactus.mvi

import java.io.File
import java.util.HashMap

import net.kd.appjetpack.repository.BaseRepository2
import net.kd.baselog.LogUtils
import net.kd.basenetwork.bean.Response
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContactUsFormBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFormAnswerBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFormShareBean
import net.vellarex.club.commonofficialaccount.header.OfficialAccountFormRequest
import net.vellarex.club.commonofficialaccount.service.OfficialAccountService
import net.vellarex.club.commonscommon.data.YshResponse
import net.vellarex.club.commonupload.bean.UploadFileInfo
import net.vellarex.club.commonupload.presenter.UploadPresenter
import net.vellarex.club.commonupload.service.UploadService

import okhttp3.MultipartBody
import okhttp3.RequestBody

class ContactUsRepository : BaseRepository2() {

    suspend fun getContactUsForm(wxUserId: String): YshResponse<OfficialAccountContactUsFormBean> {
        return try {
            val response = OfficialAccountService.getInstance().getContactUsForm(wxUserId)
            response.success = response.code == 200 && response.data != null
            return response
        } catch (e: Exception) {
            // The error reply is built by reflection with newInstance, so YshResponse needs an
            // accessible no-argument constructor. Its fields are set through the Response
            // supertype and then cast back unchecked, which generic erasure allows at runtime. msg
            // falls back to an empty string when the exception has no message.
            @Suppress("UNCHECKED_CAST")
            (YshResponse::class.java.newInstance() as Response<*>).apply {
                msg = e.message ?: ""
                code = -1
            } as YshResponse<OfficialAccountContactUsFormBean>
        }
    }

    suspend fun uploadFile(file: File): YshResponse<UploadFileInfo> {
        return try {
            LogUtils.d(this, "uploadFile")
            // The body uses the multipart form media type and carries the file content. A failure
            // to read the file raises an exception inside the try, and the catch below turns it
            // into a code -1 reply.
            val requestBodyFile = RequestBody.create(MultipartBody.FORM, file)
            //multipart/form-data; 对应键 file 值为上传的目标文件
            val part = MultipartBody.Part.createFormData(
                "file", UploadPresenter.getFileNameString(file.name), requestBodyFile
            )

            // Sends the raw file name as a separate plain-text part keyed fileName, next to the
            // name passed through UploadPresenter.getFileNameString in the file part.
            val fileNameParam = HashMap<String, RequestBody>()
            fileNameParam["fileName"] = RequestBody.create(null, file.name)

            val response: YshResponse<UploadFileInfo> =
                UploadService.getInstance().uploadFile(part, fileNameParam)
            response.success = response.code == 200 && response.data != null
            // The server's message is replaced with a fixed success or failure text chosen by the
            // same flag, while the exception path keeps the exception message.
            response.msg = if (response.success) "上传成功" else "上传失败"
            return response
        } catch (e: Exception) {
            @Suppress("UNCHECKED_CAST")
            (YshResponse::class.java.newInstance() as Response<*>).apply {
                msg = e.message ?: ""
                code = -1
            } as YshResponse<UploadFileInfo>
        }
    }

    suspend fun saveForm(request: OfficialAccountFormRequest): YshResponse<Boolean> {
        return try {
            val response = OfficialAccountService.getInstance().saveForm(request)
            // For this Boolean reply, data false is still non-null, so a 200 carrying false sets
            // success true; only null data fails.
            response.success = response.code == 200 && response.data != null
            return response
        } catch (e: Exception) {
            @Suppress("UNCHECKED_CAST")
            (YshResponse::class.java.newInstance() as Response<*>).apply {
                msg = e.message ?: ""
                code = -1
            } as YshResponse<Boolean>
        }
    }

    suspend fun shareQuestion(questionnaireId: String): YshResponse<OfficialAccountFormShareBean> {
        return try {
            val response = OfficialAccountService.getInstance().shareQuestion(questionnaireId)
            response.success = response.code == 200 && response.data != null
            return response
        } catch (e: Exception) {
            @Suppress("UNCHECKED_CAST")
            (YshResponse::class.java.newInstance() as Response<*>).apply {
                msg = e.message ?: ""
                code = -1
            } as YshResponse<OfficialAccountFormShareBean>
        }
    }

    suspend fun getFormAnswerDetails(questionnaireId: String): YshResponse<OfficialAccountFormAnswerBean> {
        return try {
            val response =
                OfficialAccountService.getInstance().getFormAnswerDetails(questionnaireId)
            // Example: code 404 with data present gives success false, and so does code 200 with
            // null data.
            response.success = response.code == 200 && response.data != null
            return response
        } catch (e: Exception) {
            @Suppress("UNCHECKED_CAST")
            (YshResponse::class.java.newInstance() as Response<*>).apply {
                msg = e.message ?: ""
                code = -1
            } as YshResponse<OfficialAccountFormAnswerBean>
        }
    }

}
