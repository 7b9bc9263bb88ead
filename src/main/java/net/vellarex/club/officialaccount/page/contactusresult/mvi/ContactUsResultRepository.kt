/*
 * Wraps the update-answer-status call so failures come back as a response instead of throwing.
 */
package net.vellarex.club.officialaccount.page.contactusresult.mvi

import net.kd.appjetpack.repository.BaseRepository2
import net.vellarex.club.commonofficialaccount.service.OfficialAccountService
import net.vellarex.club.commonscommon.data.YshResponse

class ContactUsResultRepository : BaseRepository2() {
    /**
     * 更新回答状态
     */
    suspend fun updateAnswerStatus(questionnaireId: String): YshResponse<Boolean> {
        return try {
            OfficialAccountService.getInstance()
                .updateAnswerStatus(questionnaireId)
                .apply {
                    // Success requires code 200 and non-null data, so code 200 with null data is a
                    // failure.
                    this.success = this.code == 200 && this.data != null
                }
        } catch (e: Exception) {
            (YshResponse::class.java.newInstance() as YshResponse<Boolean>).apply {
                msg = e.message ?: ""
                code = -1
            }
        }
    }
}
