/*
 * Shows a heading row for the official-account search filter list. It takes the same item type as
 * the filter chips but only displays the name, with no selected styling.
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
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountHomeSearchFilterInfo
import net.vellarex.club.officialaccount.R

/**
 * 公众号搜索过滤标题
 */
class SearchFilterTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IView2,
    IBindView<OfficialAccountHomeSearchFilterInfo, CommonHolder> {

    /**
     * The title layout is inflated during construction, so tv_name is present by the time bindView
     * runs.
     */
    init {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        inflate(context, R.layout.official_account_widget_home_search_filter_title, this)
    }

    override fun bindView(
        holder: CommonHolder,
        viewType: Int,
        itemView: View,
        position: Int,
        item: OfficialAccountHomeSearchFilterInfo,
    ) {
        // Only the name is written; isSelect and the other arguments are ignored.
        findViewById<TextView>(R.id.tv_name).setText(item.name)
    }

}
