/*
 * Gives Activity and Fragment receivers direct properties for the two views of the image item
 * layout. Each public getter casts its receiver to AndroidExtensionsBase and forwards to a private
 * inline getter that calls findViewByIdCached, so a receiver that does not implement
 * AndroidExtensionsBase fails with ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.official_account_contact_us_show_image_item

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

private inline val AndroidExtensionsBase.iv_image: RoundSketchImageView
    get() = findViewByIdCached(this, R.id.iv_image, RoundSketchImageView::class.java)

public val Activity.iv_image: RoundSketchImageView
    get() = (this as AndroidExtensionsBase).iv_image

public val Fragment.iv_image: RoundSketchImageView
    get() = (this as AndroidExtensionsBase).iv_image



private inline val AndroidExtensionsBase.iv_video_play: ImageView
    get() = findViewByIdCached(this, R.id.iv_video_play, ImageView::class.java)

public val Activity.iv_video_play: ImageView
    get() = (this as AndroidExtensionsBase).iv_video_play

public val Fragment.iv_video_play: ImageView
    get() = (this as AndroidExtensionsBase).iv_video_play
