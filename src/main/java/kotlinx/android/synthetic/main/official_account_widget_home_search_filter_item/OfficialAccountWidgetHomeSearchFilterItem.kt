/*
 * Exposes the tv_name TextView of the filter item layout as a property on Activity and Fragment,
 * both routed through one shared AndroidExtensionsBase lookup.
 */
package kotlinx.android.synthetic.main.official_account_widget_home_search_filter_item

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import net.vellarex.club.officialaccount.R

private inline val AndroidExtensionsBase.tv_name: TextView
  get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

/**
 * The cast throws ClassCastException unless the Activity implements AndroidExtensionsBase.
 */
public val Activity.tv_name: TextView
  @JvmName(name = "getTv_name")
  get() = (this as AndroidExtensionsBase).tv_name

public val Fragment.tv_name: TextView
  @JvmName(name = "getTv_name")
  get() = (this as AndroidExtensionsBase).tv_name
