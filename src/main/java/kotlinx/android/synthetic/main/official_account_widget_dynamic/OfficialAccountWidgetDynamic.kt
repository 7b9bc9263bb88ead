/*
 * Lets an Activity or Fragment reach eight views of one layout as typed properties: a
 * RichMoreTextView, a RecyclerView, two TextViews, a ConstraintLayout and three
 * RoundImageTextViews. Every public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with the receiver, an R.id constant and the expected class. The receiver must
 * therefore implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.official_account_widget_dynamic

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import net.vellarex.club.commonwidget.RichMoreTextView
import net.vellarex.club.commonwidget.RoundImageTextView
import net.vellarex.club.officialaccount.R

/**
 * This private form is for a receiver already typed AndroidExtensionsBase, so it needs no cast.
 * The public Activity and Fragment getters repeat the same call rather than delegating to it.
 */
private val AndroidExtensionsBase.tv_content: RichMoreTextView
get() = findViewByIdCached(this, R.id.tv_content, RichMoreTextView::class.java)

/**
 * The cast runs on each read, so an Activity that is not an AndroidExtensionsBase throws
 * ClassCastException instead of returning null.
 */
val Activity.tv_content: RichMoreTextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, RichMoreTextView::class.java)

val Fragment.tv_content: RichMoreTextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, RichMoreTextView::class.java)

/**
 * Only finds the RecyclerView; nothing here sets an adapter or a layout manager on it.
 */
private val AndroidExtensionsBase.rv: RecyclerView
get() = findViewByIdCached(this, R.id.rv, RecyclerView::class.java)

val Activity.rv: RecyclerView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv, RecyclerView::class.java)

val Fragment.rv: RecyclerView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv, RecyclerView::class.java)

/**
 * The property name matches the id name exactly, so renaming R.id.tv_sgin_out in the layout means
 * renaming all three accessors that use it.
 */
private val AndroidExtensionsBase.tv_sgin_out: TextView
get() = findViewByIdCached(this, R.id.tv_sgin_out, TextView::class.java)

val Activity.tv_sgin_out: TextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_sgin_out, TextView::class.java)

val Fragment.tv_sgin_out: TextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_sgin_out, TextView::class.java)

/**
 * Typed as the androidx ConstraintLayout, so the view with R.id.cl_operate must be of that class.
 */
private val AndroidExtensionsBase.cl_operate: ConstraintLayout
get() = findViewByIdCached(this, R.id.cl_operate, ConstraintLayout::class.java)

val Activity.cl_operate: ConstraintLayout
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_operate, ConstraintLayout::class.java)

val Fragment.cl_operate: ConstraintLayout
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_operate, ConstraintLayout::class.java)

private val AndroidExtensionsBase.tv_time: TextView
get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)

val Activity.tv_time: TextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_time, TextView::class.java)

val Fragment.tv_time: TextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_time, TextView::class.java)

private val AndroidExtensionsBase.mitv: RoundImageTextView
get() = findViewByIdCached(this, R.id.mitv, RoundImageTextView::class.java)

val Activity.mitv: RoundImageTextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mitv, RoundImageTextView::class.java)

val Fragment.mitv: RoundImageTextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mitv, RoundImageTextView::class.java)

/**
 * ritv_comment, ritv_like and mitv share the RoundImageTextView type, and only the id constant
 * tells the three apart.
 */
private val AndroidExtensionsBase.ritv_comment: RoundImageTextView
get() = findViewByIdCached(this, R.id.ritv_comment, RoundImageTextView::class.java)

val Activity.ritv_comment: RoundImageTextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ritv_comment, RoundImageTextView::class.java)

val Fragment.ritv_comment: RoundImageTextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ritv_comment, RoundImageTextView::class.java)

private val AndroidExtensionsBase.ritv_like: RoundImageTextView
get() = findViewByIdCached(this, R.id.ritv_like, RoundImageTextView::class.java)

val Activity.ritv_like: RoundImageTextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ritv_like, RoundImageTextView::class.java)

/**
 * Like the other Fragment getters, this one passes the Fragment, not its host Activity, as the
 * first argument to findViewByIdCached.
 */
val Fragment.ritv_like: RoundImageTextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ritv_like, RoundImageTextView::class.java)
