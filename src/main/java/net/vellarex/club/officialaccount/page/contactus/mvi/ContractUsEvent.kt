/*
 * Outcomes for saving the form and sharing a question, each as a success and failure pair;
 * failures carry a message, and only SaveFormFailed defaults it to empty.
 */
package net.vellarex.club.officialaccount.page.contactus.mvi

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFormShareBean

sealed class ContractUsEvent {
    data class SaveFormSuccess(val data: Boolean) : ContractUsEvent()

    data class SaveFormFailed(val msg: String = "") : ContractUsEvent()

    data class ShareQuestionSuccess(val shareInfo: OfficialAccountFormShareBean) : ContractUsEvent()

    data class ShareQuestionFailed(val msg : String) : ContractUsEvent()
}
