/*
 * Gives Activity and Fragment typed access to the tv_title and tv_answer TextViews of one layout
 * through findViewByIdCached, which is passed the receiver, the R.id constant and TextView. The
 * private AndroidExtensionsBase forms declare the same lookup for a receiver that already has that
 * type.
 */
package kotlinx.android.synthetic.main.official_account_widget_contract_us_show_remark

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import net.vellarex.club.officialaccount.R

private val AndroidExtensionsBase.tv_title: TextView
get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * The Activity is cast to AndroidExtensionsBase on every read, so an Activity that does not
 * implement it throws ClassCastException here before any lookup happens.
 */
val Activity.tv_title: TextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * Fragment follows the same cast rule, and the Fragment itself, not its Activity, is passed as the
 * owner.
 */
val Fragment.tv_title: TextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val AndroidExtensionsBase.tv_answer: TextView
get() = findViewByIdCached(this, R.id.tv_answer, TextView::class.java)

val Activity.tv_answer: TextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_answer, TextView::class.java)

val Fragment.tv_answer: TextView
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_answer, TextView::class.java)
