/*
 * View extension properties for the two follow-select-item views, iv_check and fiv_account, each
 * looked up through KaceViewUtils.findViewById on the receiver by id and expected class.
 */
package kotlinx.android.synthetic.main.official_account_widget_follow_select_item.view

import android.view.View
import android.widget.ImageView

import com.kanyun.kace.KaceViewUtils

import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.follow.view.FollowItemView

public val View.iv_check: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_check, ImageView::class.java)

public val View.fiv_account: FollowItemView
    get() = KaceViewUtils.findViewById(this, R.id.fiv_account, FollowItemView::class.java)
