/*
 * Shows a row of tab titles above a paged container, with one content page for each tab passed in
 * through the fragment arguments. initViews reads the account fields, the starting index and the
 * tab list from the arguments, then hands the list to initTab. initTab builds the title navigator,
 * attaches it to mi_tab and lvp_tab_page, and fills the pager adapter with pages made by
 * createFragmentBySettingHeadTitle. selectIndex holds the starting position and is updated on each
 * title tap; getTabId and getSelectedTabId read stored state back.
 */
package net.vellarex.club.officialaccount.page.hometab.page

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import kotlinx.android.synthetic.main.official_account_fragment_home_tab.*

import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter
import net.kd.appjetpack.fragment.BaseFragment2
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo
import net.kd.functionwidget.tab.listener.OnMagicNavigatorListener
import net.kd.functionwidget.tab.widget.MagicNavigator
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountTabBean
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.content.page.ContentFragment

class HomeTabFragment :
    BaseFragment2(), AndroidExtensions by AndroidExtensionsImpl() {

    private lateinit var officialId: String
    private lateinit var officialAccountName: String
    private lateinit var officialAccountLogo: String
    /**
     * Starting position from the arguments, overwritten by each title tap; title i and page i
     * share the same index.
     */
    private var selectIndex = 0

    /**
     * This fragment's own Tab_Id argument, kept apart from the ids of the child tabs it lists.
     */
    private lateinit var mId: String

    private lateinit var tabList: java.util.ArrayList<OfficialAccountTabBean>

    override fun initPage(): Any {
        return R.layout.official_account_fragment_home_tab
    }

    /**
     * Created in initViews before initTab runs, so initTab must not be called on its own before
     * initViews.
     */
    private lateinit var fragmentStatePagerAdapter: CommonFragmentStatePagerAdapter
    override fun initViewModel() {
    }

    override fun initViews(value: Any?) {
        officialId = arguments?.getString("official_id") ?: ""
        officialAccountName = arguments?.getString("Official_Account_Name") ?: ""
        officialAccountLogo = arguments?.getString("Official_Account_Logo") ?: ""
        // Falls back to 0 when the key is absent, so the first tab is shown by default.
        selectIndex = arguments?.getInt("Home_Child_Tab_Index", 0)!!
        mId = arguments?.getString("Tab_Id") ?: ""
        tabList = arguments?.getParcelableArrayList<OfficialAccountTabBean>("Home_Child_Tab_List")!!
        fragmentStatePagerAdapter = CommonFragmentStatePagerAdapter(this)
        if (::tabList.isInitialized) {
            initTab(tabList)
        }
    }

    /**
     * Titles and pages are built from the same list in the same order, which keeps each title
     * linked to the page at its index.
     */
    fun initTab(tabs: List<OfficialAccountTabBean>) {
        val infoMagicIndicator = MagicIndicatorInfo()
        infoMagicIndicator.setTitle(R.color.black_222222, R.color.theme_main, 12F, 12F)
        infoMagicIndicator.setTitleTypeFace(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
        infoMagicIndicator.setTitlePadding(16F, 5F, 16F, 5F)
        infoMagicIndicator.setTitleMargin(16F, 0F, 0F, 4F)
        infoMagicIndicator.setTitleBgRes(
            R.drawable.official_account_shape_home_tab_normal_bg,
            R.drawable.official_account_shape_home_tab_select_bg
        )
        infoMagicIndicator.setIndicatorSize(0, 12, 4)
        infoMagicIndicator.setIndicatorDrawableRes(R.drawable.official_account_ic_home_tab_indicator)
        infoMagicIndicator.indicatorVisibility = View.VISIBLE
        val titles = ArrayList<String>()
        for (homeTabBean in tabs) {
            // One title per tab, in list order; an empty list gives no titles and no pages.
            titles.add(homeTabBean.name!!)
        }
        val magicNavigatorImgTv = MagicNavigator(context)
        magicNavigatorImgTv.setViewPager(lvp_tab_page)
        magicNavigatorImgTv.setMagicIndicatorInfo(infoMagicIndicator)
        magicNavigatorImgTv.setTitles(titles)
        magicNavigatorImgTv.setDefAdapter()
        magicNavigatorImgTv.setSmoothScrollRecyclerViewr(true)
        magicNavigatorImgTv.setOnMagicNavigatorListener(object : OnMagicNavigatorListener {
            // Only records the tapped index and returns false to the navigator.
            override fun onClickTitle(view: View?, `val`: Int): Boolean {
                selectIndex = `val`
                return false
            }
        })
        mi_tab.setNavigator(magicNavigatorImgTv)
        fragmentStatePagerAdapter.setItems(
            true,
            createFragmentBySettingHeadTitle(tabs)
        )
        fragmentStatePagerAdapter.setDestoryItem(true)
        lvp_tab_page.setOffscreenPageLimit(2)
        lvp_tab_page
            .setAdapter(fragmentStatePagerAdapter)
        lvp_tab_page.setScrollEnabled(false)
        // The pager and the indicator are both set to selectIndex, so they start in agreement;
        // with index 2 the third page is shown and the third title is highlighted.
        lvp_tab_page.setCurrentItem(selectIndex)
        mi_tab.onPageSelected(selectIndex)
    }

    /**
     * Builds one ContentFragment per tab, in tab order, so page i belongs to tab i. Each page's
     * arguments carry its own tab id and name plus the shared account id, name and logo.
     */
    private fun createFragmentBySettingHeadTitle(homeTabBeans: List<OfficialAccountTabBean>): List<ContentFragment> {
        val fragments: MutableList<ContentFragment> = ArrayList()
        var i = 0
        val len = homeTabBeans.size
        while (i < len) {
            val homeTabBean = homeTabBeans[i]
            val fragment = ContentFragment()
            val bundle = Bundle()
            bundle.putString("Tab_Id", homeTabBean.id)
            bundle.putString("official_id", officialId)
            bundle.putString("Tab_Name", homeTabBean.name)
            bundle.putString("Official_Account_Name", officialAccountName)
            bundle.putString("Official_Account_Logo", officialAccountLogo)
            fragment.arguments = bundle
            fragments.add(fragment)
            i++
        }
        return fragments
    }


    fun getTabId(): String {
        // Returns an empty string when called before initViews has run.
        return if (::mId.isInitialized) mId else ""
    }

    /**
     * Returns a position index, not an id: the starting index until a title is tapped, then the
     * index of the last tapped title.
     */
    fun getSelectedTabId(): Int {
        return selectIndex
    }



}
