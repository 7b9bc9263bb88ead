/*
 * Provides the same five follow-item views as View extension properties, for code that holds an
 * inflated item view rather than an Activity or Fragment. Each getter passes the receiver, id and
 * class to KaceViewUtils.findViewById. These property names match those of the Activity/Fragment
 * package, so the chosen import decides which version a call resolves to.
 */
package kotlinx.android.synthetic.main.official_account_widget_follow_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils

import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonysh.widget.CommonFollowView
import net.vellarex.club.officialaccount.R

public val View.iv_header: RoundSketchImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_header, RoundSketchImageView::class.java)

public val View.iv_tag: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_tag, ImageView::class.java)

public val View.tv_official_account: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_official_account, TextView::class.java)

public val View.tv_label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_label, TextView::class.java)

public val View.cfv: CommonFollowView
    get() = KaceViewUtils.findViewById(this, R.id.cfv, CommonFollowView::class.java)
