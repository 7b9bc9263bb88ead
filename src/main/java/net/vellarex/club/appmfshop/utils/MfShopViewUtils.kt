package net.vellarex.club.appmfshop.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.widget.TextView
import net.kd.appcommon.holder.CommonHolder
import net.kd.baseutils.utils.ActivityUtils
import net.kd.baseutils.utils.ResUtils
import net.vellarex.club.appmfshop.R
import net.vellarex.club.appmfshop.activity.MfOpenShopLandingActivity
import net.vellarex.club.commonweb.utils.WebRouteUtil

object MfShopViewUtils {
    /**
     * 格式化同意用户协议提示
     */
    fun formatAgreementSpannableString(activity: MfOpenShopLandingActivity, fullTipRes: Int, targetTipRes: Int, agreementLink: String) {
        val sourceStr = ResUtils.getString(fullTipRes)
        val tipStr = ResUtils.getString(targetTipRes)
        val fc = object : ClickableSpan() {
            override fun onClick(widget: android.view.View) {
                WebRouteUtil.goWebActivity(ActivityUtils.getCurrent(), "", agreementLink, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResUtils.getColor(R.color.orange_FF9426)
                ds.isUnderlineText = false
            }
        }
        val sp = SpannableString(sourceStr)
        sp.setSpan(fc, sourceStr.indexOf(tipStr), sourceStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        activity.`$`(R.id.tv_agreement)?.text(sp)
        activity.f<TextView>(R.id.tv_agreement, TextView::class.java)?.highlightColor = 0
    }
}
