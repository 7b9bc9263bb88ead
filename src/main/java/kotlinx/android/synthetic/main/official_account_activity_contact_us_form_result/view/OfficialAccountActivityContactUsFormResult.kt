/*
 * Gives any View typed properties for the result screen's five children, each found through
 * KaceViewUtils.findViewById with its R.id and class. Unlike the Activity and Fragment forms,
 * these getters involve no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.official_account_activity_contact_us_form_result.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils

import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.officialaccount.R

public val View.nbv_bar: NavBarView
  get() = KaceViewUtils.findViewById(this, R.id.nbv_bar, NavBarView::class.java)

public val View.iv_result: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_result, ImageView::class.java)

public val View.tv_result: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_result, TextView::class.java)

/**
 * Each getter declares a non-null return type, so callers write no null check at the call site.
 */
public val View.tv_look_submit: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_look_submit, TextView::class.java)

public val View.tv_repeat_submit: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_repeat_submit, TextView::class.java)
