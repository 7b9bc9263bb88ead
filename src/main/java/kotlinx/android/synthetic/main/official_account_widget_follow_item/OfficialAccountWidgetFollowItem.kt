/*
 * Gives Activities and Fragments typed access to the five views of the
 * official_account_widget_follow_item layout. Each view has one private inline getter on
 * AndroidExtensionsBase that calls findViewByIdCached with the id and the expected class. Two
 * public wrappers cast the Activity or Fragment to AndroidExtensionsBase and delegate to that
 * getter, so each lookup is written once per view.
 */
package kotlinx.android.synthetic.main.official_account_widget_follow_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonysh.widget.CommonFollowView
import net.vellarex.club.officialaccount.R

/**
 * Because it is private and inline, this body is copied into the Activity and Fragment wrappers
 * below and cannot be called from outside this file.
 */
private inline val AndroidExtensionsBase.iv_header: RoundSketchImageView
    get() = findViewByIdCached(this, R.id.iv_header, RoundSketchImageView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only such Activities may read these properties; the same holds for every wrapper here.
 */
public val Activity.iv_header: RoundSketchImageView
    get() = (this as AndroidExtensionsBase).iv_header

/**
 * Fragments follow the same rule as Activities: the Fragment must implement AndroidExtensionsBase
 * for the cast to succeed.
 */
public val Fragment.iv_header: RoundSketchImageView
    get() = (this as AndroidExtensionsBase).iv_header

private inline val AndroidExtensionsBase.iv_tag: ImageView
    get() = findViewByIdCached(this, R.id.iv_tag, ImageView::class.java)

public val Activity.iv_tag: ImageView
    get() = (this as AndroidExtensionsBase).iv_tag

public val Fragment.iv_tag: ImageView
    get() = (this as AndroidExtensionsBase).iv_tag

private inline val AndroidExtensionsBase.tv_official_account: TextView
    get() = findViewByIdCached(this, R.id.tv_official_account, TextView::class.java)

public val Activity.tv_official_account: TextView
    get() = (this as AndroidExtensionsBase).tv_official_account

public val Fragment.tv_official_account: TextView
    get() = (this as AndroidExtensionsBase).tv_official_account

private inline val AndroidExtensionsBase.tv_label: TextView
    get() = findViewByIdCached(this, R.id.tv_label, TextView::class.java)

public val Activity.tv_label: TextView
    get() = (this as AndroidExtensionsBase).tv_label

public val Fragment.tv_label: TextView
    get() = (this as AndroidExtensionsBase).tv_label

private inline val AndroidExtensionsBase.cfv: CommonFollowView
    get() = findViewByIdCached(this, R.id.cfv, CommonFollowView::class.java)

public val Activity.cfv: CommonFollowView
    get() = (this as AndroidExtensionsBase).cfv

public val Fragment.cfv: CommonFollowView
    get() = (this as AndroidExtensionsBase).cfv
