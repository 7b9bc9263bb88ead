/*
 * Exposes seven views of the topic item layout, of four widget types, as properties on Activity
 * and Fragment. Every public getter casts its receiver to AndroidExtensionsBase and inlines that
 * view's private findViewByIdCached lookup. That lookup passes both the view's id and the expected
 * class. Each view therefore has a private accessor and two public accessors. The receiver must
 * implement AndroidExtensionsBase, or the cast fails.
 */
package kotlinx.android.synthetic.main.official_account_widget_topic_item

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

/**
 * Being private and inline, its body is copied into both public getters, and nothing outside this
 * file sees AndroidExtensionsBase.tv_content.
 */
private inline val AndroidExtensionsBase.tv_content: TextView
  get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.tv_content: TextView
  @JvmName(name = "getTv_content")
  get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content: TextView
  @JvmName(name = "getTv_content")
  get() = (this as AndroidExtensionsBase).tv_content

/**
 * The expected class passed here is RoundSketchImageView, not ImageView, so callers receive that
 * subtype directly.
 */
private inline val AndroidExtensionsBase.iv_cover: RoundSketchImageView
  get() = findViewByIdCached(this, R.id.iv_cover, RoundSketchImageView::class.java)

public val Activity.iv_cover: RoundSketchImageView
  @JvmName(name = "getIv_cover")
  get() = (this as AndroidExtensionsBase).iv_cover

public val Fragment.iv_cover: RoundSketchImageView
  @JvmName(name = "getIv_cover")
  get() = (this as AndroidExtensionsBase).iv_cover

/**
 * The id is used exactly as spelled, R.id.tv_sgin, so renaming it here requires renaming the
 * layout id too.
 */
private inline val AndroidExtensionsBase.tv_sgin: TextView
  get() = findViewByIdCached(this, R.id.tv_sgin, TextView::class.java)

public val Activity.tv_sgin: TextView
  @JvmName(name = "getTv_sgin")
  get() = (this as AndroidExtensionsBase).tv_sgin

public val Fragment.tv_sgin: TextView
  @JvmName(name = "getTv_sgin")
  get() = (this as AndroidExtensionsBase).tv_sgin

private inline val AndroidExtensionsBase.iv_hot: ImageView
  get() = findViewByIdCached(this, R.id.iv_hot, ImageView::class.java)

/**
 * iv_hot and tv_hot are separate views with separate ids, and this one is the ImageView.
 */
public val Activity.iv_hot: ImageView
  @JvmName(name = "getIv_hot")
  get() = (this as AndroidExtensionsBase).iv_hot

public val Fragment.iv_hot: ImageView
  @JvmName(name = "getIv_hot")
  get() = (this as AndroidExtensionsBase).iv_hot

private inline val AndroidExtensionsBase.progress_bar: ProgressBar
  get() = findViewByIdCached(this, R.id.progress_bar, ProgressBar::class.java)

public val Activity.progress_bar: ProgressBar
  @JvmName(name = "getProgress_bar")
  get() = (this as AndroidExtensionsBase).progress_bar

public val Fragment.progress_bar: ProgressBar
  @JvmName(name = "getProgress_bar")
  get() = (this as AndroidExtensionsBase).progress_bar

private inline val AndroidExtensionsBase.iv_thumb: ImageView
  get() = findViewByIdCached(this, R.id.iv_thumb, ImageView::class.java)

public val Activity.iv_thumb: ImageView
  @JvmName(name = "getIv_thumb")
  get() = (this as AndroidExtensionsBase).iv_thumb

/**
 * Fragment getters cast the Fragment itself, not its activity, to AndroidExtensionsBase.
 */
public val Fragment.iv_thumb: ImageView
  @JvmName(name = "getIv_thumb")
  get() = (this as AndroidExtensionsBase).iv_thumb

private inline val AndroidExtensionsBase.tv_hot: TextView
  get() = findViewByIdCached(this, R.id.tv_hot, TextView::class.java)

public val Activity.tv_hot: TextView
  @JvmName(name = "getTv_hot")
  get() = (this as AndroidExtensionsBase).tv_hot

/**
 * JvmName keeps the Java-visible name getTv_hot for this getter. This matches the Activity
 * overload, which differs only by parameter type.
 */
public val Fragment.tv_hot: TextView
  @JvmName(name = "getTv_hot")
  get() = (this as AndroidExtensionsBase).tv_hot
