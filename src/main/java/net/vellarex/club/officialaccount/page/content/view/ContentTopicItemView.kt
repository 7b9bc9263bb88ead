/*
 * Binds a topic content item into a card inflated in init. The title is wrapped in '#' marks, and
 * the search key is highlighted when the item comes from a search. The first image of imgList
 * becomes the cover, which is hidden when there are no images. getProgress buckets hotNum into a
 * percentage that drives the progress bar, the thumb's left margin and the heat label, so all
 * three show the same value.
 */
package net.vellarex.club.officialaccount.page.content.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import java.util.Locale

import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.kd.baseutils.utils.ImageUtils
import net.kd.baseutils.utils.ResUtils
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean
import net.vellarex.club.commonysh.utils.TextUtils
import net.vellarex.club.officialaccount.R

class ContentTopicItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IView2, IBindView<OfficialAccountContentBean, CommonHolder> {

    init {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.official_account_widget_topic_item, this, true)
    }

    override fun bindView(
        holder: CommonHolder,
        viewType: Int,
        itemView: View,
        position: Int,
        item: OfficialAccountContentBean
    ) {
        // When searching with a key, the title carries a coloured span over the match; the '#'
        // wrapping keeps that span.
        findViewById<TextView>(R.id.tv_content).text = SpannableStringBuilder("#").append(if (item.isSearch && !TextUtils.isNull(item.searchKey)) setSearchSpan(item.title, item.searchKey) else item.title).append("#")

        // Only the first image is loaded; a null or empty entry leaves the cover visible but not
        // reloaded.
        if (item.imgList != null && item.imgList.size > 0) {
            val iv: String? = item.imgList[0]
            if (!TextUtils.isNull(iv)) {
                if (ImageUtils.isGifPath(iv)) {
                    findViewById<RoundSketchImageView>(R.id.iv_cover).options.isDecodeGifImage = true
                }
                findViewById<RoundSketchImageView>(R.id.iv_cover).displayImage(iv)
            }
            // The cover is shown when there are images and hidden when the list is empty.
            findViewById<RoundSketchImageView>(R.id.iv_cover).visibility = View.VISIBLE
        } else {
            findViewById<RoundSketchImageView>(R.id.iv_cover).visibility = View.GONE
        }


        // For example, hotNum 50 falls in the 21 to 100 bucket and gives 90.
        val progress: Int = getProgress(item.hotNum)
        findViewById<ProgressBar>(R.id.progress_bar).progress = progress
        // Move the thumb along the bar in proportion to the progress
        val ivThumbLayoutParams: RelativeLayout.LayoutParams = findViewById<ImageView>(R.id.iv_thumb).layoutParams as RelativeLayout.LayoutParams
        // Integer arithmetic in dp: progress 90 gives 1 + 12420 / 100 = 1 + 124 = 125 dp, progress
        // 30 gives 42 dp and 98 gives 136 dp.
        ivThumbLayoutParams.leftMargin = ResUtils.dpToPx((1 + (progress * 138 / 100))).toInt()

        findViewById<TextView>(R.id.tv_hot).text = ResUtils.getString(R.string.official_account_hot_count, progress) + "%"
    }

    /**
     * contains is case-sensitive, but the start index comes from a lowercase search, so the span
     * covers the first case-insensitive match. For title "Apple apple" and key "apple", it colours
     * "Apple". Titles without an exact match come back unstyled.
     */
    fun setSearchSpan(title: String, key: String): SpannableString {
        if (!TextUtils.isNull(title) && title.contains(key)) {
            val spannableString = SpannableString(title)
            //获取要变色的文字开始位置
            val start = title.lowercase(Locale.getDefault()).indexOf(key.lowercase(Locale.getDefault()))
            //设置要变色的文字的起始位置，以及颜色
            val colorSpan = ForegroundColorSpan(ResUtils.getColor(R.color.theme_main))
            spannableString.setSpan(colorSpan, start, start+key.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableString
        }
        return SpannableString.valueOf(title)
    }

    /**
     * Maps hotNum into three fixed levels: at most 20, negatives included, gives 30; 21 to 100
     * gives 90; above 100 gives 98.
     */
    fun getProgress(hotNumber: Long) : Int{
        return if (hotNumber <= 20) {
            30
        } else if (hotNumber > 20 && hotNumber <= 100) {
            90
        } else if (hotNumber > 100) {
            98
        } else {
            30
        }
    }



}
