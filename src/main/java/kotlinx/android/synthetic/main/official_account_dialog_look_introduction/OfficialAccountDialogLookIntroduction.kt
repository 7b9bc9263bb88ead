/*
 * Gives an Activity or Fragment typed access to the views of this layout. Each public property
 * casts its receiver to AndroidExtensionsBase and, inside run, passes that object, the R.id value
 * and the expected class to findViewByIdCached. The private AndroidExtensionsBase properties make
 * the same call without a cast. Because of the cast, the host class must implement
 * AndroidExtensionsBase, or reading any public property throws ClassCastException before any
 * lookup.
 */
package kotlinx.android.synthetic.main.official_account_dialog_look_introduction

/**
 * 顶部图片
 */
private val com.kanyun.kace.AndroidExtensionsBase.iv_top : android.widget.ImageView
    get() = findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.iv_top, android.widget.ImageView::class.java)

/**
 * 顶部图片
 */
val android.app.Activity.iv_top : android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        // Inside run, this is the cast AndroidExtensionsBase rather than the Activity, so that
        // object is what findViewByIdCached receives as its first argument.
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.iv_top, android.widget.ImageView::class.java)
    }

/**
 * 顶部图片
 */
val androidx.fragment.app.Fragment.iv_top : android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        // A Fragment that does not implement AndroidExtensionsBase fails at the cast here with
        // ClassCastException, not with a missing-view error.
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.iv_top, android.widget.ImageView::class.java)
    }

/**
 * 背景
 */
private val com.kanyun.kace.AndroidExtensionsBase.iv_bg : android.widget.ImageView
    get() = findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.iv_bg, android.widget.ImageView::class.java)

/**
 * 背景
 */
val android.app.Activity.iv_bg : android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.iv_bg, android.widget.ImageView::class.java)
    }

/**
 * 背景
 */
val androidx.fragment.app.Fragment.iv_bg : android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.iv_bg, android.widget.ImageView::class.java)
    }

/**
 * 说明文本
 */
private val com.kanyun.kace.AndroidExtensionsBase.tv_introduce : android.widget.TextView
    get() = findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.tv_introduce, android.widget.TextView::class.java)

/**
 * 说明文本
 */
val android.app.Activity.tv_introduce : android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.tv_introduce, android.widget.TextView::class.java)
    }

/**
 * 说明文本
 */
val androidx.fragment.app.Fragment.tv_introduce : android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.tv_introduce, android.widget.TextView::class.java)
    }

/**
 * 关闭图片
 */
private val com.kanyun.kace.AndroidExtensionsBase.iv_close : android.widget.ImageView
    get() = findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.iv_close, android.widget.ImageView::class.java)

/**
 * 关闭图片
 */
val android.app.Activity.iv_close : android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        // Same pattern as the other Activity properties, with only the id and class changed. Both
        // must match the view declared in the layout for the returned ImageView to be usable.
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.iv_close, android.widget.ImageView::class.java)
    }

/**
 * 关闭图片
 */
val androidx.fragment.app.Fragment.iv_close : android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.iv_close, android.widget.ImageView::class.java)
    }
