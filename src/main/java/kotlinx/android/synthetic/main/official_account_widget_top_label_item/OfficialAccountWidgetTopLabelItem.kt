/*
 * Exposes the top label layout's tv TextView on Activity and Fragment, both delegating to one
 * private AndroidExtensionsBase lookup.
 */
package kotlinx.android.synthetic.main.official_account_widget_top_label_item

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import net.vellarex.club.officialaccount.R

private inline val AndroidExtensionsBase.tv: TextView
  get() = findViewByIdCached(this, R.id.tv, TextView::class.java)

public val Activity.tv: TextView
  @JvmName(name = "getTv")
  get() = (this as AndroidExtensionsBase).tv

/**
 * The cast throws ClassCastException if the Fragment does not implement AndroidExtensionsBase.
 */
public val Fragment.tv: TextView
  @JvmName(name = "getTv")
  get() = (this as AndroidExtensionsBase).tv
