/*
 * Shows one chamber entry in a selector list. It inflates its item layout into itself during
 * construction. An adapter later binds each chamber's name and colours it by selection state.
 */
package net.vellarex.club.appmfshop.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.kd.baseutils.utils.ResUtils
import net.vellarex.club.appmfshop.R
import net.vellarex.commonchamber.bean.ChamberInfo

/**
 *  商会选择器
 */
class JoinChamberSelectorView : LinearLayout, IView2, IBindView<ChamberInfo, CommonHolder> {
    /**
     * Every constructor chains to the three-argument one, so inflation runs exactly once whichever
     * one is called.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        inflate(context, R.layout.mfshop_item_navbar_center_item_chambers_selector, this)
    }

    override fun bindView(holder: CommonHolder, viewType: Int, itemView: View, position: Int, item: ChamberInfo) {
        // Selected chambers get theme_main and others black_333333. Lookup goes through the
        // itemView argument, not necessarily this view.
        val colorRes = if (item.isSelect) R.color.theme_main else R.color.black_333333
        val color = ResUtils.getColor(colorRes)
        itemView.findViewById<TextView>(R.id.tv_chamber_name)?.apply {
            text = item.name
            setTextColor(color)
        }
    }
}
