/*
 * Covers the same seven views as the contact-us form's Activity and Fragment accessors, but on any
 * View. Each property passes its receiver, id and class to KaceViewUtils.findViewById. None keeps
 * a backing field, so the receiver can be any view that holds the form, such as a fragment root.
 */
package kotlinx.android.synthetic.main.official_account_activity_contact_us_form.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.commonwidget.CommonButton
import net.vellarex.club.officialaccount.R

public val View.nbv_bar: NavBarView
  get() = KaceViewUtils.findViewById(this, R.id.nbv_bar, NavBarView::class.java)

public val View.tv_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.tv_status_tips: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_status_tips, TextView::class.java)

public val View.rv: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv, RecyclerView::class.java)

public val View.ll_bottom: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)

/**
 * Asks for CommonButton, matching the Activity and Fragment tv_submit.
 */
public val View.tv_submit: CommonButton
  get() = KaceViewUtils.findViewById(this, R.id.tv_submit, CommonButton::class.java)

public val View.iv_share: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_share, ImageView::class.java)
