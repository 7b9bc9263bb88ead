/*
 * Actions a contact-us result page sends to its view model.
 */
package net.vellarex.club.officialaccount.page.contactusresult.mvi

sealed class ContactUsResultIntent {
    /**
     * 更新回答状态
     */
    data class UpdateAnswerStatus(val questionnaireId: String) : ContactUsResultIntent()
}
