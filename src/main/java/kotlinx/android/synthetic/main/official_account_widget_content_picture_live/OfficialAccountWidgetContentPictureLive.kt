/*
 * Binds five widgets of this layout, a RelativeLayout, an image view and three text views, to
 * Activity and Fragment hosts. Every widget follows one pattern: two public getters cast their
 * host to AndroidExtensionsBase and read a private inline property, which asks findViewByIdCached
 * for the view by R.id and class. A host that does not implement AndroidExtensionsBase fails the
 * cast with ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.official_account_widget_content_picture_live

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

public val Activity.cl_root: RelativeLayout
  get() = (this as AndroidExtensionsBase).cl_root

public val Fragment.cl_root: RelativeLayout
  get() = (this as AndroidExtensionsBase).cl_root

/**
 * Inline and private, so its body is copied into the two getters above; the cast there is what
 * selects this extension instead of recursing into them.
 */
private inline val AndroidExtensionsBase.cl_root: RelativeLayout
  get() = findViewByIdCached(this, R.id.cl_root, RelativeLayout::class.java)

public val Activity.iv: RoundSketchImageView
  get() = (this as AndroidExtensionsBase).iv

public val Fragment.iv: RoundSketchImageView
  get() = (this as AndroidExtensionsBase).iv

private inline val AndroidExtensionsBase.iv: RoundSketchImageView
  get() = findViewByIdCached(this, R.id.iv, RoundSketchImageView::class.java)

public val Activity.tv_count: TextView
  get() = (this as AndroidExtensionsBase).tv_count

public val Fragment.tv_count: TextView
  get() = (this as AndroidExtensionsBase).tv_count

private inline val AndroidExtensionsBase.tv_count: TextView
  get() = findViewByIdCached(this, R.id.tv_count, TextView::class.java)

public val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

private inline val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_time: TextView
  get() = (this as AndroidExtensionsBase).tv_time

public val Fragment.tv_time: TextView
  get() = (this as AndroidExtensionsBase).tv_time

private inline val AndroidExtensionsBase.tv_time: TextView
  get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)
