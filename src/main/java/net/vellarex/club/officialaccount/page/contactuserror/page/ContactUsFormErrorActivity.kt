/*
 * Shows the page for a feedback form that failed to submit. The title and error message come from
 * the launching intent and fill the nav bar and result text. Two buttons lead away: one goes to
 * the main screen, and the other asks the view model for the most recently used chamber. When the
 * collected state reports success, the page routes to that chamber's home.
 */
package net.vellarex.club.officialaccount.page.contactuserror.page

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import net.kd.appjetpack.activity.BaseActivity2
import net.kd.appjetpack.viewmodel.collectStateInLaunch
import net.kd.functionwidget.nav.widget.NavBarView
import net.kd.libraryevent.EventManager
import net.vellarex.club.commonuser.manager.UserInfoManager
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.contactuserror.mvi.ContractUsErrorIntent
import net.vellarex.club.officialaccount.page.contactuserror.mvi.ContractUsErrorRepository
import net.vellarex.club.officialaccount.page.contactuserror.mvi.ContractUsErrorState
import net.vellarex.club.officialaccount.page.contactuserror.mvi.ContractUsErrorViewModel
import net.vellarex.commonchamber.event.ChamberEvent
import net.vellarex.commonchamber.utils.ChamberRouteUtils
import net.vellarex.commonmain.utils.MainRouteUtils

/**
 * 意见反馈表单提交失败页面
 */
class ContactUsFormErrorActivity : BaseActivity2(), AndroidExtensions {
    /**
     * Set only in initViewModel, so a click that reaches it before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ContractUsErrorViewModel
    /**
     * Holds the view cache behind findViewByIdCached, so each id is looked up once per owner.
     */
    private val androidExtensionsImpl = AndroidExtensionsImpl()

    override fun initPage(): Any {
        return R.layout.official_account_activity_contact_us_form_error
    }

    override fun initViews(value: Any?) {
        //获取参数
        val title = intent.getStringExtra("Question_Title")
        // Either extra is null when the caller omitted it; the result text then shows empty.
        val errorMsg = intent.getStringExtra("Question_Error_Msg")
        //初始化导航
        val navBar = findViewByIdCached(this, R.id.nbv_bar, NavBarView::class.java)
        navBar.setCenterText(title)

        //设置结果
        val tvResult = findViewByIdCached(this, R.id.tv_result, TextView::class.java)
        tvResult.text = errorMsg

        //跳转按钮
        val tvGo = findViewByIdCached(this, R.id.tv_go, TextView::class.java)
        // For example, a joinNum of 0 hides the button and 3 shows it.
        tvGo.visibility = if (UserInfoManager.joinNum > 0) View.VISIBLE else View.GONE
        tvGo.setOnClickListener {
            // The result arrives through the state collector set up in initViewModel, not here.
            viewModel.handleIntentInLaunch(ContractUsErrorIntent.GetRecentlyUsedChamber)
        }
        findViewByIdCached(this, R.id.tv_go_home, TextView::class.java).setOnClickListener {
            MainRouteUtils.goMainActivity(this)
            // Sent after navigation so other listeners can react to the return home.
            EventManager.send(ChamberEvent.Back_Home)
        }
    }

    override fun initViewModel() {
        // The factory runs only when this activity has no stored instance, so a recreated activity
        // keeps its earlier view model and repository.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <R : ViewModel> create(modelClass: Class<R>): R {
                    return ContractUsErrorViewModel(ContractUsErrorRepository()) as R
                }
            }
        )[ContractUsErrorViewModel::class.java]

        viewModel.collectStateInLaunch(this) {
            // States other than success are ignored, so a failed lookup leaves the user on this
            // page.
            when (it) {
                is ContractUsErrorState.GetRecentlyUsedChamberSuccess -> {
                    ChamberRouteUtils.goChamberHome(
                        this,
                        it.recentlyChamber.id,
                        it.recentlyChamber.ckey,
                        it.recentlyChamber.name,
                        it.recentlyChamber.systemLogo
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Delegates to androidExtensionsImpl.
     */
    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
    }
}
