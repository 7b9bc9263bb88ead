/*
 * Gives Activity and Fragment receivers typed access to the views of the contact-us form layout.
 * Each view has a private AndroidExtensionsBase property that calls findViewByIdCached with the
 * view's id and class. Each view also has public Activity and Fragment properties that cast the
 * receiver to AndroidExtensionsBase and hand the call to that private property. The lookup happens
 * only in the private property, so each view's id and class are set in one place.
 */
package kotlinx.android.synthetic.main.official_account_activity_contact_us_form

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.commonwidget.CommonButton
import net.vellarex.club.officialaccount.R

private val AndroidExtensionsBase.nbv_bar: NavBarView
  get() = findViewByIdCached(this, R.id.nbv_bar, NavBarView::class.java)

/**
 * The cast is unchecked, so reading this on an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException.
 */
public val Activity.nbv_bar: NavBarView
  get() = (this as AndroidExtensionsBase).nbv_bar

/**
 * The same cast rule applies here: a Fragment that does not implement AndroidExtensionsBase fails
 * with ClassCastException on the first read.
 */
public val Fragment.nbv_bar: NavBarView
  get() = (this as AndroidExtensionsBase).nbv_bar

private val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

private val AndroidExtensionsBase.tv_status_tips: TextView
  get() = findViewByIdCached(this, R.id.tv_status_tips, TextView::class.java)

public val Activity.tv_status_tips: TextView
  get() = (this as AndroidExtensionsBase).tv_status_tips

public val Fragment.tv_status_tips: TextView
  get() = (this as AndroidExtensionsBase).tv_status_tips

private val AndroidExtensionsBase.rv: RecyclerView
  get() = findViewByIdCached(this, R.id.rv, RecyclerView::class.java)

public val Activity.rv: RecyclerView
  get() = (this as AndroidExtensionsBase).rv

public val Fragment.rv: RecyclerView
  get() = (this as AndroidExtensionsBase).rv

private val AndroidExtensionsBase.ll_bottom: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)

public val Activity.ll_bottom: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_bottom

public val Fragment.ll_bottom: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_bottom

/**
 * The class requested here is CommonButton, not TextView, despite the tv_ prefix.
 */
private val AndroidExtensionsBase.tv_submit: CommonButton
  get() = findViewByIdCached(this, R.id.tv_submit, CommonButton::class.java)

public val Activity.tv_submit: CommonButton
  get() = (this as AndroidExtensionsBase).tv_submit

public val Fragment.tv_submit: CommonButton
  get() = (this as AndroidExtensionsBase).tv_submit

private val AndroidExtensionsBase.iv_share: ImageView
  get() = findViewByIdCached(this, R.id.iv_share, ImageView::class.java)

public val Activity.iv_share: ImageView
  get() = (this as AndroidExtensionsBase).iv_share

public val Fragment.iv_share: ImageView
  get() = (this as AndroidExtensionsBase).iv_share
