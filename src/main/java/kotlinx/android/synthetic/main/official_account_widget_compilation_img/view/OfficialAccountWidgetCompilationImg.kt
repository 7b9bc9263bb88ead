/*
 * Lets any View read its iv child as a RoundSketchImageView, looked up by id on every access.
 */
package kotlinx.android.synthetic.main.official_account_widget_compilation_img.view

import android.view.View
import com.kanyun.kace.KaceViewUtils
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

public val View.iv: RoundSketchImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv, RoundSketchImageView::class.java)
