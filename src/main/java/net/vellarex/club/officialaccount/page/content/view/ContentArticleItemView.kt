/*
 * Binds one official-account content entry into a list row: the title, with an optional
 * search-keyword highlight, a cover from the first image, the creation time, and the comment,
 * share and like counters. The constructor inflates the layout through initViews, so every child
 * looked up by id already exists when the adapter calls bindView. bindView stores the item in
 * mContentInfo, fills the title and cover, shifts two margins depending on whether a cover is
 * shown, and then calls the three private counter setters.
 */
package net.vellarex.club.officialaccount.page.content.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import java.util.Locale

import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.ImageUtils
import net.kd.baseutils.utils.ResUtils
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean
import net.vellarex.club.commonwidget.RoundImageTextView
import net.vellarex.club.commonysh.utils.TextUtils
import net.vellarex.club.commonysh.utils.TimeUtils
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.content.mvi.ContentRepository
import net.vellarex.club.officialaccount.page.content.mvi.ContentViewModel

internal class ContentArticleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IView2,
    IBindView<OfficialAccountContentBean, CommonHolder> {


    /**
     * Holds the item from the latest bindView call and stays null until the first bind.
     */
    private var mContentInfo: OfficialAccountContentBean? = null

    /**
     * Built on first access, and the cast fails unless the hosting context is a
     * ViewModelStoreOwner; ViewModelProvider returns the owner's existing ContentViewModel, so the
     * factory only runs when none is stored yet.
     */
    private val viewModel: ContentViewModel by lazy {
        ViewModelProvider(
            context as ViewModelStoreOwner,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ContentViewModel(ContentRepository()) as T
                }
            }
        ).get(ContentViewModel::class.java)
    }

    init {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated views become children of this FrameLayout itself.
        LayoutInflater.from(context).inflate(
            R.layout.official_account_widget_content_article_item,
            this, true
        )
    }

    override fun bindView(
        holder: CommonHolder,
        viewType: Int,
        itemView: View,
        position: Int,
        item: OfficialAccountContentBean,
    ) {
        mContentInfo = item
        // The highlight applies only to search results where neither the key nor the title is null
        // according to TextUtils.isNull; otherwise the plain title is shown.
        findViewById<TextView>(R.id.tv_title).text = if (item.isSearch
            && !TextUtils.isNull(item.searchKey)
            && !TextUtils.isNull(item.title)) {
            setSearchSpan(item.title, item.searchKey)
        } else {
            item.title
        }
        // Only the first image is used as the cover; with a cover, tv_sgin gets an 8dp bottom
        // margin and cl_operate a 90dp end margin.
        if (item.imgList != null && item.imgList.size > 0) {
            val url = item.imgList[0]
            // A blank URL still leaves the cover visible; only the image load is skipped.
            if (!TextUtils.isNull(url)) {
                if (ImageUtils.isGifPath(url)) {
                    findViewById<RoundSketchImageView>(R.id.iv_cover).options.setDecodeGifImage(true)
                }
                findViewById<RoundSketchImageView>(R.id.iv_cover).displayImage(url)
            }
            findViewById<RoundSketchImageView>(R.id.iv_cover).visibility = VISIBLE
            (findViewById<TextView>(R.id.tv_sgin).layoutParams as RelativeLayout.LayoutParams).bottomMargin = ResUtils.dpToPx(8).toInt()
            (findViewById<LinearLayout>(R.id.cl_operate).layoutParams as RelativeLayout.LayoutParams).setMarginEnd(ResUtils.dpToPx(90).toInt())
        } else {
            // With no images the cover is hidden, tv_sgin's bottom margin becomes -1dp and
            // cl_operate's end margin narrows to 60dp.
            findViewById<RoundSketchImageView>(R.id.iv_cover).visibility = GONE
            (findViewById<TextView>(R.id.tv_sgin).layoutParams as RelativeLayout.LayoutParams).bottomMargin = -ResUtils.dpToPx(1).toInt()
            (findViewById<LinearLayout>(R.id.cl_operate).layoutParams as RelativeLayout.LayoutParams).setMarginEnd(ResUtils.dpToPx(60).toInt())
        }


        findViewById<TextView>(R.id.tv_time).text = TimeUtils.getDisplayTime(item.createdTime)
        // The comment and share counters are always rewritten here, while the like counter is left
        // untouched when likeNum is null according to TextUtils.isNull.
        setDynamicCommentStatus(item)
        setDynamicShareStatus(item)
        setDynamicLikeStatus(
            item,
            false
        )
    }


    /**
     * Colours the first occurrence of key in theme_main, finding it by default-locale lowercase
     * comparison; for example, title "Hello World" with key "World" gives start 6 and a span over
     * 6..11. A null title, or one not containing key, comes back as an unstyled SpannableString.
     * INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the span start but not at its
     * end.
     */
    fun setSearchSpan(title: String, key: String): SpannableString {
        if (!TextUtils.isNull(title)) {
            if (title.contains(key)) {
                val spannableString = SpannableString(title)
                val start = title.lowercase(Locale.getDefault())
                    .indexOf(key.lowercase(Locale.getDefault()))
                spannableString.setSpan(
                    ForegroundColorSpan(ResUtils.getColor(R.color.theme_main)),
                    start,
                    start + key.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                return spannableString
            }
        }
        return SpannableString.valueOf(title)
    }

    /**
     * like "1" shows the liked icon with the count, a positive count alone shows the plain icon
     * with the count, and anything else shows the plain icon with empty text; for example, like
     * "0" with likeNum "0" gives an empty label.
     */
    private fun setDynamicLikeStatus(item: OfficialAccountContentBean, isClick: Boolean) {

        val likeNum: String = item.likeNum
        LogUtils.d(this, "likeNum->$likeNum")
        if (!TextUtils.isNull(likeNum)) {
            val likeNumInt = likeNum.toInt()
            val ritvLikeIv: Int
            val ritvLikeTv: String
            if ("1" == item.like) {
                ritvLikeIv = R.drawable.common_add_my_liked
                ritvLikeTv = TextUtils.getDisplayValue(likeNum)

            } else if (likeNumInt > 0) {
                ritvLikeIv = R.drawable.common_item_add_my_like
                ritvLikeTv = TextUtils.getDisplayValue(likeNum)

            } else {
                ritvLikeIv = R.drawable.common_item_add_my_like
                ritvLikeTv = ""
            }
            findViewById<RoundImageTextView>(R.id.ritv_like).apply {
                setContent(ritvLikeTv)
                setImageBackground(ritvLikeIv)
            }
        }
    }


    private fun setDynamicShareStatus(item: OfficialAccountContentBean) {
        val shareNum = item.shareNum
        // toInt runs only after the null check passes, because && short-circuits; a count of "0"
        // shows empty text instead of a zero.
        findViewById<RoundImageTextView>(R.id.mitv).setContent(if (!TextUtils.isNull(
                shareNum
            ) && shareNum.toInt() > 0
        ) TextUtils.getDisplayValue(shareNum) else "")
    }


    private fun setDynamicCommentStatus(item: OfficialAccountContentBean) {
        val commentNum: String = item.commentNum
        // Applies the same rule as the share counter: text appears only for a count above zero.
        findViewById<RoundImageTextView>(R.id.ritv_comment).setContent(
            if (!TextUtils.isNull(commentNum)
                && commentNum.toInt() > 0
            ) TextUtils.getDisplayValue(commentNum) else ""
        )
    }

}
