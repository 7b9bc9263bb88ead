/*
 * Maps the eight views of the article item layout to Activity and Fragment properties: the title,
 * time and tv_sgin texts, the iv_cover image, the cl_operate container and three
 * RoundImageTextView controls. Each id has a private inline getter on AndroidExtensionsBase that
 * calls findViewByIdCached with the id and the expected class. Two public getters per id cast the
 * host to that base.
 */
package kotlinx.android.synthetic.main.official_account_widget_content_article_item

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonwidget.RoundImageTextView
import net.vellarex.club.officialaccount.R

/**
 * This tv_title is a different property from the one in the contact-us form package, although both
 * read R.id.tv_title from the same R class; the import decides which one a caller uses.
 */
private inline val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

private inline val AndroidExtensionsBase.iv_cover: RoundSketchImageView
  get() = findViewByIdCached(this, R.id.iv_cover, RoundSketchImageView::class.java)

public val Activity.iv_cover: RoundSketchImageView
  get() = (this as AndroidExtensionsBase).iv_cover

public val Fragment.iv_cover: RoundSketchImageView
  get() = (this as AndroidExtensionsBase).iv_cover

/**
 * The id is spelled tv_sgin both here and in R.id, so the layout id and this property must be
 * renamed together.
 */
private inline val AndroidExtensionsBase.tv_sgin: TextView
  get() = findViewByIdCached(this, R.id.tv_sgin, TextView::class.java)

public val Activity.tv_sgin: TextView
  get() = (this as AndroidExtensionsBase).tv_sgin

public val Fragment.tv_sgin: TextView
  get() = (this as AndroidExtensionsBase).tv_sgin

private inline val AndroidExtensionsBase.tv_time: TextView
  get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)

public val Activity.tv_time: TextView
  get() = (this as AndroidExtensionsBase).tv_time

public val Fragment.tv_time: TextView
  get() = (this as AndroidExtensionsBase).tv_time

/**
 * cl_operate is typed LinearLayout; changing the view type behind this id in the layout means
 * changing all three declarations here.
 */
private inline val AndroidExtensionsBase.cl_operate: LinearLayout
  get() = findViewByIdCached(this, R.id.cl_operate, LinearLayout::class.java)

public val Activity.cl_operate: LinearLayout
  get() = (this as AndroidExtensionsBase).cl_operate

public val Fragment.cl_operate: LinearLayout
  get() = (this as AndroidExtensionsBase).cl_operate

/**
 * mitv, ritv_comment and ritv_like all use RoundImageTextView from the common widget module, and
 * each is looked up separately by its own id.
 */
private inline val AndroidExtensionsBase.mitv: RoundImageTextView
  get() = findViewByIdCached(this, R.id.mitv, RoundImageTextView::class.java)

public val Activity.mitv: RoundImageTextView
  get() = (this as AndroidExtensionsBase).mitv

public val Fragment.mitv: RoundImageTextView
  get() = (this as AndroidExtensionsBase).mitv

private inline val AndroidExtensionsBase.ritv_comment: RoundImageTextView
  get() = findViewByIdCached(this, R.id.ritv_comment, RoundImageTextView::class.java)

public val Activity.ritv_comment: RoundImageTextView
  get() = (this as AndroidExtensionsBase).ritv_comment

public val Fragment.ritv_comment: RoundImageTextView
  get() = (this as AndroidExtensionsBase).ritv_comment

private inline val AndroidExtensionsBase.ritv_like: RoundImageTextView
  get() = findViewByIdCached(this, R.id.ritv_like, RoundImageTextView::class.java)

public val Activity.ritv_like: RoundImageTextView
  get() = (this as AndroidExtensionsBase).ritv_like

public val Fragment.ritv_like: RoundImageTextView
  get() = (this as AndroidExtensionsBase).ritv_like
