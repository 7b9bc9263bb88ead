/*
 * The same two widgets, looked up from any View through KaceViewUtils.findViewById on every read;
 * the receiver should hold these ids.
 */
package kotlinx.android.synthetic.main.official_account_widget_content_dynamic_image.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

public val View.iv_image: RoundSketchImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_image, RoundSketchImageView::class.java)

public val View.tv_sgin: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_sgin, TextView::class.java)
