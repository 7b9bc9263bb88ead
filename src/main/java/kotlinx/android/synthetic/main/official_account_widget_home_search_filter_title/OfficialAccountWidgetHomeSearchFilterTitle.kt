/*
 * Exposes the filter title's tv_name TextView on Activity and Fragment through one private
 * AndroidExtensionsBase lookup.
 */
package kotlinx.android.synthetic.main.official_account_widget_home_search_filter_title

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import net.vellarex.club.officialaccount.R

private inline val AndroidExtensionsBase.tv_name: TextView
  get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

public val Activity.tv_name: TextView
  /**
   * JvmName pins the Java getter name to getTv_name, which Java calls as a static method with the
   * Activity as its argument.
   */
  @JvmName(name = "getTv_name")
  get() = (this as AndroidExtensionsBase).tv_name

public val Fragment.tv_name: TextView
  @JvmName(name = "getTv_name")
  get() = (this as AndroidExtensionsBase).tv_name
