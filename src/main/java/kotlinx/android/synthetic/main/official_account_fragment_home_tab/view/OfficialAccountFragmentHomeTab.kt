/*
 * Lets any View, such as an inflated home tab root, reach mi_tab and lvp_tab_page by calling
 * KaceViewUtils.findViewById on itself, with no Activity or Fragment cast.
 */
package kotlinx.android.synthetic.main.official_account_fragment_home_tab.view

import android.view.View
import com.kanyun.kace.KaceViewUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.vellarex.club.commonysh.widget.viewpager.LockableViewPager
import net.vellarex.club.officialaccount.R

val View.mi_tab: MagicIndicator
    get() = KaceViewUtils.findViewById(this, R.id.mi_tab, MagicIndicator::class.java)

val View.lvp_tab_page: LockableViewPager
    get() = KaceViewUtils.findViewById(this, R.id.lvp_tab_page, LockableViewPager::class.java)
