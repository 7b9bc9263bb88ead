/*
 * Gives Activities and Fragments typed access to iv_check and the embedded FollowItemView of the
 * official_account_widget_follow_select_item layout. It uses the same pattern as the follow-item
 * accessors: a private inline AndroidExtensionsBase getter calls findViewByIdCached, and public
 * Activity and Fragment properties cast their receiver and delegate to it.
 */
package kotlinx.android.synthetic.main.official_account_widget_follow_select_item

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.follow.view.FollowItemView

private inline val AndroidExtensionsBase.iv_check: ImageView
    get() = findViewByIdCached(this, R.id.iv_check, ImageView::class.java)

public val Activity.iv_check: ImageView
    get() = (this as AndroidExtensionsBase).iv_check

public val Fragment.iv_check: ImageView
    get() = (this as AndroidExtensionsBase).iv_check

/**
 * The view with id fiv_account is requested as a FollowItemView, so the layout element behind that
 * id must be of that class.
 */
private inline val AndroidExtensionsBase.fiv_account: FollowItemView
    get() = findViewByIdCached(this, R.id.fiv_account, FollowItemView::class.java)

public val Activity.fiv_account: FollowItemView
    get() = (this as AndroidExtensionsBase).fiv_account

public val Fragment.fiv_account: FollowItemView
    get() = (this as AndroidExtensionsBase).fiv_account
