package kotlinx.android.synthetic.main.official_account_dialog_look_introduction.view

/**
 * 顶部图片
 */
val android.view.View.iv_top : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.iv_top, android.widget.ImageView::class.java)

/**
 * 背景
 */
val android.view.View.iv_bg : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.iv_bg, android.widget.ImageView::class.java)

/**
 * 说明文本
 */
val android.view.View.tv_introduce : android.widget.TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.tv_introduce, android.widget.TextView::class.java)

/**
 * 关闭图片
 */
val android.view.View.iv_close : android.widget.ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.iv_close, android.widget.ImageView::class.java)
