package kotlinx.android.synthetic.main.official_account_activity_contact_us_show

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase

import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.officialaccount.R

/**
 * The cached lookup is shared by the Activity and Fragment getters below. Each of them casts its
 * receiver to AndroidExtensionsBase, so calling one from a class that does not implement it throws
 * ClassCastException.
 */
private val AndroidExtensionsBase.nbv_bar: NavBarView
    get() = findViewByIdCached(this, R.id.nbv_bar, NavBarView::class.java)

/** @return the [View] with ID [R.id.nbv_bar] as [NavBarView]. */
val Activity.nbv_bar: NavBarView
    get() = (this as AndroidExtensionsBase).nbv_bar

/** @return the [View] with ID [R.id.nbv_bar] as [NavBarView]. */
val Fragment.nbv_bar: NavBarView
    get() = (this as AndroidExtensionsBase).nbv_bar

/**
 * This resolves R.id.rv through the same per-host cache as nbv_bar. The View receiver variant
 * elsewhere calls KaceViewUtils.findViewById directly and goes through no such cache.
 */
private val AndroidExtensionsBase.rv: RecyclerView
    get() = findViewByIdCached(this, R.id.rv, RecyclerView::class.java)

/** @return the [View] with ID [R.id.rv] as [RecyclerView]. */
val Activity.rv: RecyclerView
    get() = (this as AndroidExtensionsBase).rv

/** @return the [View] with ID [R.id.rv] as [RecyclerView]. */
val Fragment.rv: RecyclerView
    get() = (this as AndroidExtensionsBase).rv
