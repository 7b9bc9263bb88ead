package net.vellarex.club.appmfshop.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.kd.appbase.dialog.BaseDialog
import net.kd.appcommon.holder.CommonHolder
import net.kd.baseutils.utils.ResUtils
import net.vellarex.club.appmfshop.R
import net.vellarex.club.commonweb.utils.WebRouteUtil

/**
 * 我想开店Dialog
 */
class IWantToOpenShopDialog(context: Context) : BaseDialog<CommonHolder>(context, R.style.DialogTheme) {
    override fun initRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): Any? = R.layout.mfshop_dialog_i_want_to_open_shop

    override fun initData() {
    }

    override fun initLayout() {
        initAgreementSelectView()
    }

    override fun initEvent() {
        f(R.id.iv_close_dialog)?.setOnClickListener {
            dismiss()
        }

        f(R.id.tv_go_confirm)?.setOnClickListener {
            if (!selectAgreement) return@setOnClickListener
            WebRouteUtil.goCommonH5Activity(context, "", "")
        }

        f(R.id.tv_agreement_select)?.setOnClickListener {
            updateAgreementSelectViewBySelect()
        }
    }

    /**
     * 初始化阅读协议选择视图
     */
    private fun initAgreementSelectView() {
        val selectAgreementString =
            ResUtils.getString(R.string.mfshop_i_had_read_open_shop_agreements)
        val clickString = ResUtils.getString(R.string.mfshop_open_shop_agreements)

        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebRouteUtil.goWebActivity(context, "", "", false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResUtils.getColor(R.color.orange_F93809)
                ds.isUnderlineText = true
            }
        }
        val spannableString = SpannableString(selectAgreementString)
        spannableString.setSpan(
            clickSpan,
            selectAgreementString.indexOf(clickString),
            selectAgreementString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        `$`(R.id.tv_agreement_select)?.text(spannableString)
        f(R.id.tv_agreement_select, TextView::class.java)?.highlightColor =
            Color.TRANSPARENT
    }

    //是否选择了协议项
    private var selectAgreement = false

    /**
     * 根据阅览协议选择标识，更新阅览协议视图
     */
    private fun updateAgreementSelectViewBySelect() {
        selectAgreement = !selectAgreement
        val selectAgreementViewBg = ResUtils.getDrawable(if (selectAgreement) R.drawable.mfshop_ic_agreement_had_selected else R.drawable.mfshop_ic_agreement_no_select)
        f(R.id.tv_agreement_select, TextView::class.java)?.setCompoundDrawables(selectAgreementViewBg,null,null,null)
    }
}
