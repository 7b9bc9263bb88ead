/*
 * Exposes the views of the home contact-us dialog layout as properties on Activity and Fragment:
 * the container, the QR code images, the tips texts and the cancel and save buttons. Every view
 * follows one pattern. A private inline getter on AndroidExtensionsBase resolves the ID through
 * findViewByIdCached with the expected class, and two public getters cast an Activity or a
 * Fragment to AndroidExtensionsBase and forward to it. Because the private getters are inline,
 * each public getter carries the lookup call itself rather than calling a shared helper.
 */
package kotlinx.android.synthetic.main.official_account_dialog_home_contact_us

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

/**
 * Kept private so that only the Activity and Fragment getters below reach it; a new view needs the
 * same trio of private, Activity and Fragment getters.
 */
private inline val AndroidExtensionsBase.cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl, ConstraintLayout::class.java)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so only Activities that do can read these properties.
 */
public val Activity.cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl

/**
 * The same rule holds for the Fragment. The fragment object itself must implement
 * AndroidExtensionsBase, and the lookup is made against the fragment, not its host Activity.
 */
public val Fragment.cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl



private inline val AndroidExtensionsBase.v_qr_code_bg: View
    get() = findViewByIdCached(this, R.id.v_qr_code_bg, View::class.java)

public val Activity.v_qr_code_bg: View
    get() = (this as AndroidExtensionsBase).v_qr_code_bg

public val Fragment.v_qr_code_bg: View
    get() = (this as AndroidExtensionsBase).v_qr_code_bg



/**
 * iv_qr_code_bg is typed RoundSketchImageView while iv_qr_code is a plain ImageView, so only the
 * former exposes RoundSketchImageView's own members.
 */
private inline val AndroidExtensionsBase.iv_qr_code_bg: RoundSketchImageView
    get() = findViewByIdCached(this, R.id.iv_qr_code_bg, RoundSketchImageView::class.java)

public val Activity.iv_qr_code_bg: RoundSketchImageView
    get() = (this as AndroidExtensionsBase).iv_qr_code_bg

public val Fragment.iv_qr_code_bg: RoundSketchImageView
    get() = (this as AndroidExtensionsBase).iv_qr_code_bg



private inline val AndroidExtensionsBase.iv_qr_code: ImageView
    get() = findViewByIdCached(this, R.id.iv_qr_code, ImageView::class.java)

public val Activity.iv_qr_code: ImageView
    get() = (this as AndroidExtensionsBase).iv_qr_code

public val Fragment.iv_qr_code: ImageView
    get() = (this as AndroidExtensionsBase).iv_qr_code



private inline val AndroidExtensionsBase.v_tips: View
    get() = findViewByIdCached(this, R.id.v_tips, View::class.java)

public val Activity.v_tips: View
    get() = (this as AndroidExtensionsBase).v_tips

public val Fragment.v_tips: View
    get() = (this as AndroidExtensionsBase).v_tips



private inline val AndroidExtensionsBase.tv_tips_name: TextView
    get() = findViewByIdCached(this, R.id.tv_tips_name, TextView::class.java)

public val Activity.tv_tips_name: TextView
    get() = (this as AndroidExtensionsBase).tv_tips_name

public val Fragment.tv_tips_name: TextView
    get() = (this as AndroidExtensionsBase).tv_tips_name



private inline val AndroidExtensionsBase.iv_tips: ImageView
    get() = findViewByIdCached(this, R.id.iv_tips, ImageView::class.java)

public val Activity.iv_tips: ImageView
    get() = (this as AndroidExtensionsBase).iv_tips

public val Fragment.iv_tips: ImageView
    get() = (this as AndroidExtensionsBase).iv_tips



private inline val AndroidExtensionsBase.tv_tips_content: TextView
    get() = findViewByIdCached(this, R.id.tv_tips_content, TextView::class.java)

public val Activity.tv_tips_content: TextView
    get() = (this as AndroidExtensionsBase).tv_tips_content

public val Fragment.tv_tips_content: TextView
    get() = (this as AndroidExtensionsBase).tv_tips_content



private inline val AndroidExtensionsBase.tv_cancel: TextView
    get() = findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

public val Activity.tv_cancel: TextView
    get() = (this as AndroidExtensionsBase).tv_cancel

public val Fragment.tv_cancel: TextView
    get() = (this as AndroidExtensionsBase).tv_cancel



private inline val AndroidExtensionsBase.tv_save: TextView
    get() = findViewByIdCached(this, R.id.tv_save, TextView::class.java)

public val Activity.tv_save: TextView
    get() = (this as AndroidExtensionsBase).tv_save

public val Fragment.tv_save: TextView
    get() = (this as AndroidExtensionsBase).tv_save
