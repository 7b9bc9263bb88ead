/*
 * Turns contact-us screen intents into repository calls and publishes each result, either as a new
 * screen state or as a one-off event. handleIntentInLaunch starts a coroutine for each intent.
 * Form loading, answer details and file uploads replace the state with a copy of a template
 * sub-state from the mix state. Share and save emit ContractUsEvent values instead. Before a
 * loaded form is published, setFormInfo walks its rows in place, sets a custom_type code from each
 * row's componentKey, and restores earlier user answers into the row's selection, label, value or
 * upload list.
 */
package net.vellarex.club.officialaccount.page.contactus.mvi

import java.io.File

import net.kd.appjetpack.viewmodel.BaseViewModel2
import net.kd.baselog.LogUtils
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo

/**
 * All network and upload work goes through the injected repository. The flows, the mix state and
 * inLaunch used below come from BaseViewModel2, since none of them is declared in this class.
 */
class ContactUsViewModel(private val repository: ContactUsRepository) :
    BaseViewModel2<ContactUsIntent, ContactUsState, Any, ContactUsState.Mix>() {

    /**
     * The mix state holds the template sub-states that each handler copies when it publishes a
     * result, and each view model gets a fresh Mix.
     */
    override fun initMixState(): ContactUsState.Mix = ContactUsState.Mix()

    /**
     * Each intent runs in its own inLaunch block, so this method does not queue requests one after
     * another. When two state-producing requests overlap, whichever finishes last sets the state.
     */
    override fun handleIntentInLaunch(intent: ContactUsIntent) {
        when (intent) {
            is ContactUsIntent.GetContactUsForm -> inLaunch { getContactUsForm(intent) }
            is ContactUsIntent.UploadFile -> inLaunch { uploadFile(intent) }
            is ContactUsIntent.SaveForm -> inLaunch { saveForm(intent) }
            is ContactUsIntent.ShareQuestion -> inLaunch { shareQuestion(intent) }
            is ContactUsIntent.GetFormAnswerDetails -> inLaunch { getFormAnswerDetails(intent) }
            is ContactUsIntent.UploadImageList -> inLaunch { uploadImageList(intent) }
        }
    }

    /**
     * Loads the saved answers of one questionnaire. On success the answers list goes into a copy
     * of the details sub-state, and on failure the server message goes into loadFailed. A success
     * with null data throws at the !!. These answers are not passed through setFormInfo.
     */
    private suspend fun getFormAnswerDetails(intent: ContactUsIntent.GetFormAnswerDetails) {
        repository.getFormAnswerDetails(intent.questionnaireId).let {
            _stateFlow.value = if (it.success) {
                _mixState.getFormAnswerDetailsSuccess.copy(it.data!!.answers)
            } else {
                _mixState.loadFailed.copy(it.msg)
            }
        }
    }

    /**
     * Share and save report through the event flow rather than the state, so their result arrives
     * as a one-off event and does not replace what the screen currently shows.
     */
    private suspend fun shareQuestion(intent: ContactUsIntent.ShareQuestion) {
        repository.shareQuestion(intent.questionnaireId).let {
            _eventFlow.emit(
                if (it.success) {
                    ContractUsEvent.ShareQuestionSuccess(it.data!!)
                } else {
                    ContractUsEvent.ShareQuestionFailed(it.msg)
                }
            )
        }
    }

    /**
     * Sends the caller's request unchanged. Success carries the response data in SaveFormSuccess,
     * and failure carries the message in SaveFormFailed.
     */
    private suspend fun saveForm(intent: ContactUsIntent.SaveForm) {
        repository.saveForm(intent.request).let {
            _eventFlow.emit(
                if (it.success) {
                    ContractUsEvent.SaveFormSuccess(it.data!!)
                } else {
                    ContractUsEvent.SaveFormFailed(it.msg)
                }
            )
        }
    }

    /**
     * Single-file upload publishes only the returned data in the success copy, with no position,
     * unlike uploadImageList.
     */
    private suspend fun uploadFile(intent: ContactUsIntent.UploadFile) {
        repository.uploadFile(intent.file).let {
            _stateFlow.value = if (it.success) {
                _mixState.uploadFileSuccess.copy(it.data!!)
            } else {
                _mixState.loadFailed.copy(it.msg)
            }
        }
    }

    /**
     * Uploads the paths one after another, because each suspend call finishes before the next
     * starts, and publishes one state per file. Every success is tagged with the same
     * intent.position. A failure publishes loadFailed but does not stop the loop. With three paths
     * where the second fails, the states go success, failed, success, and the last one stays.
     */
    private suspend fun uploadImageList(intent: ContactUsIntent.UploadImageList) {
        LogUtils.d(this, "uploadImageList")
        intent.imageList.forEach { s ->
            repository.uploadFile(File(s)).let {
                _stateFlow.value = if (it.success) {
                    _mixState.uploadFileSuccess.copy(it.data!!, intent.position)
                } else {
                    _mixState.loadFailed.copy(it.msg)
                }
            }
        }
    }

    /**
     * The rows are mutated in place by setFormInfo before the copy, so the published state carries
     * the already mapped rows. When formRespDTO or its commonModelDTOS is null, setFormInfo
     * returns at once and the data is published unchanged.
     */
    private suspend fun getContactUsForm(intent: ContactUsIntent.GetContactUsForm) {
        repository.getContactUsForm(intent.wxUserId).let {
            _stateFlow.value = if (it.success) {
                setFormInfo(it.data!!.formRespDTO?.commonModelDTOS)
                _mixState.getContactUsFormSuccess.copy(it.data!!)
            } else {
                _mixState.loadFailed.copy(it.msg)
            }
        }
    }

    /**
     * Sets custom_type on each form row from its componentKey and copies the user's earlier
     * answers into that row's own fields. It changes the list items in place and returns nothing.
     * A null list returns at once, and an empty list runs no iterations. Rows whose componentKey
     * matches no branch keep their custom_type but still get isEdit set at the end.
     */
    private fun setFormInfo(signKeyVOS: List<FormRegisterDTOInfo>?) {
        if (signKeyVOS == null) return
        for (position in 0 until signKeyVOS!!.size) {
            LogUtils.d(this, "position->$position,  componentKey->${signKeyVOS[position].componentKey}, title->${signKeyVOS[position].title}")
            // Pull-down rows take label and value from the first answer. Every option whose label
            // equals that answer's label is marked selected. When answers exist, selectItem must
            // be non-null or the !! throws.
            if (signKeyVOS[position].componentKey == "Component_Pulldown_Select") {
                signKeyVOS[position].custom_type = 8
                if (signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0) {
                    signKeyVOS[position].label = signKeyVOS[position].userAnswers!![0].label
                    signKeyVOS[position].value = signKeyVOS[position].userAnswers!![0].value
                    for (i in 0 until signKeyVOS[position].selectItem!!.size) {
                        if (signKeyVOS[position].selectItem!![i].label == signKeyVOS[position].userAnswers!![0].label) {
                            signKeyVOS[position].selectItem!![i].select = true
                        }
                    }
                }
            } else if (signKeyVOS[position].fixedFormTitle == 1 && signKeyVOS[position].componentKey == "Component_Single_Text") {
                // This fixedFormTitle test must stay ahead of the plain Component_Single_Text
                // branch. If the two were swapped, fixed-title text rows would get 9 instead of 2.
                // Both text branches keep only the first answer's value.
                signKeyVOS[position].custom_type = 2
                if (signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0) {
                    signKeyVOS[position].value = signKeyVOS[position].userAnswers!![0].value
                }
            } else if (signKeyVOS[position].componentKey == "Component_Single_Text") {
                signKeyVOS[position].custom_type = 9
                if (signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0) {
                    signKeyVOS[position].value = signKeyVOS[position].userAnswers!![0].value
                }
            } else if (signKeyVOS[position].componentKey == "Component_Upload_Attachment") {
                // Attachment answers become upload entries by attachmentType. "1" is added as
                // "file" and "2" as "image", and any other type adds nothing. Entries are appended
                // to uploadFile, so running this twice on the same rows adds them twice.
                signKeyVOS[position].custom_type = 7
                if (signKeyVOS[position].userAnswers != null) {
                    for (localAnswerVO in signKeyVOS[position].userAnswers!!) {
                        if (localAnswerVO.attachmentType == "1") {
                            signKeyVOS[position].uploadFile.add(
                                FormFileSelectInfo(
                                    localAnswerVO.attachmentUrl,
                                    localAnswerVO.attachmentName,
                                    "file"
                                )
                            )
                        } else if (localAnswerVO.attachmentType == "2") {
                            signKeyVOS[position].uploadFile.add(
                                FormFileSelectInfo(
                                    localAnswerVO.attachmentUrl,
                                    localAnswerVO.attachmentName,
                                    "image"
                                )
                            )
                        } else if (localAnswerVO.attachmentType == "3") {

                        }
                    }
                }
            } else if (signKeyVOS[position].componentKey == "Component_Upload_Image") {
                // Every image answer becomes an "image" entry, with the answer's value as the
                // first argument and an empty name.
                signKeyVOS[position].custom_type = 14
                if (signKeyVOS[position].userAnswers != null) {
                    for (imageItem in signKeyVOS[position].userAnswers!!) {
                        signKeyVOS[position].uploadFile.add(
                            FormFileSelectInfo(
                                imageItem.value,
                                "",
                                "image"
                            )
                        )
                    }
                }
            } else if (signKeyVOS[position].componentKey == "Component_Single_Select") {
                // Single-select matches options on value, not on label as the pull-down branch
                // does. When the matched option has otherItems == 1, its label is replaced by the
                // answer's label.
                signKeyVOS[position].custom_type = 4
                if (signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0) {
                    for (i in 0 until signKeyVOS[position].selectItem!!.size) {
                        if (signKeyVOS[position].selectItem!![i].value == signKeyVOS[position].userAnswers!![0].value) {
                            signKeyVOS[position].selectItem!![i].select = true
                            if (signKeyVOS[position].selectItem!![i].otherItems == 1) {
                                signKeyVOS[position].selectItem!![i].label =
                                    signKeyVOS[position].userAnswers!![0].label
                            }
                        }
                    }
                }
            } else if (signKeyVOS[position].componentKey == "Component_Multiple_Select") {
                signKeyVOS[position].custom_type = 5
                signKeyVOS[position].isEdit = false
                LogUtils.d(this, "多选->${(signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0)}")
                if (signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0) {
                    LogUtils.d(this, "userAnswers.size()" + signKeyVOS[position].userAnswers!!.size)
                    // Answer values are collected in answer order, so indexOf below maps an option
                    // back to the answer it came from. Example: answers with values a and c,
                    // checked against options a, b and c, mark a and c selected. If c has
                    // otherItems == 1, it takes the label of userAnswers[1]. When two answers
                    // share a value, indexOf returns the first.
                    val values = ArrayList<String>()
                    for (itemAnswer in signKeyVOS[position].userAnswers!!) {
                        val value = itemAnswer.value
                        values.add(value)
                    }
                    for (i in 0 until signKeyVOS[position].selectItem!!.size) {
                        if (values.contains(signKeyVOS[position].selectItem!![i].value)) {
                            signKeyVOS[position].selectItem!![i].select = true
                            if (signKeyVOS[position].selectItem!![i].otherItems == 1) {
                                // A matching "other" option takes the label of the answer that
                                // matched it.
                                signKeyVOS[position].selectItem!![i].label =
                                    signKeyVOS[position].userAnswers!![values.indexOf(signKeyVOS[position].selectItem!![i].value)].label
                            }
                        }
                    }
                }
            } else if (signKeyVOS[position].componentKey == "Component_Province_City_Area") {
                // Only the first answer is used. Its province, city and area names are joined with
                // hyphens, so names P, C and A give the label "P-C-A".
                signKeyVOS[position].custom_type = 10
                if (signKeyVOS!![position].userAnswers != null && signKeyVOS!![position].userAnswers!!.size > 0) {
                    val userAnswerVO = signKeyVOS!![position].userAnswers!![0]
                    signKeyVOS!![position].label =
                        userAnswerVO.provinceName + "-" + userAnswerVO.cityName + "-" + userAnswerVO.areaName
                }
            } else if (signKeyVOS[position].componentKey == "Component_Date_Select") {
                // Date rows only get their custom_type, and no answer is restored here.
                signKeyVOS[position].custom_type = 11
            } else if (signKeyVOS[position].componentKey == "Component_Upload_Video") {
                // Each video answer adds a "video" entry built from its cover and vid, in answer
                // order.
                signKeyVOS[position].custom_type = 15
                if (signKeyVOS[position].userAnswers != null) {
                    for (dataItem in signKeyVOS[position].userAnswers!!) {
                        signKeyVOS[position].uploadFile.add(
                            FormFileSelectInfo(
                                dataItem.cover,
                                dataItem.vid,
                                "video"
                            )
                        )
                    }
                }
            }
            // Runs for every row after its branch, so every row ends with isEdit true whichever
            // branch ran, including multi-select rows that were set to false above.
            signKeyVOS[position].isEdit = true
        }
    }

    /**
     * Applies the same componentKey-to-custom_type mapping and answer restoring as setFormInfo,
     * with one difference. Component_Province_City_Area rows get custom_type 10 but no label built
     * from their answer.
     */
    private fun setFormAnswerInfo(signKeyVOS: List<FormRegisterDTOInfo>?) {
        if (signKeyVOS == null) return
        for (position in 0 until signKeyVOS!!.size) {
            signKeyVOS[position].type
            LogUtils.d(this, "position->$position,  componentKey->${signKeyVOS[position].componentKey}, title->${signKeyVOS[position].title}")
            if (signKeyVOS[position].componentKey == "Component_Pulldown_Select") {
                signKeyVOS[position].custom_type = 8
                // As in setFormInfo, the pull-down option is matched by label, and selectItem must
                // be non-null once answers exist.
                if (signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0) {
                    signKeyVOS[position].label = signKeyVOS[position].userAnswers!![0].label
                    signKeyVOS[position].value = signKeyVOS[position].userAnswers!![0].value
                    for (i in 0 until signKeyVOS[position].selectItem!!.size) {
                        if (signKeyVOS[position].selectItem!![i].label == signKeyVOS[position].userAnswers!![0].label) {
                            signKeyVOS[position].selectItem!![i].select = true
                        }
                    }
                }
            } else if (signKeyVOS[position].fixedFormTitle == 1 && signKeyVOS[position].componentKey == "Component_Single_Text") {
                // The fixed-title check again comes before the plain single-text branch, and the
                // order decides between 2 and 9.
                signKeyVOS[position].custom_type = 2
                if (signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0) {
                    signKeyVOS[position].value = signKeyVOS[position].userAnswers!![0].value
                }
            } else if (signKeyVOS[position].componentKey == "Component_Single_Text") {
                signKeyVOS[position].custom_type = 9
                if (signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0) {
                    signKeyVOS[position].value = signKeyVOS[position].userAnswers!![0].value
                }
            } else if (signKeyVOS[position].componentKey == "Component_Upload_Attachment") {
                signKeyVOS[position].custom_type = 7
                if (signKeyVOS[position].userAnswers != null) {
                    // Attachment types other than "1" and "2" add no upload entry.
                    for (localAnswerVO in signKeyVOS[position].userAnswers!!) {
                        if (localAnswerVO.attachmentType == "1") {
                            signKeyVOS[position].uploadFile.add(
                                FormFileSelectInfo(
                                    localAnswerVO.attachmentUrl,
                                    localAnswerVO.attachmentName,
                                    "file"
                                )
                            )
                        } else if (localAnswerVO.attachmentType == "2") {
                            signKeyVOS[position].uploadFile.add(
                                FormFileSelectInfo(
                                    localAnswerVO.attachmentUrl,
                                    localAnswerVO.attachmentName,
                                    "image"
                                )
                            )
                        } else if (localAnswerVO.attachmentType == "3") {

                        }
                    }
                }
            } else if (signKeyVOS[position].componentKey == "Component_Upload_Image") {
                signKeyVOS[position].custom_type = 14
                if (signKeyVOS[position].userAnswers != null) {
                    for (imageItem in signKeyVOS[position].userAnswers!!) {
                        signKeyVOS[position].uploadFile.add(
                            FormFileSelectInfo(
                                imageItem.value,
                                "",
                                "image"
                            )
                        )
                    }
                }
            } else if (signKeyVOS[position].componentKey == "Component_Single_Select") {
                signKeyVOS[position].custom_type = 4
                if (signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0) {
                    // Single-select options are matched on value, and an option with otherItems ==
                    // 1 takes the first answer's label.
                    for (i in 0 until signKeyVOS[position].selectItem!!.size) {
                        if (signKeyVOS[position].selectItem!![i].value == signKeyVOS[position].userAnswers!![0].value) {
                            signKeyVOS[position].selectItem!![i].select = true
                            if (signKeyVOS[position].selectItem!![i].otherItems == 1) {
                                signKeyVOS[position].selectItem!![i].label =
                                    signKeyVOS[position].userAnswers!![0].label
                            }
                        }
                    }
                }
            } else if (signKeyVOS[position].componentKey == "Component_Multiple_Select") {
                signKeyVOS[position].custom_type = 5
                signKeyVOS[position].isEdit = false
                LogUtils.d(this, "多选->${(signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0)}")
                if (signKeyVOS[position].userAnswers != null && signKeyVOS[position].userAnswers!!.size > 0) {
                    LogUtils.d(this, "userAnswers.size()" + signKeyVOS[position].userAnswers!!.size)
                    val values = ArrayList<String>()
                    for (itemAnswer in signKeyVOS[position].userAnswers!!) {
                        val value = itemAnswer.value
                        values.add(value)
                    }
                    // The values list keeps answer order, so indexOf picks the label of the first
                    // answer whose value matches the option.
                    for (i in 0 until signKeyVOS[position].selectItem!!.size) {
                        if (values.contains(signKeyVOS[position].selectItem!![i].value)) {
                            signKeyVOS[position].selectItem!![i].select = true
                            if (signKeyVOS[position].selectItem!![i].otherItems == 1) {
                                signKeyVOS[position].selectItem!![i].label =
                                    signKeyVOS[position].userAnswers!![values.indexOf(signKeyVOS[position].selectItem!![i].value)].label
                            }
                        }
                    }
                }
            } else if (signKeyVOS[position].componentKey == "Component_Province_City_Area") {
                // The answer for this row is left out of label here, unlike in setFormInfo.
                signKeyVOS[position].custom_type = 10
            } else if (signKeyVOS[position].componentKey == "Component_Date_Select") {
                signKeyVOS[position].custom_type = 11
            } else if (signKeyVOS[position].componentKey == "Component_Upload_Video") {
                signKeyVOS[position].custom_type = 15
                if (signKeyVOS[position].userAnswers != null) {
                    // Video answers are appended as "video" entries from cover and vid, so a
                    // second call on the same rows duplicates them.
                    for (dataItem in signKeyVOS[position].userAnswers!!) {
                        signKeyVOS[position].uploadFile.add(
                            FormFileSelectInfo(
                                dataItem.cover,
                                dataItem.vid,
                                "video"
                            )
                        )
                    }
                }
            }

            // As in setFormInfo, every row leaves the loop with isEdit true.
            signKeyVOS[position].isEdit = true
        }
    }


}
