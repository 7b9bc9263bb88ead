/*
 * View helper contract that turns a message into a styled SpannableString.
 */
package net.vellarex.club.commonmfshop.provider

import android.text.SpannableString

interface IView {
    fun handleOpenShopWapUrlToMessage(message:String): SpannableString
}
