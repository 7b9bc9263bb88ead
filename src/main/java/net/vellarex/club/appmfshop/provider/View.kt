/*
 * Turns a message into a spannable in which everything from the open-shop link to the end becomes
 * a blue, non-underlined link. Tapping it opens that same text in the web screen on whichever
 * activity is current at click time.
 */
package net.vellarex.club.appmfshop.provider

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import net.kd.baseutils.utils.ActivityUtils
import net.kd.baseutils.utils.ResUtils
import net.vellarex.club.appmfshop.R
import net.vellarex.club.appmfshop.data.MfShopResuources
import net.vellarex.club.commonmfshop.provider.IView
import net.vellarex.club.commonweb.utils.WebRouteUtil

class View : IView {
    /**
     * 处理消息内容，将开店wap链接部分高亮显示并设置点击跳转
     */
    override fun handleOpenShopWapUrlToMessage(message: String): SpannableString {
        val sp = SpannableString(message)
        // If the parameterless link is not found, the plain text is returned with no span.
        val start = message.indexOf(MfShopResuources.getOpenShopWapNoneParams())
        if (start < 0) {
            return sp
        }
        // The target runs from the match to the end, so anything appended after the base link is
        // part of the opened address. For example, in a 30-character message with the match at 12,
        // both the span and the address cover characters 12 to 29.
        val targetStr = message.substring(start)
        if (message.contains(targetStr)) {
            val fc = object : ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    WebRouteUtil.goWebActivity(ActivityUtils.getCurrent(), "", targetStr, false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResUtils.getColor(R.color.blue_3667FE)
                    ds.isUnderlineText = false
                }
            }
            sp.setSpan(fc, message.indexOf(targetStr), message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sp
    }
}
