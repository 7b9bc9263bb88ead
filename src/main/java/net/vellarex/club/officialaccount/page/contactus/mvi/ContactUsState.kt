/*
 * Models the contact-us page's screen states as a sealed hierarchy: loading, a failure with a
 * message, a fetched form, an uploaded file paired with a position, and fetched answer details.
 * Mix holds one value of each kind, each defaulting to an empty instance, and returns its loading
 * value from initState.
 */
package net.vellarex.club.officialaccount.page.contactus.mvi

import net.kd.appjetpack.listener.IMixState2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContactUsFormBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFormAnswerBean
import net.vellarex.club.commonupload.bean.UploadFileInfo

sealed class ContactUsState {

    object Loading : ContactUsState()

    data class LoadFailed(val msg: String = "") : ContactUsState()

    data class GetContactUsFormSuccess(val contactUsForm: OfficialAccountContactUsFormBean) :
        ContactUsState()

    /**
     * position travels with the upload result to tie it to an index; the Mix default pairs an
     * empty UploadFileInfo with 0.
     */
    data class UploadFileSuccess(val uploadFileInfo: UploadFileInfo, val position: Int) :
        ContactUsState()

    data class GetFormAnswerDetailsSuccess(val answerDetails: MutableList<OfficialAccountFormAnswerBean.UserAnswersRespDTO>) :
        ContactUsState()

    data class Mix(
        val loading: Loading = Loading,
        val loadFailed: LoadFailed = LoadFailed(),
        val getContactUsFormSuccess: GetContactUsFormSuccess = GetContactUsFormSuccess(
            OfficialAccountContactUsFormBean()
        ),
        val uploadFileSuccess: UploadFileSuccess = UploadFileSuccess(
            UploadFileInfo(), 0
        ),
        val getFormAnswerDetailsSuccess: GetFormAnswerDetailsSuccess = GetFormAnswerDetailsSuccess(
            mutableListOf()
        )
    ) : ContactUsState(), IMixState2<ContactUsState> {
        override fun initState() = loading
    }
}
