/*
 * Lets an Activity or Fragment read two widgets of this layout; each public getter casts the host
 * to AndroidExtensionsBase, throwing ClassCastException if the host lacks it, then defers to a
 * private lookup.
 */
package kotlinx.android.synthetic.main.official_account_widget_content_compilation

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

/**
 * After the cast the static type is AndroidExtensionsBase, so iv_cover resolves to the private
 * extension below instead of calling this getter again.
 */
public val Activity.iv_cover: RoundSketchImageView
  get() = (this as AndroidExtensionsBase).iv_cover

public val Fragment.iv_cover: RoundSketchImageView
  get() = (this as AndroidExtensionsBase).iv_cover

private inline val AndroidExtensionsBase.iv_cover: RoundSketchImageView
  get() = findViewByIdCached(this, R.id.iv_cover, RoundSketchImageView::class.java)

public val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

private inline val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)
