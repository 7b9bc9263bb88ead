/*
 * Gives View receivers typed accessors for child views of an inflated item layout: each getter
 * passes the receiver, an R.id and the expected class to KaceViewUtils.findViewById, so callers
 * use these on that layout's root.
 */
package kotlinx.android.synthetic.main.official_account_widget_topic_item.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

public val View.tv_content: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)

/**
 * Unlike the others, this lookup expects a RoundSketchImageView, so the view under R.id.iv_cover
 * must be of that class.
 */
public val View.iv_cover: RoundSketchImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_cover, RoundSketchImageView::class.java)

public val View.tv_sgin: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_sgin, TextView::class.java)

public val View.iv_hot: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_hot, ImageView::class.java)

public val View.progress_bar: ProgressBar
    get() = KaceViewUtils.findViewById(this, R.id.progress_bar, ProgressBar::class.java)

public val View.iv_thumb: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_thumb, ImageView::class.java)

public val View.tv_hot: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_hot, TextView::class.java)
