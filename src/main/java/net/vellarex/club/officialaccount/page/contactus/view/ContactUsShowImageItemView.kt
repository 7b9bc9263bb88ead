/*
 * Grid cell for one image or video sub-answer of a contact-us form reply. The adapter passes the
 * cell code the form view wrote into the entry, and bindView uses only that code to decide which
 * field to load and whether to show the play icon.
 */
package net.vellarex.club.officialaccount.page.contactus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.kanyun.kace.KaceViewUtils
import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo
import net.vellarex.club.officialaccount.R

//联系我们表单提交回复后显示的子项Item图片展示
class ContactUsShowImageItemView : FrameLayout, IView2, IBindView<FormRegisterDTOInfo.UserAnswersBean, CommonHolder> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.official_account_contact_us_show_image_item, this, true)
    }

    override fun bindView(
        holder: CommonHolder,
        viewType: Int,
        itemView: View,
        position: Int,
        item: FormRegisterDTOInfo.UserAnswersBean
    ) {
        // Code 2 marks a video: the thumbnail comes from item.cover and the play overlay is shown.
        // Any other code loads item.value as the image and hides the overlay.
        val isVideo = 2 == viewType
        KaceViewUtils.findViewById(this, R.id.iv_image, RoundSketchImageView::class.java)
            .displayImage(if(isVideo) item.cover else item.value)

        KaceViewUtils.findViewById(this, R.id.iv_video_play, ImageView::class.java)
            .visibility = if(isVideo) VISIBLE else GONE
    }
}
