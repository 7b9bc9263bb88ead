/*
 * Renders an album content item as a card whose layout is inflated in init, so every later
 * bindView can find its children by id. bindView takes the first album image as the cover and
 * turns on GIF decoding when the path looks like a GIF. It then fills the image count, album name
 * and creation date, and picks a background from the item count and the compilation flag. Each
 * bind looks up every field again and overwrites it.
 */
package net.vellarex.club.officialaccount.page.content.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView2
import net.kd.baseutils.utils.ImageUtils
import net.kd.baseutils.utils.ResUtils
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean
import net.vellarex.club.commonysh.utils.TextUtils
import net.vellarex.club.commonysh.utils.TimeUtils
import net.vellarex.club.officialaccount.R

class ContentPictureLiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IView2,
    IBindView2<OfficialAccountContentBean, CommonHolder> {

    init {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.official_account_widget_content_picture_live, this, true)
    }

    override fun bindView(
        holder: CommonHolder,
        viewType: Int,
        itemView: View,
        position: Int,
        item: OfficialAccountContentBean,
        itemCount: Int
    ) {
        var iv: String? = null
        // Only the first image's originImg is used; with an empty list iv stays null and the image
        // load below is skipped.
        if (item.albumViewVO!!.albumImages!! != null && item.albumViewVO!!.albumImages!!.isNotEmpty()) {
            iv = item.albumViewVO!!.albumImages!![0].originImg
        }
        if (!TextUtils.isNull(iv)) {
            if (ImageUtils.isGifPath(iv)) {
                findViewById<RoundSketchImageView>(R.id.iv).options.isDecodeGifImage = true
            }
            // When iv is null or empty, the image view is not touched and keeps whatever it showed
            // before.
            findViewById<RoundSketchImageView>(R.id.iv).displayImage(iv)
        }

        findViewById<TextView>(R.id.tv_count).text = ResUtils.getString(R.string.common_picture_total_format2, item.albumViewVO?.imgCount)
        findViewById<TextView>(R.id.tv_title).text = item.albumViewVO?.albumName
        // createdTs is text: null or empty becomes 0, otherwise toLong parses it, so "1500" gives
        // 1500L.
        val createdTime: Long = if (TextUtils.isNull(item.albumViewVO?.createdTs)) 0 else item.albumViewVO?.createdTs!!.toLong()
        findViewById<TextView>(R.id.tv_time).text = if (createdTime == 0L) "" else TimeUtils.getCardFormatYmd(createdTime)

        // A single compilation item gets rounded top corners
        findViewById<RelativeLayout>(R.id.cl_root).background = context.getDrawable(
            if (itemCount == 1 && item.isCompilation) {
                R.drawable.shape_16_top_left_right_solid_ffffff
            } else {
                R.color.white_FFFFFF
            }
        )

    }

}
