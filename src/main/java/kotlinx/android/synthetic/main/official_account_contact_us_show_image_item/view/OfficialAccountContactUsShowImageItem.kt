/*
 * Exposes the same two image item views as extension properties on a View, for code that holds
 * only an inflated item view; each read repeats the KaceViewUtils lookup.
 */
package kotlinx.android.synthetic.main.official_account_contact_us_show_image_item.view

import android.view.View
import android.widget.ImageView

import com.kanyun.kace.KaceViewUtils

import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

public val View.iv_image: RoundSketchImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_image, RoundSketchImageView::class.java)



public val View.iv_video_play: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_video_play, ImageView::class.java)
