/*
 * Exposes the views of one layout as read-only extension properties on any Activity or androidx
 * Fragment. These views include a banner, an indicator, avatar images and several text and image
 * views. Each view gets three properties. The public Activity and Fragment ones cast their
 * receiver to AndroidExtensionsBase and forward to a private property with the same name. That
 * private property calls findViewByIdCached with the receiver, an id from this module's R, and the
 * class the property returns. Nothing is stored in this file, so every read goes through
 * findViewByIdCached again.
 */
package kotlinx.android.synthetic.main.official_account_widget_head_content

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.bingoogolapple.bgabanner.BGABanner

import com.kanyun.kace.AndroidExtensionsBase

import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonwidget.BannerIndicatorView
import net.vellarex.club.officialaccount.R

/**
 * The cast uses as rather than as?, so an Activity that does not implement AndroidExtensionsBase
 * makes this getter throw ClassCastException instead of yielding null. The property type is
 * non-null, so callers do no null check here.
 */
public val Activity.banner: cn.bingoogolapple.bgabanner.BGABanner
    get() = (this as AndroidExtensionsBase).banner

/**
 * The Fragment version follows the same cast rule. After the cast the static type is
 * AndroidExtensionsBase, so banner resolves to the private extension below rather than back to
 * this property, and the getter does not recurse.
 */
public val androidx.fragment.app.Fragment.banner: cn.bingoogolapple.bgabanner.BGABanner
    get() = (this as AndroidExtensionsBase).banner

/**
 * Being private, this lookup is reachable only through the two public properties above. The id and
 * class chosen here decide what both of them return, so editing R.id.banner or BGABanner here
 * changes both at once.
 */
private val AndroidExtensionsBase.banner: cn.bingoogolapple.bgabanner.BGABanner
    get() = findViewByIdCached(this, R.id.banner, BGABanner::class.java)

public val Activity.cl_content: android.view.View
    get() = (this as AndroidExtensionsBase).cl_content

public val androidx.fragment.app.Fragment.cl_content: android.view.View
    get() = (this as AndroidExtensionsBase).cl_content

/**
 * cl_content is requested as plain View, so callers get no narrower type and must cast it
 * themselves to use container-specific methods.
 */
private val AndroidExtensionsBase.cl_content: android.view.View
    get() = findViewByIdCached(this, R.id.cl_content, View::class.java)

public val Activity.iv_top_line: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_top_line

public val androidx.fragment.app.Fragment.iv_top_line: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_top_line

private val AndroidExtensionsBase.iv_top_line: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_top_line, ImageView::class.java)

public val Activity.biv: net.vellarex.club.commonwidget.BannerIndicatorView
    get() = (this as AndroidExtensionsBase).biv

public val androidx.fragment.app.Fragment.biv: net.vellarex.club.commonwidget.BannerIndicatorView
    get() = (this as AndroidExtensionsBase).biv

/**
 * The class argument BannerIndicatorView matches the declared return type. The return type and the
 * class passed to findViewByIdCached must stay in agreement for every view in this file.
 */
private val AndroidExtensionsBase.biv: net.vellarex.club.commonwidget.BannerIndicatorView
    get() = findViewByIdCached(this, R.id.biv, BannerIndicatorView::class.java)

public val Activity.iv_avatar_bg: net.kd.librarysketch.RoundSketchImageView
    get() = (this as AndroidExtensionsBase).iv_avatar_bg

public val androidx.fragment.app.Fragment.iv_avatar_bg: net.kd.librarysketch.RoundSketchImageView
    get() = (this as AndroidExtensionsBase).iv_avatar_bg

/**
 * iv_avatar_bg and iv_avatar share the type RoundSketchImageView and differ only in their id.
 * Swapping the two ids would silently swap which image each property returns, with no compile
 * error.
 */
private val AndroidExtensionsBase.iv_avatar_bg: net.kd.librarysketch.RoundSketchImageView
    get() = findViewByIdCached(this, R.id.iv_avatar_bg, RoundSketchImageView::class.java)

public val Activity.iv_avatar: net.kd.librarysketch.RoundSketchImageView
    get() = (this as AndroidExtensionsBase).iv_avatar

public val androidx.fragment.app.Fragment.iv_avatar: net.kd.librarysketch.RoundSketchImageView
    get() = (this as AndroidExtensionsBase).iv_avatar

private val AndroidExtensionsBase.iv_avatar: net.kd.librarysketch.RoundSketchImageView
    get() = findViewByIdCached(this, R.id.iv_avatar, RoundSketchImageView::class.java)

/**
 * tv_top_search is a TextView looked up by id alone. Like every other property here, it does not
 * depend on any other property having been read first.
 */
public val Activity.tv_top_search: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_top_search

public val androidx.fragment.app.Fragment.tv_top_search: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_top_search

private val AndroidExtensionsBase.tv_top_search: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_top_search, TextView::class.java)

public val Activity.tv_name: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_name

public val androidx.fragment.app.Fragment.tv_name: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_name

private val AndroidExtensionsBase.tv_name: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

public val Activity.iv_sgin: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_sgin

public val androidx.fragment.app.Fragment.iv_sgin: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_sgin

private val AndroidExtensionsBase.iv_sgin: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_sgin, ImageView::class.java)

public val Activity.tv_sign: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_sign

public val androidx.fragment.app.Fragment.tv_sign: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_sign

private val AndroidExtensionsBase.tv_sign: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_sign, TextView::class.java)

/**
 * tv_follow_count, tv_fan_count and tv_like_count are separate lookups. Setting text through one
 * does not touch the others, and nothing in this file keeps them in step.
 */
public val Activity.tv_follow_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_follow_count

public val androidx.fragment.app.Fragment.tv_follow_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_follow_count

private val AndroidExtensionsBase.tv_follow_count: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_follow_count, TextView::class.java)

public val Activity.tv_remark: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_remark

public val androidx.fragment.app.Fragment.tv_remark: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_remark

private val AndroidExtensionsBase.tv_remark: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_remark, TextView::class.java)

public val Activity.tv_look_more: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_look_more

public val androidx.fragment.app.Fragment.tv_look_more: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_look_more

private val AndroidExtensionsBase.tv_look_more: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_look_more, TextView::class.java)

/**
 * ll_fan is resolved on its own. Reading it does not resolve tv_fan_count or tv_fan, which have
 * their own ids and lookups below.
 */
public val Activity.ll_fan: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_fan

public val androidx.fragment.app.Fragment.ll_fan: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_fan

private val AndroidExtensionsBase.ll_fan: android.widget.LinearLayout
    get() = findViewByIdCached(this, R.id.ll_fan, LinearLayout::class.java)

public val Activity.tv_fan_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_fan_count

public val androidx.fragment.app.Fragment.tv_fan_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_fan_count

private val AndroidExtensionsBase.tv_fan_count: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_fan_count, TextView::class.java)

public val Activity.tv_fan: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_fan

public val androidx.fragment.app.Fragment.tv_fan: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_fan

private val AndroidExtensionsBase.tv_fan: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_fan, TextView::class.java)

public val Activity.tv_like_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_like_count

public val androidx.fragment.app.Fragment.tv_like_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_like_count

private val AndroidExtensionsBase.tv_like_count: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_like_count, TextView::class.java)

public val Activity.tv_like: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_like

public val androidx.fragment.app.Fragment.tv_like: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_like

private val AndroidExtensionsBase.tv_like: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_like, TextView::class.java)

/**
 * tv_contact_us is typed ImageView and passes ImageView::class.java, so TextView methods are not
 * available on it. The return type and the class argument have to be changed together.
 */
public val Activity.tv_contact_us: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).tv_contact_us

public val androidx.fragment.app.Fragment.tv_contact_us: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).tv_contact_us

private val AndroidExtensionsBase.tv_contact_us: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.tv_contact_us, ImageView::class.java)

/**
 * tv_add_follow follows the same ImageView typing as tv_contact_us, in its Activity, Fragment and
 * private forms.
 */
public val Activity.tv_add_follow: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).tv_add_follow

public val androidx.fragment.app.Fragment.tv_add_follow: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).tv_add_follow

/**
 * This is the last lookup. Adding another view means adding an Activity property, a Fragment
 * property and a private AndroidExtensionsBase property in this same pattern. Keep the id, the
 * class argument and the return type consistent across all three.
 */
private val AndroidExtensionsBase.tv_add_follow: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.tv_add_follow, ImageView::class.java)
