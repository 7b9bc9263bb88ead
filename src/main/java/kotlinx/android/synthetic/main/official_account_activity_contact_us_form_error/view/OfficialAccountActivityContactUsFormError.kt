/*
 * Gives any View typed properties for the error screen's five children, each found through
 * KaceViewUtils.findViewById with its R.id and class. This suits code that holds a view instead of
 * the Activity or Fragment, and it needs no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.official_account_activity_contact_us_form_error.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils

import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.officialaccount.R

public val View.nbv_bar: NavBarView
  get() = KaceViewUtils.findViewById(this, R.id.nbv_bar, NavBarView::class.java)

public val View.iv_error: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_error, ImageView::class.java)

/**
 * The result screen's view accessors pass this same R.id.tv_result, so the two properties differ
 * only in package.
 */
public val View.tv_result: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_result, TextView::class.java)

public val View.tv_go: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_go, TextView::class.java)

public val View.tv_go_home: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_go_home, TextView::class.java)
