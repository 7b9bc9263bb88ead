/*
 * Shows one official account's home page for the id in the "official_id" extra. initViewModel asks
 * the HomeViewModel for the account, and only once that succeeds are the head views filled and the
 * tab list requested, so the tab pages can carry the account's name and logo. Each top tab becomes
 * a HomeTabFragment in the pager, with the tab strip bound to the same pager. State results keep
 * officialAccount current, and onClick reads it for every button it handles. A successful follow
 * flips the local follow flag instead of reloading the account.
 */
package net.vellarex.club.officialaccount.page.home.page

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlinx.android.synthetic.main.official_account_activity_home.arl
import kotlinx.android.synthetic.main.official_account_activity_home.iv_contact_us
import kotlinx.android.synthetic.main.official_account_activity_home.iv_search
import kotlinx.android.synthetic.main.official_account_activity_home.snv
import kotlinx.android.synthetic.main.official_account_activity_home.v_empty
import kotlinx.android.synthetic.main.official_account_activity_home.vp
import kotlinx.android.synthetic.main.official_account_widget_head_content.iv_avatar
import kotlinx.android.synthetic.main.official_account_widget_head_content.tv_add_follow
import kotlinx.android.synthetic.main.official_account_widget_head_content.tv_contact_us
import kotlinx.android.synthetic.main.official_account_widget_head_content.tv_fan_count
import kotlinx.android.synthetic.main.official_account_widget_head_content.tv_follow_count
import kotlinx.android.synthetic.main.official_account_widget_head_content.tv_like_count
import kotlinx.android.synthetic.main.official_account_widget_head_content.tv_look_more
import kotlinx.android.synthetic.main.official_account_widget_head_content.tv_name
import kotlinx.android.synthetic.main.official_account_widget_head_content.tv_remark

import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter
import net.kd.appjetpack.activity.BaseActivity2
import net.kd.appjetpack.viewmodel.collectEventInLaunch
import net.kd.appjetpack.viewmodel.collectStateInLaunch
import net.kd.baseutils.utils.ToastUtils
import net.vellarex.club.commonhome.bean.HomeTopLabelInfo
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountTabBean
import net.vellarex.club.commonofficialaccount.header.OfficialAccountFollowRequest
import net.vellarex.club.commonwidget.listener.SlideNavigationViewListener
import net.vellarex.club.commonysh.utils.LoginUtils
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.home.listener.OfficialAccountTopLabelPopupWindowListener
import net.vellarex.club.officialaccount.page.home.mvi.HomeEvent
import net.vellarex.club.officialaccount.page.home.mvi.HomeIntent
import net.vellarex.club.officialaccount.page.home.mvi.HomeRepository
import net.vellarex.club.officialaccount.page.home.mvi.HomeState
import net.vellarex.club.officialaccount.page.home.mvi.HomeViewModel
import net.vellarex.club.officialaccount.page.home.view.HomeTopLabelPopupWindow
import net.vellarex.club.officialaccount.page.hometab.page.HomeTabFragment
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils

/**
 * 服务号主页：the account's head (avatar, name, introduction, follows, fans, likes) with follow,
 * contact and search, and its content in one page per top tab (a tab with children shows them as
 * its own tabs); "more" on the tab strip lists all tabs.
 */
class HomeActivity : BaseActivity2(), AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * 服务号用户id
     */
    private var officialId: String = ""
    /**
     * Null until the account info arrives; while it is null, onClick does nothing for the page's
     * own buttons.
     */
    private var officialAccount: OfficialAccountBean? = null
    private lateinit var viewModel: HomeViewModel
    /**
     * Made on the first tap on "more" and kept, so its labels are built once; later taps pass the
     * current page to show instead.
     */
    private var topLabelPopupWindow: HomeTopLabelPopupWindow? = null

    override fun initPage() = R.layout.official_account_activity_home

    override fun initViews(savedInstanceState: Any?) {
        // A missing extra becomes an empty id, which is still sent in the requests.
        officialId = intent.getStringExtra("official_id") ?: ""
        // Refresh and load-more are both off, so the page loads its data once.
        arl.setEnableRefresh(false)
        arl.setEnableLoadMore(false)
        snv.setOfficialAccountStyle()
        snv.setSlideNavigationViewListener(slideNavigationViewListener)
        setOnClickListener(tv_add_follow, tv_contact_us, iv_contact_us, iv_search, tv_look_more)
    }

    override fun initViewModel() {
        // A factory is needed because HomeViewModel takes a repository; the provider reuses an
        // existing instance for this activity, so a repository is only built along with a new view
        // model.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return HomeViewModel(HomeRepository()) as T
            }
        }).get(HomeViewModel::class.java)
        viewModel.collectStateInLaunch(this) {
            when (it) {
                is HomeState.GetOfficialAccountInfoSuccess -> {
                    officialAccount = it.officialAccountInfo
                    showOfficialAccount()
                    // The tab list is requested only after the account is known, so
                    // createTabFragment can pass the account's name and logo.
                    viewModel.sendIntentInLaunch(HomeIntent.GetTabList(officialId))
                }
                is HomeState.GetTabListSuccess -> initTab(it.tabList ?: ArrayList())
                is HomeState.FollowOfficialAccountSuccess -> {
                    // The local flag is flipped rather than reloaded: an unfollowed account sends
                    // 1, and on success follow becomes true and the add button hides.
                    officialAccount?.let { account ->
                        account.follow = !account.follow
                        showFollow(account.follow)
                    }
                }
                is HomeState.LoadFailed -> {
                    // A failure with an empty message shows nothing.
                    if (!TextUtils.isEmpty(it.msg)) ToastUtils.showToast(it.msg)
                }
                else -> {}
            }
        }
        viewModel.collectEventInLaunch(this) {
            // The contact form event opens the contact page; its failure event only toasts a
            // non-empty message.
            when (it) {
                is HomeEvent.GetContactUsForm ->
                    OfficialAccountRoutesUtils.goContactUsActivity(this@HomeActivity, officialId)
                is HomeEvent.GetContactUsFormFailed -> {
                    if (!TextUtils.isEmpty(it.msg)) ToastUtils.showToast(it.msg)
                }
                else -> {}
            }
        }
        // Starts the chain: account info first, then the tabs.
        viewModel.sendIntentInLaunch(HomeIntent.GetOfficialAccountInfo(officialId))
    }

    private fun showOfficialAccount() {
        val account = officialAccount ?: return
        iv_avatar.displayImage(account.logo)
        tv_name.text = account.name
        tv_remark.text = account.intro
        tv_follow_count.text = account.friendFollow.toString()
        tv_fan_count.text = account.fans.toString()
        tv_like_count.text = account.likes.toString()
        showFollow(account.follow)
    }

    /**
     * The add-follow button shows only while the account is not followed.
     */
    private fun showFollow(follow: Boolean) {
        tv_add_follow.visibility = if (follow) View.GONE else View.VISIBLE
    }

    private fun initTab(tabs: List<OfficialAccountTabBean>) {
        // An empty list shows the empty view but still installs a new, empty adapter, replacing
        // any earlier pages.
        v_empty.visibility = if (tabs.isEmpty()) View.VISIBLE else View.GONE
        val adapter = CommonFragmentStatePagerAdapter(this, 0)
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        for (tab in tabs) {
            titles.add(tab.name ?: "")
            fragments.add(createTabFragment(tab))
        }
        adapter.setItems(true, fragments as Collection<Any>)
        vp.adapter = adapter
        // Titles are added in the same loop as the pages, so tab i names page i; a tab without a
        // name gets an empty title.
        snv.setParams(titles, vp, true)
    }

    /**
     * The page of one top tab: its children as tabs, or the tab alone when it has none.
     */
    private fun createTabFragment(tab: OfficialAccountTabBean): Fragment {
        val children = tab.children
        // A tab with no children becomes its own single child tab: such a tab gives a list of just
        // itself, while a tab with three children gives those three.
        val childTabs = if (children.isNullOrEmpty()) arrayListOf(tab) else children
        val fragment = HomeTabFragment()
        val bundle = Bundle()
        bundle.putString("official_id", officialId)
        bundle.putString("Official_Account_Name", officialAccount?.name ?: "")
        bundle.putString("Official_Account_Logo", officialAccount?.logo ?: "")
        bundle.putString("Tab_Id", tab.id)
        // The page opens on its first child tab.
        bundle.putInt("Home_Child_Tab_Index", 0)
        bundle.putParcelableArrayList("Home_Child_Tab_List", childTabs)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * "More" on the tab strip lists every tab in a popup; the one picked is shown.
     */
    private val slideNavigationViewListener = SlideNavigationViewListener { view, items ->
        val currentItem = vp.currentItem
        if (topLabelPopupWindow == null) {
            val labels = ArrayList<HomeTopLabelInfo>()
            items?.forEachIndexed { index, item ->
                labels.add(HomeTopLabelInfo().apply {
                    name = item
                    // Marks the page that is showing when the popup is first built; with page 2
                    // current, the third label is selected.
                    isSelect = index == currentItem
                })
            }
            topLabelPopupWindow = HomeTopLabelPopupWindow(this).setList(labels).apply {
                setHomeTopLabelPopupWindowListener(object : OfficialAccountTopLabelPopupWindowListener {
                    override fun onHomeTopLabelClick(position: Int) {
                        // Moves the pager and tells the strip, so both show the picked tab.
                        vp.currentItem = position
                        snv.onPageSelected(position)
                    }
                })
            }
        }
        // Shows under the tapped view with the page that is current at this tap.
        topLabelPopupWindow?.show(view, currentItem)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Base click handling runs first; without the account, none of the buttons below act.
        val account = officialAccount ?: return
        when (v.id) {
            // The follow request goes to LoginUtils.goLoginPage as a block; its second value is 0
            // for a followed account and 1 otherwise, so tapping while unfollowed asks to follow.
            R.id.tv_add_follow -> LoginUtils.goLoginPage(this) {
                viewModel.sendIntentInLaunch(HomeIntent.FollowOfficialAccount(
                    OfficialAccountFollowRequest(account.wxUserId, if (account.follow) 0 else 1)))
            }
            R.id.tv_contact_us, R.id.iv_contact_us -> {
                // An account with a contact QR code shows it; otherwise its contact form opens.
                if (!TextUtils.isEmpty(account.contactQrcode)) {
                    // The dialog shows only when setQrCode returns one.
                    HomeContactUsDialog(this).setQrCode(account.contactQrcode)?.show()
                } else {
                    viewModel.sendIntentInLaunch(HomeIntent.GetContactUsForm(officialId, false))
                }
            }
            // Search is scoped with the account's wxUserId, name and logo plus the page's official
            // id.
            R.id.iv_search -> OfficialAccountRoutesUtils.goSearch(this, account.wxUserId, account.name,
                account.logo, officialId)
            // The full introduction opens in a dialog, shown only when setIntroduction returns
            // one.
            R.id.tv_look_more -> HomeLookIntroductionDialog(this).setIntroduction(account.intro)?.show()
            else -> {}
        }
    }
}
