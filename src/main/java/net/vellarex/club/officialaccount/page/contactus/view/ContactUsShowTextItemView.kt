/*
 * Row for a text or file sub-answer of a contact-us form reply, used by the form view's list for
 * cell codes 3 and 4. bindView chooses which field of the entry fills tv_text from the view type
 * alone.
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
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo
import net.vellarex.club.officialaccount.R

//联系我们表单提交回复后显示的子项Item文字/文件名展示
class ContactUsShowTextItemView : FrameLayout, IView2, IBindView<FormRegisterDTOInfo.UserAnswersBean, CommonHolder> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.official_account_widget_contact_us_text_item, this, true)
    }

    override fun bindView(
        holder: CommonHolder,
        viewType: Int,
        itemView: View,
        position: Int,
        item: FormRegisterDTOInfo.UserAnswersBean
    ) {
        //4(文本) 3(文件)
        if(4 == viewType)
            // Text answers, code 4, show the entry's label.
            KaceViewUtils.findViewById(this, R.id.tv_text, TextView::class.java).text = item.label
        else if(3 == viewType)
            // File answers, code 3, show the attachment name. For any other view type tv_text is
            // not set and keeps whatever a previous bind put there.
            KaceViewUtils.findViewById(this, R.id.tv_text, TextView::class.java).text = item.attachmentName
    }
}
