/*
 * Shows a read-only list of a user's answers to one form, opened with a form id and a title passed
 * in the launching intent. initViews sets up the list and its two row types, reads the intent
 * extras, and finishes the page when the id is blank. initViewModel builds the view model, listens
 * for its states, then asks for the answer details of that id. The success state fills the adapter
 * with the returned answers.
 */
package net.vellarex.club.officialaccount.page.contactus.page

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.official_account_activity_contact_us_show.*
import net.kd.appcommon.adapter.CommonAdapter
import net.kd.appcommon.listener.OnGetItemViewTypeListener
import net.kd.appjetpack.activity.BaseActivity2
import net.kd.appjetpack.viewmodel.collectStateInLaunch
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFormAnswerBean
import net.vellarex.club.commonysh.utils.TextUtils
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.contactus.mvi.ContactUsIntent
import net.vellarex.club.officialaccount.page.contactus.mvi.ContactUsRepository
import net.vellarex.club.officialaccount.page.contactus.mvi.ContactUsState
import net.vellarex.club.officialaccount.page.contactus.mvi.ContactUsViewModel
import net.vellarex.club.officialaccount.page.contactus.view.ContactUsFormShowView
import net.vellarex.club.officialaccount.page.contactus.view.ContactUsShowRemarkItemView

/**
 * 自定义表单Activity
 */
class ContactUsShowActivity : BaseActivity2(), AndroidExtensions by AndroidExtensionsImpl() {

  /**
   * Assigned only in initViewModel, so any earlier access throws because it is still
   * uninitialized.
   */
  private lateinit var viewModel: ContactUsViewModel

  /**
   * View-type codes passed to the adapter: String rows use REMARK, every other row uses ITEM.
   */
  private val REMARK: Int = 1
  private val ITEM = 2

  private var mQuestionnaireId: String = ""

  /**
   * Typed for answer DTOs, but the view-type listener below also handles plain String items.
   */
  private val mAdapter = CommonAdapter<OfficialAccountFormAnswerBean.UserAnswersRespDTO>()

  override fun initPage(): Any {
    return R.layout.official_account_activity_contact_us_show
  }

  override fun initViews(value: Any?) {
    rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
    rv.adapter = mAdapter

    mAdapter.layout(
      ContactUsFormShowView::class.java,
      ITEM
    ).layout(ContactUsShowRemarkItemView::class.java, REMARK)
      .setOnGetItemViewTypeListener(object : OnGetItemViewTypeListener {
        override fun <T : Any?> getItemViewType(
          position: Int,
          item: Any?,
          adapter: CommonAdapter<T>
        ): Int {
          // Only the item's runtime type picks the row: a String gives 1 and a
          // ContactUsShowRemarkItemView, while an answer DTO gives 2 and a ContactUsFormShowView.
          if (item is String) {
            return REMARK
          }
          return ITEM
        }
      })

    // getStringExtra returns null when the extra is absent, and !! then throws, so the isNull
    // check only covers ids that are present.
    mQuestionnaireId = intent.getStringExtra("Questionnaire_Id")!!
    val title = intent.getStringExtra("Question_Title")
    nbv_bar.setCenterText(title)
    if (TextUtils.isNull(mQuestionnaireId)) {
      finish()
    }
  }

  override fun initViewModel() {
    // The factory ignores modelClass and always builds a ContactUsViewModel with a new repository,
    // casting it to the requested type.
    viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
      override fun <R : ViewModel> create(modelClass: Class<R>): R {
        return ContactUsViewModel(ContactUsRepository()) as R
      }
    }).get(ContactUsViewModel::class.java)
    // Only the success state changes the screen; setItems replaces the list with the returned
    // answer details.
    viewModel.collectStateInLaunch(this) {
      when (it) {
        is ContactUsState.GetFormAnswerDetailsSuccess -> {
          mAdapter.setItems(it.answerDetails)
        }
        else -> {
          // 其他状态
        }
      }
    }
    // Uses mQuestionnaireId, so the id must already have been read from the intent.
    viewModel.sendIntentInLaunch(ContactUsIntent.GetFormAnswerDetails(mQuestionnaireId))
  }
}
