/*
 * Finds the title's tv_name from any View receiver via KaceViewUtils, independent of the Activity
 * and Fragment accessors.
 */
package kotlinx.android.synthetic.main.official_account_widget_home_search_filter_title.view

import android.view.View
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils

import net.vellarex.club.officialaccount.R

public val View.tv_name: TextView
  @JvmName(name = "getTv_name")
  get() = KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)
