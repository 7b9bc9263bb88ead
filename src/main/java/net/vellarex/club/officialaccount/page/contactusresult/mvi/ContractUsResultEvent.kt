/*
 * One-shot outcomes of the answer-status update: a Boolean result on success, a message on
 * failure.
 */
package net.vellarex.club.officialaccount.page.contactusresult.mvi

sealed class ContractUsResultEvent {
    data class UpdateAnswerStatusSuccess(val data: Boolean) : ContractUsResultEvent()
    data class UpdateAnswerStatusFailed(val msg: String) : ContractUsResultEvent()
}
