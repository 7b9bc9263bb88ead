/*
 * Holds a contact-us form response: a chamber's ID and name, a code and message, an optional form
 * description and an optional questionnaire record. Every property is nullable and defaults to
 * null, so any key absent from the source leaves its field null.
 */
package net.vellarex.club.commonofficialaccount.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo

/**
 * @Description 公众般联系我们的表单
 */
data class OfficialAccountContactUsFormBean(

    val chamberID: String? = null,
    val chamberName: String? = null,
    val code: Int? = null,
    val formRespDTO: FormRespDTO? = null,
    val msg: String? = null,
    val yshQuestionnaireDTO: YshQuestionnaireDTO? = null
) {
    /**
     * Form description whose fields arrive as a list of FormRegisterDTOInfo entries; unlike the
     * questionnaire, it is not Serializable.
     */
    data class FormRespDTO(
        val businessID: String? = null,
        val businessType: String? = null,
        val ckey: String? = null,
        val commonModelDTOS: List<FormRegisterDTOInfo>? = null,
        val firstTime: Boolean? = null,
        val formID: String? = null,
        val name: String? = null,
        val state: Long? = null
    )

    /**
     * The only nested type marked Serializable; Gson reads the JSON key wxUserId into wxUserID.
     */
    data class YshQuestionnaireDTO(
        val ckey: String? = null,
        val createdTs: Long? = null,
        val deletedStatus: Long? = null,
        val endTs: Long? = null,
        val freezing: String? = null,
        val id: String? = null,
        val openType: Long? = null,
        val questionnaireCode: String? = null,
        val questionnaireTitle: String? = null,
        val questionnaireType: Long? = null,
        val questionnaireURL: String? = null,
        val remark: String? = null,
        val state: Int? = null,
        @SerializedName("wxUserId")
        val wxUserID: String? = null
    ): Serializable
}
