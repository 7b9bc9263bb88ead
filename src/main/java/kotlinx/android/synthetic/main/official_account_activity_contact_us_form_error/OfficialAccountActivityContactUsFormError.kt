/*
 * Gives an Activity or Fragment typed properties for the five views of the contact-us form error
 * screen: a nav bar, an error image and three text views. Each public getter casts its receiver to
 * AndroidExtensionsBase and calls one shared private inline lookup by resource id. As a result,
 * the Activity and Fragment forms of a property always pass the same id and class.
 */
package kotlinx.android.synthetic.main.official_account_activity_contact_us_form_error

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.officialaccount.R

/**
 * Because this getter is inline, its findViewByIdCached call is copied into both public getters
 * below, with the receiver as host and the id and expected class as arguments.
 */
private inline val AndroidExtensionsBase.nbv_bar: NavBarView
  get() = findViewByIdCached(this, R.id.nbv_bar, NavBarView::class.java)

/**
 * The cast throws ClassCastException if this Activity does not implement AndroidExtensionsBase, so
 * these properties work only on hosts that do.
 */
public val Activity.nbv_bar: NavBarView
  get() = (this as AndroidExtensionsBase).nbv_bar

public val Fragment.nbv_bar: NavBarView
  get() = (this as AndroidExtensionsBase).nbv_bar

private inline val AndroidExtensionsBase.iv_error: ImageView
  get() = findViewByIdCached(this, R.id.iv_error, ImageView::class.java)

public val Activity.iv_error: ImageView
  get() = (this as AndroidExtensionsBase).iv_error

public val Fragment.iv_error: ImageView
  get() = (this as AndroidExtensionsBase).iv_error

private inline val AndroidExtensionsBase.tv_result: TextView
  get() = findViewByIdCached(this, R.id.tv_result, TextView::class.java)

public val Activity.tv_result: TextView
  get() = (this as AndroidExtensionsBase).tv_result

public val Fragment.tv_result: TextView
  get() = (this as AndroidExtensionsBase).tv_result

private inline val AndroidExtensionsBase.tv_go: TextView
  get() = findViewByIdCached(this, R.id.tv_go, TextView::class.java)

public val Activity.tv_go: TextView
  get() = (this as AndroidExtensionsBase).tv_go

public val Fragment.tv_go: TextView
  get() = (this as AndroidExtensionsBase).tv_go

private inline val AndroidExtensionsBase.tv_go_home: TextView
  get() = findViewByIdCached(this, R.id.tv_go_home, TextView::class.java)

public val Activity.tv_go_home: TextView
  get() = (this as AndroidExtensionsBase).tv_go_home

public val Fragment.tv_go_home: TextView
  get() = (this as AndroidExtensionsBase).tv_go_home
