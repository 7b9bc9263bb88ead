/*
 * Shows the result page after a questionnaire form is submitted and offers two actions: view what
 * was filled in, or submit again. Resubmitting sends an UpdateAnswerStatus intent to the view
 * model. The activity collects the resulting events: it opens the contact-us page when the update
 * returns true and shows a retry dialog when it fails. mQuestionInfo is shared by every handler,
 * so initViews must assign it before any click or event reads it.
 */
package net.vellarex.club.officialaccount.page.contactusresult.page

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.official_account_activity_contact_us_form_result.nbv_bar
import net.kd.appjetpack.activity.BaseActivity2
import net.kd.appjetpack.viewmodel.collectEventInLaunch
import net.kd.baselog.LogUtils
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContactUsFormBean.YshQuestionnaireDTO
import net.vellarex.club.commonwidget.listener.SimpleOnCustomBaseDialogListener
import net.vellarex.club.commonysh.utils.DialogUtils
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.contactusresult.mvi.ContactUsResultIntent
import net.vellarex.club.officialaccount.page.contactusresult.mvi.ContactUsResultRepository
import net.vellarex.club.officialaccount.page.contactusresult.mvi.ContactUsResultViewModel
import net.vellarex.club.officialaccount.page.contactusresult.mvi.ContractUsResultEvent
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils

/**
 * 表单信息提交结果
 */
class ContactUsFormResultActivity : BaseActivity2(), AndroidExtensions by AndroidExtensionsImpl() {

    private lateinit var mQuestionInfo: YshQuestionnaireDTO

    override fun initPage(): Any {
        return R.layout.official_account_activity_contact_us_form_result
    }

    override fun initViews(value: Any?) {
        // Requires a serializable YshQuestionnaireDTO under the Question_Info key. Its title is
        // shown in the bar and passed on again when viewing the submission.
        mQuestionInfo = intent.getSerializableExtra("Question_Info") as YshQuestionnaireDTO
        nbv_bar.setCenterText(mQuestionInfo.questionnaireTitle)
        setOnClickListener(R.id.tv_look_submit, R.id.tv_repeat_submit)
    }

    private lateinit var viewModel: ContactUsResultViewModel
    override fun initViewModel() {
        // A custom factory is needed because the view model takes a repository argument.
        // ViewModelProvider keeps one instance per activity scope, so the factory runs only when
        // none exists yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ContactUsResultViewModel(ContactUsResultRepository()) as T
            }
        }).get(ContactUsResultViewModel::class.java)

        viewModel.collectEventInLaunch(this) {
            when (it) {
                is ContractUsResultEvent.UpdateAnswerStatusSuccess -> {
                    //刷新成功
                    LogUtils.d(
                        this@ContactUsFormResultActivity, "it.data->${it.data}, ${mQuestionInfo.wxUserID}")
                    // A successful response whose data is false does nothing. The page moves on
                    // only when data is true and wxUserID is not null.
                    if (it.data) {
                        mQuestionInfo.wxUserID?.let() {
                            OfficialAccountRoutesUtils.goContactUsActivity(
                                this@ContactUsFormResultActivity, it
                            )
                        }
                    }
                }

                is ContractUsResultEvent.UpdateAnswerStatusFailed -> {
                    //刷新失败,提示对话框
                    showSubmitFailedDialog()
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (R.id.tv_look_submit == id) {
            //查看填写
            mQuestionInfo.id?.let {
                // Nothing opens when the questionnaire has no id, and a null title is passed as an
                // empty string.
                OfficialAccountRoutesUtils.goContactUsShowActivity(
                    this, it, mQuestionInfo.questionnaireTitle ?: ""
                )
            }
        } else if (R.id.tv_repeat_submit == id) {
            //重新提交
            repeatSubmit()
        }
    }

    private fun showSubmitFailedDialog() {
        // Only the right-hand button, labelled commit, retries the update. The cancel button has
        // no handler of its own here.
        DialogUtils.show(
            this,
            false,
            R.string.official_account_tip,
            R.string.official_account_tip_failed_retry,
            object : SimpleOnCustomBaseDialogListener() {
                // A retry that fails again emits another failure event, which shows this dialog
                // once more, so the user can keep retrying.
                override fun onRight(dialogTag: Any?) {
                    repeatSubmit()
                }
            },
            this::class.simpleName,
            R.string.official_account_cancel,
            R.string.official_account_commit
        )
    }

    /**
     * Does nothing when the questionnaire has no id, so neither the button nor the dialog sends a
     * request in that case.
     */
    private fun repeatSubmit() {
        mQuestionInfo.id?.let {
            viewModel.sendIntentInLaunch(
                ContactUsResultIntent.UpdateAnswerStatus(it)
            )
        }
    }

}
