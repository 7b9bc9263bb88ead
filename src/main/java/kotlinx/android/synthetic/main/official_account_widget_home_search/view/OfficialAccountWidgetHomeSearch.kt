/*
 * Offers the same home search ids as plain View extensions, for code that holds the inflated view
 * rather than an Activity or Fragment. The getters keep no field, so each read calls
 * KaceViewUtils.findViewById on the receiver again.
 */
package kotlinx.android.synthetic.main.official_account_widget_home_search.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils

import net.vellarex.club.officialaccount.R

public val View.ll_top_root: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_top_root, LinearLayout::class.java)

public val View.iv_back: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_back, ImageView::class.java)

public val View.ll_search: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_search, LinearLayout::class.java)

public val View.iv_delete: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_delete, ImageView::class.java)

public val View.tv_search: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_search, TextView::class.java)
