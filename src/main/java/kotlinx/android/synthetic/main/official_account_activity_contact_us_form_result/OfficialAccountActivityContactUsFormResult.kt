/*
 * Gives an Activity or Fragment typed properties for the five views of the contact-us form result
 * screen: a nav bar, a result image, a result text and two more text views. Each public getter
 * casts its receiver to AndroidExtensionsBase and calls a private inline lookup by resource id.
 * The Activity and Fragment forms of a property share that lookup.
 */
package kotlinx.android.synthetic.main.official_account_activity_contact_us_form_result

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.officialaccount.R

/**
 * nbv_bar and tv_result pass the same ids as the error screen's accessors, and only the id goes to
 * the lookup. Either package's property therefore returns whichever matching view the host holds.
 */
private inline val AndroidExtensionsBase.nbv_bar: NavBarView
  get() = findViewByIdCached(this, R.id.nbv_bar, NavBarView::class.java)

public val Activity.nbv_bar: NavBarView
  get() = (this as AndroidExtensionsBase).nbv_bar

/**
 * A Fragment that does not implement AndroidExtensionsBase fails this cast with ClassCastException
 * before any lookup runs.
 */
public val Fragment.nbv_bar: NavBarView
  get() = (this as AndroidExtensionsBase).nbv_bar

private inline val AndroidExtensionsBase.iv_result: ImageView
  get() = findViewByIdCached(this, R.id.iv_result, ImageView::class.java)

public val Activity.iv_result: ImageView
  get() = (this as AndroidExtensionsBase).iv_result

public val Fragment.iv_result: ImageView
  get() = (this as AndroidExtensionsBase).iv_result

private inline val AndroidExtensionsBase.tv_result: TextView
  get() = findViewByIdCached(this, R.id.tv_result, TextView::class.java)

public val Activity.tv_result: TextView
  get() = (this as AndroidExtensionsBase).tv_result

public val Fragment.tv_result: TextView
  get() = (this as AndroidExtensionsBase).tv_result

private inline val AndroidExtensionsBase.tv_look_submit: TextView
  get() = findViewByIdCached(this, R.id.tv_look_submit, TextView::class.java)

public val Activity.tv_look_submit: TextView
  get() = (this as AndroidExtensionsBase).tv_look_submit

public val Fragment.tv_look_submit: TextView
  get() = (this as AndroidExtensionsBase).tv_look_submit

private inline val AndroidExtensionsBase.tv_repeat_submit: TextView
  get() = findViewByIdCached(this, R.id.tv_repeat_submit, TextView::class.java)

public val Activity.tv_repeat_submit: TextView
  get() = (this as AndroidExtensionsBase).tv_repeat_submit

public val Fragment.tv_repeat_submit: TextView
  get() = (this as AndroidExtensionsBase).tv_repeat_submit
