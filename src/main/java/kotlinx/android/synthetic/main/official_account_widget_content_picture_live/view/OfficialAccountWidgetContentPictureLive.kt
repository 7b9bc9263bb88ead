/*
 * Exposes five views of one widget layout as typed extension properties on any View. Each getter
 * passes its receiver, an R.id constant and the expected class to KaceViewUtils.findViewById, and
 * this file keeps no reference to the result.
 */
package kotlinx.android.synthetic.main.official_account_widget_content_picture_live.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

val View.cl_root: RelativeLayout
get() {
	 return KaceViewUtils.findViewById(this, R.id.cl_root, RelativeLayout::class.java)
}

/**
 * Typed as RoundSketchImageView, so the view found under R.id.iv is expected to be of that class
 * rather than a plain ImageView.
 */
val View.iv: RoundSketchImageView
get() {
	 return KaceViewUtils.findViewById(this, R.id.iv, RoundSketchImageView::class.java)
}

val View.tv_count: TextView
get() {
	 return KaceViewUtils.findViewById(this, R.id.tv_count, TextView::class.java)
}

val View.tv_title: TextView
get() {
	 return KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
}

val View.tv_time: TextView
get() {
	 return KaceViewUtils.findViewById(this, R.id.tv_time, TextView::class.java)
}
