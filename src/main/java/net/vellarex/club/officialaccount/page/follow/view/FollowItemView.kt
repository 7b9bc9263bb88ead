/*
 * A list row that inflates its own layout when built and then shows an OfficialAccountFollowBean's
 * name and avatar. bindView keeps the last bound bean in a field and skips the work when the same
 * otherId comes again. Two helpers change the row after binding: one hides the follow control and
 * one sets the avatar's left margin.
 */
package net.vellarex.club.officialaccount.page.follow.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.kd.baseutils.utils.ImageUtils
import net.kd.baseutils.utils.ResUtils
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowBean
import net.vellarex.club.commonysh.widget.CommonFollowView
import net.vellarex.club.officialaccount.R

/**列表项目内容组件*/
open class FollowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IView2, IBindView<OfficialAccountFollowBean, CommonHolder> {
    /**
     * Last item bound; only its otherId is read, to spot a repeat bind.
     */
    private var followBean: OfficialAccountFollowBean? = null

    init {
        initViews(attrs)
    }

    /**初始化组件*/
    override fun initViews(attrs: AttributeSet?) {
        // With attachToRoot true the inflated children sit directly under this view, so later
        // findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.official_account_widget_follow_item, this, true)
    }

    /**界面展示*/
    override fun bindView(holder: CommonHolder, viewType: Int, itemView: View, position: Int, item: OfficialAccountFollowBean) {
        // A repeat of the same otherId returns here, leaving the name and avatar shown as before.
        if (followBean != null && followBean!!.otherId == item.otherId) return
        followBean = item
        // Destructuring takes component four as the image URL and component five as the name.
        val (_, _, _, imageUrl, name) = item

        //展示名称
        findViewById<TextView>(R.id.tv_official_account).text = name

        //展示头像
        val ivHead = findViewById<RoundSketchImageView>(R.id.iv_header)
        // GIF decoding is set before displayImage so that this load uses it.
        ivHead.options.setDecodeGifImage(ImageUtils.isGifPath(imageUrl))
        ivHead.displayImage(imageUrl)
    }

    /**不显示关注按钮*/
    fun hideFollow() {
        findViewById<CommonFollowView>(R.id.cfv).visibility = GONE
    }

    /**设置头像左侧间距*/
    fun setHeaderLeftMarginDp(marginDp: Int) {
        val lp = findViewById<RoundSketchImageView>(R.id.iv_header).layoutParams as MarginLayoutParams
        // The dp value is converted to pixels and truncated to a whole pixel.
        lp.leftMargin = ResUtils.dpToPx(marginDp).toInt()
    }

}
