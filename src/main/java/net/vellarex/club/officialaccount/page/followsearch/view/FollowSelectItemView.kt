/*
 * A list row that pairs a check icon with an embedded FollowItemView for one follow-search result.
 * bindView stores the item and its position, picks the check icon from isSelected, and rebinds the
 * inner view with a converted bean, a zero header margin and its follow control hidden. A tap on
 * the check icon reports the stored position through OnListener, and a tap on the account opens
 * that account's home using the stored bean's wxUserId. Both click handlers read fields set in
 * bindView, so before the first bind a check tap reports 0 and an account tap does nothing.
 */
package net.vellarex.club.officialaccount.page.followsearch.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.kanyun.kace.KaceViewUtils
import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.follow.view.FollowItemView
import net.vellarex.club.officialaccount.utils.OfficialAccountBeanUtils
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils

class FollowSelectItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), IView2, IBindView<OfficialAccountFollowSearchBean, CommonHolder> {
    /**
     * Overwritten on every bind, so a recycled row reports its current position rather than the
     * one it had when it was created.
     */
    private var position = 0
    var listener: OnListener? = null
    private var searchBean: OfficialAccountFollowSearchBean? = null

    init {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        inflate(context, R.layout.official_account_widget_follow_select_item, this)

        KaceViewUtils.findViewById(this, R.id.iv_check, ImageView::class.java).setOnClickListener {
            listener?.onChecked(position)
        }

        val fivAccountView = KaceViewUtils.findViewById(this, R.id.fiv_account, FollowItemView::class.java)
        fivAccountView.setOnClickListener {
            searchBean?.run {
                OfficialAccountRoutesUtils.goHomeActivity(context, wxUserId.toString())
            }
        }
    }

    override fun bindView(holder: CommonHolder, viewType: Int, itemView: View, position: Int, item: OfficialAccountFollowSearchBean) {
        searchBean = item
        this.position = position
        // This view never changes isSelected itself; the icon only changes when the row is bound
        // again.
        val selectedResId = if (item.isSelected) R.drawable.official_account_ic_follow_selected else R.drawable.official_account_ic_follow_normal
        KaceViewUtils.findViewById(this, R.id.iv_check, ImageView::class.java).setImageResource(selectedResId)

        KaceViewUtils.findViewById(this, R.id.fiv_account, FollowItemView::class.java).apply {
            bindView(holder, viewType, itemView, position, OfficialAccountBeanUtils.transformToFollowBean(item))
            // These run after the inner bindView, so they take effect over whatever margin and
            // follow state it set.
            setHeaderLeftMarginDp(0)
            hideFollow()
        }
    }

    interface OnListener {
        fun onChecked(position: Int)
    }
}
