/*
 * Exposes the tab indicator and lockable pager of the home tab screen as properties on Activity
 * and Fragment. Each public getter casts its receiver to AndroidExtensionsBase and forwards to a
 * private inline getter, which calls findViewByIdCached with the id and the expected class.
 */
package kotlinx.android.synthetic.main.official_account_fragment_home_tab

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import net.lucode.hackware.magicindicator.MagicIndicator
import net.vellarex.club.commonysh.widget.viewpager.LockableViewPager
import net.vellarex.club.officialaccount.R

private inline val AndroidExtensionsBase.mi_tab: MagicIndicator
    get() = this.findViewByIdCached(this, R.id.mi_tab, MagicIndicator::class.java)
val Activity.mi_tab: MagicIndicator
    get() = (this as AndroidExtensionsBase).mi_tab
/**
 * A Fragment receiver must also implement AndroidExtensionsBase, or the cast throws
 * ClassCastException.
 */
val Fragment.mi_tab: MagicIndicator
    get() = (this as AndroidExtensionsBase).mi_tab
private inline val AndroidExtensionsBase.lvp_tab_page: LockableViewPager
    get() = this.findViewByIdCached(this, R.id.lvp_tab_page, LockableViewPager::class.java)
val Activity.lvp_tab_page: LockableViewPager
    get() = (this as AndroidExtensionsBase).lvp_tab_page
val Fragment.lvp_tab_page: LockableViewPager
    get() = (this as AndroidExtensionsBase).lvp_tab_page
