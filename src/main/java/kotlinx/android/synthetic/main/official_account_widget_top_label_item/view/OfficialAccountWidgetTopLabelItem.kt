/*
 * Finds the top label's tv TextView from any View receiver through KaceViewUtils, needing no
 * AndroidExtensionsBase host.
 */
package kotlinx.android.synthetic.main.official_account_widget_top_label_item.view

import android.view.View
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils

import net.vellarex.club.officialaccount.R

public val View.tv: TextView
  @JvmName(name = "getTv")
  get() = KaceViewUtils.findViewById(this, R.id.tv, TextView::class.java)
