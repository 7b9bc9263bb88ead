package kotlinx.android.synthetic.main.official_account_activity_home

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.AndroidExtensionsBase

import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout
import net.vellarex.club.commonwidget.SlideNavigationView
import net.vellarex.club.officialaccount.R

/**
 * This wraps the whole home screen's cached lookups. Every getter below shares one cache keyed by
 * the host, so repeated property reads avoid a new view tree search.
 */
private val AndroidExtensionsBase.arl: AppRefreshLayout
    get() = findViewByIdCached(this, R.id.arl, AppRefreshLayout::class.java)

/** @return the [View] with ID [R.id.arl] as [AppRefreshLayout]. */
val Activity.arl: AppRefreshLayout
    get() = (this as AndroidExtensionsBase).arl

/** @return the [View] with ID [R.id.arl] as [AppRefreshLayout]. */
val Fragment.arl: AppRefreshLayout
    get() = (this as AndroidExtensionsBase).arl

/**
 * The returned AppBarLayout is typed from the material library.
 */
private val AndroidExtensionsBase.abl_layout: AppBarLayout
    get() = findViewByIdCached(this, R.id.abl_layout, AppBarLayout::class.java)

/** @return the [View] with ID [R.id.abl_layout] as [AppBarLayout]. */
val Activity.abl_layout: AppBarLayout
    get() = (this as AndroidExtensionsBase).abl_layout

/** @return the [View] with ID [R.id.abl_layout] as [AppBarLayout]. */
val Fragment.abl_layout: AppBarLayout
    get() = (this as AndroidExtensionsBase).abl_layout

/**
 * A CollapsingToolbarLayout is expected at this id. Declaring a narrower or different class would
 * change the cast performed by the cached lookup.
 */
private val AndroidExtensionsBase.ctbl_layout: CollapsingToolbarLayout
    get() = findViewByIdCached(this, R.id.ctbl_layout, CollapsingToolbarLayout::class.java)

/** @return the [View] with ID [R.id.ctbl_layout] as [CollapsingToolbarLayout]. */
val Activity.ctbl_layout: CollapsingToolbarLayout
    get() = (this as AndroidExtensionsBase).ctbl_layout

/** @return the [View] with ID [R.id.ctbl_layout] as [CollapsingToolbarLayout]. */
val Fragment.ctbl_layout: CollapsingToolbarLayout
    get() = (this as AndroidExtensionsBase).ctbl_layout

/**
 * This is typed as the androidx appcompat Toolbar, not android.widget.Toolbar. A layout that uses
 * the framework class at this id would not match this type.
 */
private val AndroidExtensionsBase.tb_head_search: Toolbar
    get() = findViewByIdCached(this, R.id.tb_head_search, Toolbar::class.java)

/** @return the [View] with ID [R.id.tb_head_search] as [Toolbar]. */
val Activity.tb_head_search: Toolbar
    get() = (this as AndroidExtensionsBase).tb_head_search

/** @return the [View] with ID [R.id.tb_head_search] as [Toolbar]. */
val Fragment.tb_head_search: Toolbar
    get() = (this as AndroidExtensionsBase).tb_head_search

/**
 * Only the LinearLayout API is exposed. Callers needing layout-specific params must cast further
 * themselves.
 */
private val AndroidExtensionsBase.ll_navigation: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_navigation, LinearLayout::class.java)

/** @return the [View] with ID [R.id.ll_navigation] as [LinearLayout]. */
val Activity.ll_navigation: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_navigation

/** @return the [View] with ID [R.id.ll_navigation] as [LinearLayout]. */
val Fragment.ll_navigation: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_navigation

/**
 * This is typed as SlideNavigationView from the shared commonwidget module, not from this module's
 * R.
 */
private val AndroidExtensionsBase.snv: SlideNavigationView
    get() = findViewByIdCached(this, R.id.snv, SlideNavigationView::class.java)

/** @return the [View] with ID [R.id.snv] as [SlideNavigationView]. */
val Activity.snv: SlideNavigationView
    get() = (this as AndroidExtensionsBase).snv

/** @return the [View] with ID [R.id.snv] as [SlideNavigationView]. */
val Fragment.snv: SlideNavigationView
    get() = (this as AndroidExtensionsBase).snv

/**
 * Both iv_search here and sv_search in the follow-search file exist, but they are separate ids in
 * separate layouts.
 */
private val AndroidExtensionsBase.iv_search: ImageView
    get() = findViewByIdCached(this, R.id.iv_search, ImageView::class.java)

/** @return the [View] with ID [R.id.iv_search] as [ImageView]. */
val Activity.iv_search: ImageView
    get() = (this as AndroidExtensionsBase).iv_search

/** @return the [View] with ID [R.id.iv_search] as [ImageView]. */
val Fragment.iv_search: ImageView
    get() = (this as AndroidExtensionsBase).iv_search

/**
 * This is typed as the base View class, so no cast beyond View is applied. The id name is used
 * exactly as the layout spells it.
 */
private val AndroidExtensionsBase.view_spilt_line: View
    get() = findViewByIdCached(this, R.id.view_spilt_line, View::class.java)

/** @return the [View] with ID [R.id.view_spilt_line] as [View]. */
val Activity.view_spilt_line: View
    get() = (this as AndroidExtensionsBase).view_spilt_line

/** @return the [View] with ID [R.id.view_spilt_line] as [View]. */
val Fragment.view_spilt_line: View
    get() = (this as AndroidExtensionsBase).view_spilt_line

/**
 * This is the legacy androidx.viewpager ViewPager, not ViewPager2. The two classes are not
 * interchangeable at this id.
 */
private val AndroidExtensionsBase.vp: ViewPager
    get() = findViewByIdCached(this, R.id.vp, ViewPager::class.java)

/** @return the [View] with ID [R.id.vp] as [ViewPager]. */
val Activity.vp: ViewPager
    get() = (this as AndroidExtensionsBase).vp

/** @return the [View] with ID [R.id.vp] as [ViewPager]. */
val Fragment.vp: ViewPager
    get() = (this as AndroidExtensionsBase).vp

/**
 * This is exposed as a FrameLayout, so children can be added to it directly.
 */
private val AndroidExtensionsBase.v_empty: FrameLayout
    get() = findViewByIdCached(this, R.id.v_empty, FrameLayout::class.java)

/** @return the [View] with ID [R.id.v_empty] as [FrameLayout]. */
val Activity.v_empty: FrameLayout
    get() = (this as AndroidExtensionsBase).v_empty

/** @return the [View] with ID [R.id.v_empty] as [FrameLayout]. */
val Fragment.v_empty: FrameLayout
    get() = (this as AndroidExtensionsBase).v_empty

/**
 * This is an ImageView at R.id.iv_contact_us. It resolves through the same cache as every other
 * home getter.
 */
private val AndroidExtensionsBase.iv_contact_us: ImageView
    get() = findViewByIdCached(this, R.id.iv_contact_us, ImageView::class.java)

/** @return the [View] with ID [R.id.iv_contact_us] as [ImageView]. */
val Activity.iv_contact_us: ImageView
    get() = (this as AndroidExtensionsBase).iv_contact_us

/** @return the [View] with ID [R.id.iv_contact_us] as [ImageView]. */
val Fragment.iv_contact_us: ImageView
    get() = (this as AndroidExtensionsBase).iv_contact_us
