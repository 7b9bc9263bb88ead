/*
 * Gives Activities and Fragments typed access to the search screen's views. Each view has three
 * properties: public getters on Activity and on Fragment that cast the receiver to
 * AndroidExtensionsBase, and a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the base, the R id and the expected class. The public getters therefore
 * work only on receivers that implement AndroidExtensionsBase. Adding a view means writing all
 * three properties, with the private one carrying the id and class.
 */
package kotlinx.android.synthetic.main.official_account_activity_search

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase

import net.kd.functionwidget.common.widget.refresh.RefreshLayout2
import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.officialaccount.R

/**
 * The `as` cast throws ClassCastException if the Activity does not implement
 * AndroidExtensionsBase. After the cast the receiver's static type is AndroidExtensionsBase, so
 * the access binds to the private extension below and not back to this getter.
 */
public val Activity.nbv_bar: NavBarView
    get() {
        return (this as AndroidExtensionsBase).nbv_bar
    }

/**
 * Private and inline, so the lookup body is copied into both public getters and cannot be reached
 * from outside this file.
 */
private inline val AndroidExtensionsBase.`nbv_bar`: NavBarView
    get() {
        return findViewByIdCached(this, R.id.nbv_bar, NavBarView::class.java)
    }

/**
 * Follows the same path as the Activity getter, and the Fragment must likewise implement
 * AndroidExtensionsBase or the cast throws.
 */
public val Fragment.nbv_bar: NavBarView
    get() {
        return (this as AndroidExtensionsBase).nbv_bar
    }

public val Activity.v_search_bg: View
    get() {
        return (this as AndroidExtensionsBase).v_search_bg
    }

private inline val AndroidExtensionsBase.`v_search_bg`: View
    get() {
        return findViewByIdCached(this, R.id.v_search_bg, View::class.java)
    }

public val Fragment.v_search_bg: View
    get() {
        return (this as AndroidExtensionsBase).v_search_bg
    }

public val Activity.v_search: View
    get() {
        return (this as AndroidExtensionsBase).v_search
    }

private inline val AndroidExtensionsBase.`v_search`: View
    get() {
        return findViewByIdCached(this, R.id.v_search, View::class.java)
    }

public val Fragment.v_search: View
    get() {
        return (this as AndroidExtensionsBase).v_search
    }

/**
 * iv_search and view_spilt_line reuse ids from the home layout's View extensions. Those live in
 * another package and take a View receiver, while these take an Activity or Fragment, so the
 * import and the receiver decide which one a call uses.
 */
public val Activity.iv_search: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_search
    }

private inline val AndroidExtensionsBase.`iv_search`: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_search, ImageView::class.java)
    }

public val Fragment.iv_search: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_search
    }

public val Activity.et_search: EditText
    get() {
        return (this as AndroidExtensionsBase).et_search
    }

private inline val AndroidExtensionsBase.`et_search`: EditText
    get() {
        return findViewByIdCached(this, R.id.et_search, EditText::class.java)
    }

public val Fragment.et_search: EditText
    get() {
        return (this as AndroidExtensionsBase).et_search
    }

/**
 * The Fragment variant below casts the Fragment itself, not its host Activity, so the lookup goes
 * through the Fragment's own AndroidExtensionsBase.
 */
public val Activity.iv_delete: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_delete
    }

private inline val AndroidExtensionsBase.`iv_delete`: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_delete, ImageView::class.java)
    }

public val Fragment.iv_delete: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_delete
    }

public val Activity.view_spilt_line: View
    get() {
        return (this as AndroidExtensionsBase).view_spilt_line
    }

private inline val AndroidExtensionsBase.`view_spilt_line`: View
    get() {
        return findViewByIdCached(this, R.id.view_spilt_line, View::class.java)
    }

public val Fragment.view_spilt_line: View
    get() {
        return (this as AndroidExtensionsBase).view_spilt_line
    }

public val Activity.tv_search: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_search
    }

private inline val AndroidExtensionsBase.`tv_search`: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_search, TextView::class.java)
    }

public val Fragment.tv_search: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_search
    }

public val Activity.tv_filter: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_filter
    }

private inline val AndroidExtensionsBase.`tv_filter`: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_filter, TextView::class.java)
    }

public val Fragment.tv_filter: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_filter
    }

public val Activity.iv_filter: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_filter
    }

private inline val AndroidExtensionsBase.`iv_filter`: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_filter, ImageView::class.java)
    }

public val Fragment.iv_filter: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_filter
    }

public val Activity.fl: FrameLayout
    get() {
        return (this as AndroidExtensionsBase).fl
    }

private inline val AndroidExtensionsBase.`fl`: FrameLayout
    get() {
        return findViewByIdCached(this, R.id.fl, FrameLayout::class.java)
    }

public val Fragment.fl: FrameLayout
    get() {
        return (this as AndroidExtensionsBase).fl
    }

/**
 * The home layout's arl yields an AppRefreshLayout, but here the same id name is fetched with
 * RefreshLayout2 as the class. Code moved between the two screens must change the expected type.
 */
public val Activity.arl: RefreshLayout2
    get() {
        return (this as AndroidExtensionsBase).arl
    }

private inline val AndroidExtensionsBase.`arl`: RefreshLayout2
    get() {
        return findViewByIdCached(this, R.id.arl, RefreshLayout2::class.java)
    }

public val Fragment.arl: RefreshLayout2
    get() {
        return (this as AndroidExtensionsBase).arl
    }

public val Activity.rv: RecyclerView
    get() {
        return (this as AndroidExtensionsBase).rv
    }

private inline val AndroidExtensionsBase.`rv`: RecyclerView
    get() {
        return findViewByIdCached(this, R.id.rv, RecyclerView::class.java)
    }

/**
 * Ends the file's pattern of Activity, private base and Fragment getters; every view above follows
 * that same order and delegation.
 */
public val Fragment.rv: RecyclerView
    get() {
        return (this as AndroidExtensionsBase).rv
    }
