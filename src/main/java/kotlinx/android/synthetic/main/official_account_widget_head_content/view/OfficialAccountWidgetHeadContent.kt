/*
 * Gives any View typed getters for the children of the official account head content layout, such
 * as the banner, avatar images, text fields and buttons. Each property looks up its id through
 * KaceViewUtils.findViewById, starting from the view it is read on, and asks for the class it is
 * declared as. Callers should therefore read these properties from the inflated head content or
 * from a view that contains it.
 */
package kotlinx.android.synthetic.main.official_account_widget_head_content.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.bingoogolapple.bgabanner.BGABanner

import com.kanyun.kace.KaceViewUtils

import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonwidget.BannerIndicatorView
import net.vellarex.club.officialaccount.R

/**
 * The getter has no backing field, so every read of banner calls findViewById again; keep the
 * result in a local variable when it is used several times in a row.
 */
public val View.banner: BGABanner
  get() = KaceViewUtils.findViewById(this, R.id.banner, BGABanner::class.java)

public val View.cl_content: View
  get() = KaceViewUtils.findViewById(this, R.id.cl_content, View::class.java)

public val View.iv_top_line: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_top_line, ImageView::class.java)

public val View.biv: BannerIndicatorView
  get() = KaceViewUtils.findViewById(this, R.id.biv, BannerIndicatorView::class.java)

public val View.iv_avatar_bg: RoundSketchImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_avatar_bg, RoundSketchImageView::class.java)

public val View.iv_avatar: RoundSketchImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, RoundSketchImageView::class.java)

public val View.tv_top_search: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_top_search, TextView::class.java)

public val View.tv_name: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)

public val View.iv_sgin: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_sgin, ImageView::class.java)

public val View.tv_sign: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_sign, TextView::class.java)

public val View.tv_follow_count: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_follow_count, TextView::class.java)

public val View.tv_remark: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_remark, TextView::class.java)

public val View.tv_look_more: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_look_more, TextView::class.java)

public val View.ll_fan: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_fan, LinearLayout::class.java)

public val View.tv_fan_count: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_fan_count, TextView::class.java)

public val View.tv_fan: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_fan, TextView::class.java)

public val View.tv_like_count: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_like_count, TextView::class.java)

public val View.tv_like: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_like, TextView::class.java)

/**
 * Typed as ImageView even though its name starts with tv_; the class passed on the next line, not
 * the prefix, decides what callers receive, so code that treats it as a TextView will not compile.
 */
public val View.tv_contact_us: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.tv_contact_us, ImageView::class.java)

/**
 * Like tv_contact_us, the view under tv_add_follow is read as an ImageView, not a TextView.
 */
public val View.tv_add_follow: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.tv_add_follow, ImageView::class.java)
