/*
 * Gives any android View typed access to the child views of this layout by id. Each property
 * passes the receiver, an id from the officialaccount R.id class and the expected widget class to
 * KaceViewUtils.findViewById, and returns the result as the declared type. Nothing is stored here,
 * so every read of a property repeats that lookup call. The receiver must be a view whose tree
 * contains these ids for the lookup to find them.
 */
package kotlinx.android.synthetic.main.official_account_dialog_home_contact_us.view

/**
 * The Class argument tells the lookup which type to return. If the widget type in the layout
 * changes, the property type and this argument must change together.
 */
val android.view.View.cl : androidx.constraintlayout.widget.ConstraintLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.cl, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * 二维码背景板
 */
val android.view.View.v_qr_code_bg : android.view.View
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.v_qr_code_bg, android.view.View::class.java)

/**
 * 二维码背景图
 */
val android.view.View.iv_qr_code_bg : net.kd.librarysketch.RoundSketchImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.iv_qr_code_bg, net.kd.librarysketch.RoundSketchImageView::class.java)

/**
 * 二维码图片
 */
val android.view.View.iv_qr_code : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.iv_qr_code, android.widget.ImageView::class.java)

/**
 * v_tips is typed as a plain View, so only View members can be reached through it without a cast.
 */
val android.view.View.v_tips : android.view.View
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.v_tips, android.view.View::class.java)

/**
 * The tips name, icon and content views are looked up one by one from the same receiver. Reading
 * all three means three separate lookups.
 */
val android.view.View.tv_tips_name : android.widget.TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.tv_tips_name, android.widget.TextView::class.java)

val android.view.View.iv_tips : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.iv_tips, android.widget.ImageView::class.java)

val android.view.View.tv_tips_content : android.widget.TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.tv_tips_content, android.widget.TextView::class.java)

/**
 * Only the lookup happens here and no listener is set. Click behaviour depends on whoever reads
 * this property and the one after it.
 */
val android.view.View.tv_cancel : android.widget.TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.tv_cancel, android.widget.TextView::class.java)

val android.view.View.tv_save : android.widget.TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.tv_save, android.widget.TextView::class.java)
