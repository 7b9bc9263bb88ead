/*
 * Renders one selectable filter chip in the official-account search filter. The layout is inflated
 * once on construction. Each bindView call then writes the item's name and switches the text color
 * and background by the item's selection flag.
 */
package net.vellarex.club.officialaccount.page.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.kd.baseutils.utils.ResUtils
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountHomeSearchFilterInfo
import net.vellarex.club.officialaccount.R

/**
 * 公众号搜索过滤项
 */
class SearchFilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IView2,
    IBindView<OfficialAccountHomeSearchFilterInfo, CommonHolder> {

    /**
     * Inflation runs here so the tv_name child exists before any bindView call looks it up.
     */
    init {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        inflate(context, R.layout.official_account_widget_home_search_filter_item, this)
    }

    override fun bindView(
        holder: CommonHolder,
        viewType: Int,
        itemView: View,
        position: Int,
        item: OfficialAccountHomeSearchFilterInfo
    ) {
        val isSelect = item.isSelect
        val name: String = item.name
        val normalTextColorId = R.color.gray_666666
        val selectTextColorId = R.color.theme_main
        val normalBgId = R.drawable.shape_4_solid_f6f6f6
        val selectBgId = R.drawable.shape_4_solid_ffe9e3
        // Only item is read; the holder, type and position are ignored. If isSelect is true, the
        // text is theme_main on shape_4_solid_ffe9e3. Otherwise it is gray_666666 on
        // shape_4_solid_f6f6f6.
        val colorId = if (isSelect) selectTextColorId else normalTextColorId
        val bgId = if (isSelect) selectBgId else normalBgId
        // The child is looked up on every bind rather than cached. Both color and background are
        // set each time, so a reused view never keeps the previous item's styling.
        val tv_name = findViewById<TextView>(R.id.tv_name)
        tv_name.text = name
        tv_name.setTextColor(ResUtils.getColor(colorId))
        tv_name.background = ResUtils.getDrawable(bgId)
    }
}
