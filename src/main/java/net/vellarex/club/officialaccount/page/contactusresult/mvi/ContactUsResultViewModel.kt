/*
 * Turns an UpdateAnswerStatus intent into a launched coroutine that calls the repository and
 * reports the outcome as a one-shot event. The Mix state is created empty and is never changed
 * here.
 */
package net.vellarex.club.officialaccount.page.contactusresult.mvi

import net.kd.appjetpack.viewmodel.BaseViewModel2

class ContactUsResultViewModel(private val repository: ContactUsResultRepository) :
    BaseViewModel2<ContactUsResultIntent, ContactUsResultState, Any, ContactUsResultState.Mix>() {
    override fun initMixState(): ContactUsResultState.Mix {
        return ContactUsResultState.Mix()
    }

    override fun handleIntentInLaunch(intent: ContactUsResultIntent) {
        when (intent) {
            is ContactUsResultIntent.UpdateAnswerStatus -> {
                inLaunch {
                    updateAnswerStatus(intent)
                }
            }
        }
    }

    private suspend fun updateAnswerStatus(intent: ContactUsResultIntent.UpdateAnswerStatus) {
        val questionnaireId = intent.questionnaireId
        // Success or failure is decided only by response.success. On failure, the event carries
        // response.msg for the screen to act on.
        val response = repository.updateAnswerStatus(questionnaireId)
        if (response.success) {
            _eventFlow.emit(ContractUsResultEvent.UpdateAnswerStatusSuccess(response.data!!))
        } else {
            _eventFlow.emit(ContractUsResultEvent.UpdateAnswerStatusFailed(response.msg))
        }
    }
}
