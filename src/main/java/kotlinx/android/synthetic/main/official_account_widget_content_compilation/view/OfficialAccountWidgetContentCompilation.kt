/*
 * View-receiver forms of the same two properties, each read calling KaceViewUtils.findViewById on
 * the given View, so no AndroidExtensionsBase host is needed.
 */
package kotlinx.android.synthetic.main.official_account_widget_content_compilation.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

public val View.iv_cover: RoundSketchImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_cover, RoundSketchImageView::class.java)

public val View.tv_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
