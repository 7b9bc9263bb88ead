/*
 * Row that shows one remark string from a contact-us form reply. initViews inflates the layout
 * into this FrameLayout from the constructor, so tv_answer exists before the adapter calls
 * bindView.
 */
package net.vellarex.club.officialaccount.page.contactus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.vellarex.club.officialaccount.R

//联系我们表单提交回复后显示的子项Item备注文本展示
class ContactUsShowRemarkItemView : FrameLayout, IView2, IBindView<String, CommonHolder> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.official_account_widget_contract_us_show_remark, this, true)
    }

    override fun bindView(
        holder: CommonHolder,
        viewType: Int,
        itemView: View,
        position: Int,
        item: String
    ) {
        // The bound item is the whole text. viewType and position are ignored, so every remark row
        // looks the same apart from its content.
        KaceViewUtils.findViewById(this, R.id.tv_answer, TextView::class.java).text = item
    }
}
