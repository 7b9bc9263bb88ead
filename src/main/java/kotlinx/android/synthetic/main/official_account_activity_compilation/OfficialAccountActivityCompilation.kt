/*
 * Gives Activity and Fragment typed properties for ten views in the official account compilation
 * layout: app bar, collapsing toolbar, top container, two rounded images, divider, toolbar, nav
 * bar, refresh layout and list. Each id has one private accessor on AndroidExtensionsBase, which
 * passes the id and expected class to findViewByIdCached. Two public getters per id cast their
 * receiver to AndroidExtensionsBase and reuse that accessor.
 */
package kotlinx.android.synthetic.main.official_account_activity_compilation

import android.app.Activity
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.AndroidExtensionsBase

import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout
import net.kd.functionwidget.nav.widget.NavBarView
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

// View lookups go through the cache kept by the AndroidExtensionsBase owner.

private inline val AndroidExtensionsBase.abl: AppBarLayout get() = findViewByIdCached(this, R.id.abl, AppBarLayout::class.java)

/**
 * The Activity must implement AndroidExtensionsBase; otherwise the cast throws ClassCastException
 * before any view lookup happens.
 */
val Activity.abl: AppBarLayout get() = (this as AndroidExtensionsBase).abl

/**
 * Fragment getters cast the same way, so the fragment instance itself, not its activity, is the
 * owner used for the lookup.
 */
val Fragment.abl: AppBarLayout get() = (this as AndroidExtensionsBase).abl

/**
 * Because the private accessor is inline, its body is copied into both public getters, keeping one
 * lookup rule per id for both receiver kinds.
 */
private inline val AndroidExtensionsBase.ctl: CollapsingToolbarLayout get() = findViewByIdCached(this, R.id.ctl, CollapsingToolbarLayout::class.java)

val Activity.ctl: CollapsingToolbarLayout get() = (this as AndroidExtensionsBase).ctl

val Fragment.ctl: CollapsingToolbarLayout get() = (this as AndroidExtensionsBase).ctl

private inline val AndroidExtensionsBase.cl_top: ConstraintLayout get() = findViewByIdCached(this, R.id.cl_top, ConstraintLayout::class.java)

val Activity.cl_top: ConstraintLayout get() = (this as AndroidExtensionsBase).cl_top

val Fragment.cl_top: ConstraintLayout get() = (this as AndroidExtensionsBase).cl_top

private inline val AndroidExtensionsBase.iv_bg: RoundSketchImageView get() = findViewByIdCached(this, R.id.iv_bg, RoundSketchImageView::class.java)

val Activity.iv_bg: RoundSketchImageView get() = (this as AndroidExtensionsBase).iv_bg

val Fragment.iv_bg: RoundSketchImageView get() = (this as AndroidExtensionsBase).iv_bg

/**
 * Shares the RoundSketchImageView type with iv_bg but uses its own id, so the two properties never
 * return the same view through this lookup.
 */
private inline val AndroidExtensionsBase.iv: RoundSketchImageView get() = findViewByIdCached(this, R.id.iv, RoundSketchImageView::class.java)

val Activity.iv: RoundSketchImageView get() = (this as AndroidExtensionsBase).iv

val Fragment.iv: RoundSketchImageView get() = (this as AndroidExtensionsBase).iv

/**
 * Typed as plain View, so callers get only View members here without casting.
 */
private inline val AndroidExtensionsBase.v_line: View get() = findViewByIdCached(this, R.id.v_line, View::class.java)

val Activity.v_line: View get() = (this as AndroidExtensionsBase).v_line

val Fragment.v_line: View get() = (this as AndroidExtensionsBase).v_line

private inline val AndroidExtensionsBase.tb_toolbar: Toolbar get() = findViewByIdCached(this, R.id.tb_toolbar, Toolbar::class.java)

val Activity.tb_toolbar: Toolbar get() = (this as AndroidExtensionsBase).tb_toolbar

val Fragment.tb_toolbar: Toolbar get() = (this as AndroidExtensionsBase).tb_toolbar

private inline val AndroidExtensionsBase.nbv_bar: NavBarView get() = findViewByIdCached(this, R.id.nbv_bar, NavBarView::class.java)

val Activity.nbv_bar: NavBarView get() = (this as AndroidExtensionsBase).nbv_bar

val Fragment.nbv_bar: NavBarView get() = (this as AndroidExtensionsBase).nbv_bar

private inline val AndroidExtensionsBase.arl: AppRefreshLayout get() = findViewByIdCached(this, R.id.arl, AppRefreshLayout::class.java)

val Activity.arl: AppRefreshLayout get() = (this as AndroidExtensionsBase).arl

val Fragment.arl: AppRefreshLayout get() = (this as AndroidExtensionsBase).arl

/**
 * None of these getters has a backing field, so every read of rv calls findViewByIdCached again.
 */
private inline val AndroidExtensionsBase.rv: RecyclerView get() = findViewByIdCached(this, R.id.rv, RecyclerView::class.java)

val Activity.rv: RecyclerView get() = (this as AndroidExtensionsBase).rv

val Fragment.rv: RecyclerView get() = (this as AndroidExtensionsBase).rv
