/*
 * Gives an Activity or Fragment typed access to an image view and a text view of this layout.
 * Public getters cast the host to AndroidExtensionsBase, failing with ClassCastException
 * otherwise, then delegate to private properties.
 */
package kotlinx.android.synthetic.main.official_account_widget_content_dynamic_image

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

public val Activity.iv_image: RoundSketchImageView
  get() = (this as AndroidExtensionsBase).iv_image

public val Fragment.iv_image: RoundSketchImageView
  get() = (this as AndroidExtensionsBase).iv_image

/**
 * Shared body for both host kinds: it passes the host, the id and the class to findViewByIdCached.
 */
private inline val AndroidExtensionsBase.iv_image: RoundSketchImageView
  get() = findViewByIdCached(this, R.id.iv_image, RoundSketchImageView::class.java)

public val Activity.tv_sgin: TextView
  get() = (this as AndroidExtensionsBase).tv_sgin

public val Fragment.tv_sgin: TextView
  get() = (this as AndroidExtensionsBase).tv_sgin

private inline val AndroidExtensionsBase.tv_sgin: TextView
  get() = findViewByIdCached(this, R.id.tv_sgin, TextView::class.java)
