/*
 * Exposes child widgets of an article item layout as typed extension properties on View. Each
 * getter passes the receiver, an R.id constant and the wanted class to KaceViewUtils.findViewById
 * and stores nothing here, so every read makes a fresh call from that View.
 */
package kotlinx.android.synthetic.main.official_account_widget_content_article_item.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonwidget.RoundImageTextView
import net.vellarex.club.officialaccount.R

public val View.tv_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.iv_cover: RoundSketchImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_cover, RoundSketchImageView::class.java)

public val View.tv_sgin: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_sgin, TextView::class.java)

public val View.tv_time: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_time, TextView::class.java)

public val View.cl_operate: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.cl_operate, LinearLayout::class.java)

/**
 * The last three properties share one type, so only the R.id tells them apart; swapping two ids
 * still compiles but binds the wrong control.
 */
public val View.mitv: RoundImageTextView
  get() = KaceViewUtils.findViewById(this, R.id.mitv, RoundImageTextView::class.java)

public val View.ritv_comment: RoundImageTextView
  get() = KaceViewUtils.findViewById(this, R.id.ritv_comment, RoundImageTextView::class.java)

public val View.ritv_like: RoundImageTextView
  get() = KaceViewUtils.findViewById(this, R.id.ritv_like, RoundImageTextView::class.java)
