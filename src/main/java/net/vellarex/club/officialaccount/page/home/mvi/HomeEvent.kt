/*
 * Results of the contact-us form request, either the form or a failure message; each carries
 * isFirst, matching the flag on HomeIntent.GetContactUsForm.
 */
package net.vellarex.club.officialaccount.page.home.mvi

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContactUsFormBean

sealed class HomeEvent {

    data class GetContactUsForm(val contactUsForm: OfficialAccountContactUsFormBean, val isFirst: Boolean) : HomeEvent()

    data class GetContactUsFormFailed(val msg: String, val isFirst: Boolean) : HomeEvent()
}
