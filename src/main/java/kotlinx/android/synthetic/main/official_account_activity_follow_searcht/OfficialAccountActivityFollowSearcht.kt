package kotlinx.android.synthetic.main.official_account_activity_follow_searcht

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase

import net.kd.functionwidget.common.widget.refresh.RefreshLayout2
import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.commonwidget.SearchView
import net.vellarex.club.officialaccount.R

/**
 * This file declares nbv_bar again for a different layout package. It resolves the same
 * R.id.nbv_bar, so importing both packages into one file makes the extension names clash.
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
 * The SearchView type is fixed at compile time. If the layout puts another view class at
 * R.id.sv_search, the Class argument passed to the lookup will not match it.
 */
private val AndroidExtensionsBase.sv_search: SearchView
    get() = findViewByIdCached(this, R.id.sv_search, SearchView::class.java)

/** @return the [View] with ID [R.id.sv_search] as [SearchView]. */
val Activity.sv_search: SearchView
    get() = (this as AndroidExtensionsBase).sv_search

/** @return the [View] with ID [R.id.sv_search] as [SearchView]. */
val Fragment.sv_search: SearchView
    get() = (this as AndroidExtensionsBase).sv_search

/**
 * The result is typed as RefreshLayout2, not AppRefreshLayout as in the home layout. Each file's
 * getters must match the widget type declared in its own layout.
 */
private val AndroidExtensionsBase.rl_refresh: RefreshLayout2
    get() = findViewByIdCached(this, R.id.rl_refresh, RefreshLayout2::class.java)

/** @return the [View] with ID [R.id.rl_refresh] as [RefreshLayout2]. */
val Activity.rl_refresh: RefreshLayout2
    get() = (this as AndroidExtensionsBase).rl_refresh

/** @return the [View] with ID [R.id.rl_refresh] as [RefreshLayout2]. */
val Fragment.rl_refresh: RefreshLayout2
    get() = (this as AndroidExtensionsBase).rl_refresh

/**
 * This uses R.id.rv_follow, not R.id.rv, so these getters and the ones in the contact-us package
 * never point at the same RecyclerView.
 */
private val AndroidExtensionsBase.rv_follow: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_follow, RecyclerView::class.java)

/** @return the [View] with ID [R.id.rv_follow] as [RecyclerView]. */
val Activity.rv_follow: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_follow

/** @return the [View] with ID [R.id.rv_follow] as [RecyclerView]. */
val Fragment.rv_follow: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_follow

/**
 * This is typed as a plain TextView. Any subclass placed at R.id.tv_select_finish is still
 * returned, but it is seen only through the TextView API.
 */
private val AndroidExtensionsBase.tv_select_finish: TextView
    get() = findViewByIdCached(this, R.id.tv_select_finish, TextView::class.java)

/** @return the [View] with ID [R.id.tv_select_finish] as [TextView]. */
val Activity.tv_select_finish: TextView
    get() = (this as AndroidExtensionsBase).tv_select_finish

/** @return the [View] with ID [R.id.tv_select_finish] as [TextView]. */
val Fragment.tv_select_finish: TextView
    get() = (this as AndroidExtensionsBase).tv_select_finish
