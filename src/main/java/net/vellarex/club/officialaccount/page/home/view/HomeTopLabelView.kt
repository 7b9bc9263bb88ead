/*
 * Shows one top-label grid item: the item layout is inflated into this FrameLayout when the view
 * is built, and each bindView call restyles the single text view from the bound HomeTopLabelInfo.
 * Selection comes only from the item's isSelect flag, so the view holds no state of its own.
 */
package net.vellarex.club.officialaccount.page.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.kd.baseutils.utils.ResUtils
import net.vellarex.club.commonhome.bean.HomeTopLabelInfo
import net.vellarex.club.officialaccount.R

class HomeTopLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IView2, IBindView<HomeTopLabelInfo, CommonHolder> {

    init {
        // Inflating from init attaches the item layout before any bindView call, which needs
        // R.id.tv to exist.
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.official_account_widget_top_label_item,
            this, true)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun bindView(holder: CommonHolder, viewType: Int, itemView: View, position: Int, item: HomeTopLabelInfo) {
        val is_select = item.isSelect
        val name = item.name
        // isSelect chooses both the text color and the background drawable, so one flag drives the
        // whole selected look.
        val textColor = ResUtils.getColor(if (is_select) R.color.theme_main else R.color.black_333333)
        val drawable = ResUtils.getDrawable(if (is_select) R.drawable.shape_4_solid_ffe9e3 else R.drawable.shape_4_solid_f6f6f6)

        val tv = findViewById<TextView>(R.id.tv)
        tv.text = name
        tv.setTextColor(textColor)
        tv.background = drawable
        // Size depends on the character count of name: a 4-character name gets 15dp and a
        // 6-character name gets 14dp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (name.length >= 5) 14F else 15F)
    }
}
