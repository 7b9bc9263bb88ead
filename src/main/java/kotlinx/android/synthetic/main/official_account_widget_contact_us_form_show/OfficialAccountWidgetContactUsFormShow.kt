/*
 * Binds tv_title, tv_answer and rv of the official_account_widget_contact_us_form_show layout to
 * Activity and Fragment properties. Each pair of public getters shares one private inline getter
 * that calls findViewByIdCached with the id and the expected class.
 */
package kotlinx.android.synthetic.main.official_account_widget_contact_us_form_show

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import net.vellarex.club.officialaccount.R

/**
 * Private and inline, so this lookup is copied into the two public getters below and is not
 * visible outside the file.
 */
private inline val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

private inline val AndroidExtensionsBase.tv_answer: TextView
  get() = findViewByIdCached(this, R.id.tv_answer, TextView::class.java)

public val Activity.tv_answer: TextView
  get() = (this as AndroidExtensionsBase).tv_answer

public val Fragment.tv_answer: TextView
  get() = (this as AndroidExtensionsBase).tv_answer

/**
 * The popup-window package declares rv with the same R.id.rv and type, so either import performs
 * the same lookup.
 */
private inline val AndroidExtensionsBase.rv: RecyclerView
  get() = findViewByIdCached(this, R.id.rv, RecyclerView::class.java)

public val Activity.rv: RecyclerView
  get() = (this as AndroidExtensionsBase).rv

public val Fragment.rv: RecyclerView
  get() = (this as AndroidExtensionsBase).rv
