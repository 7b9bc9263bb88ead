/*
 * Holds a form's answered questions, each with its metadata and the user's answers, which are read
 * from the JSON key "val" through the Gson annotation.
 */
package net.vellarex.club.commonofficialaccount.bean

import com.google.gson.annotations.SerializedName
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo

/**
 * answers defaults to an empty mutable list, so callers can append to it without a null check.
 */
data class OfficialAccountFormAnswerBean(
        val answers:MutableList<UserAnswersRespDTO> = arrayListOf(),
){
    data class UserAnswersRespDTO(
            val businessType: String? = null,
            val key: String? = null,
            val problemID: Long?=null,
            val required: Long? = null,
            val serialNo: Long? = null,
            val title: String? = null,
            val type: Int? = null,
            // 参考 UserAnswersBean 类
            @SerializedName("val")
            val userAnswers: List<FormRegisterDTOInfo.UserAnswersBean>? = null
    )
}
