/*
 * Renders one official-account content entry as a list row: bindView fills the rich-text body,
 * time, comment, share and like counts, and an embedded RecyclerView grid showing pictures or a
 * video. The grid adapter reports taps back through the two OnAdapterListener methods. Those
 * methods route to dynamic details, the video list or the image viewer, chosen by item class,
 * child view id and view type. bindView has to run before any tap is handled, since it stores the
 * bean in mContentInfo, which the picture-tap path and the like-status log read. Like requests go
 * through a ContentViewModel shared by every view with the same ViewModelStoreOwner.
 */
package net.vellarex.club.officialaccount.page.content.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.util.Locale
import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.kd.baseadapter.listener.OnAdapterListener
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.ResUtils
import net.kd.librarygson.utils.GsonUtils
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil
import net.vellarex.club.commonmedia.utils.MediaRouteUtil
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean
import net.vellarex.club.commonscommon.bean.DynamicInfo
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest
import net.vellarex.club.commonwidget.GridSpacingItemDecoration
import net.vellarex.club.commonwidget.RichMoreTextView
import net.vellarex.club.commonwidget.RoundImageTextView
import net.vellarex.club.commonysh.utils.CheckPrivacyPolicyUtils
import net.vellarex.club.commonysh.utils.ImageUtils
import net.vellarex.club.commonysh.utils.LoginUtils
import net.vellarex.club.commonysh.utils.RichTextUtils
import net.vellarex.club.commonysh.utils.TextUtils
import net.vellarex.club.commonysh.utils.TimeUtils
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.content.adapter.ContentDynamicPictureAdapter
import net.vellarex.club.officialaccount.page.content.mvi.ContentIntent
import net.vellarex.club.officialaccount.page.content.mvi.ContentRepository
import net.vellarex.club.officialaccount.page.content.mvi.ContentViewModel
import net.vellarex.club.commonysh.widget.InterpersonalDynamicPictureVideoView

class ContentDynamicItemView : FrameLayout, IView2,
    IBindView<OfficialAccountContentBean, CommonHolder>, OnAdapterListener {

    //一行显示图片
    private val Span_Count_Image = 3

    //一行显示视频
    private val Span_Count_Video = 1

    /**
     * Replaced on every bindView; the String-cell tap path reads its imgList, so that path needs a
     * bind to have happened first.
     */
    private lateinit var mContentInfo: OfficialAccountContentBean
    /**
     * Property initializers run before the constructor body calls initViews, so the adapter
     * already exists when the non-null assertions there run.
     */
    private var contentAdapter: ContentDynamicPictureAdapter<Any?>? = ContentDynamicPictureAdapter()

    /**
     * Created on first use and scoped to the context, which must be a ViewModelStoreOwner or the
     * cast fails; ViewModelProvider returns the owner's existing instance if there is one, so rows
     * in the same owner share it.
     */
    private val viewModel: ContentViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ContentViewModel(ContentRepository()) as T
            }
        }

        ViewModelProvider(context as ViewModelStoreOwner, factory).get(ContentViewModel::class.java)
    }

    // 构造函数
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors end here with null attrs or defStyleAttr 0; the listener is
     * assigned before initViews so the grid receives a non-null listener.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // 设置触摸监听器
        mOnTouchListener = OnTouchListener { _: View?, event: MotionEvent ->
            this.onTouchEvent(event)
            // The touch goes to this view's own onTouchEvent, and returning false leaves the
            // RecyclerView to handle it as well.
            false
        }
        initViews(attrs)
    }

    /**
     * Kotlin runs this null initializer before the constructor body, which then replaces the
     * value.
     */
    private var mOnTouchListener: OnTouchListener? = null

    // 初始化视图
    override fun initViews(attrs: AttributeSet?) {
        // Attaching to this FrameLayout makes the inflated children descendants of this view, so
        // the later findViewById calls on this view can find them.
        LayoutInflater.from(context).inflate(
            R.layout.official_account_widget_dynamic,
            this,
            true
        )

        // 添加适配器布局设置
        contentAdapter!!.layout(ContentDynamicImageView::class.java, 3)
            // 添加适配器布局设置
            .layout(InterpersonalDynamicPictureVideoView::class.java, 4)
            // 添加适配器布局设置
            .layout(InterpersonalDynamicPictureVideoView::class.java, 2)

        // Three columns; the lookup below sets how many each item occupies.
        val gridLayoutManager = GridLayoutManager(
            context,
            3
        )
        // A String item takes one column, so a multi-picture list fills three per row; any other
        // item, such as the single DynamicInfo.ListDTO built for one picture or a video, spans all
        // three columns.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val bean = contentAdapter!!.getItem(position)
                return if (bean is String) {
                    Span_Count_Video
                } else {
                    Span_Count_Image
                }
            }
        }

        // 获取或照片视频列表
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = gridLayoutManager
        rv.adapter = contentAdapter
        rv.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ResUtils.dpToPx(8).toInt(),
                false
            )
        )
        // The grid does not take part in nested scrolling with its parents.
        rv.isNestedScrollingEnabled = false
        rv.setOnTouchListener(mOnTouchListener)

        // Registers this view so the adapter's tap callbacks reach onClickItemView and
        // onClickItemChildView.
        contentAdapter!!.setOnAdapterListener(this)
        contentAdapter!!.setOnItemListeners()
    }

    /**
     * 展示关键字
     */
    fun setSearchSpan(content: String, key: String): String {
        // Wraps the first case-insensitive match of key in an anchor tag and returns the content
        // unchanged otherwise.
        var newContent: String = content
        // The contains check is case-sensitive, so a key that only matches with different case is
        // not highlighted, while indexOf works on lowercased copies.
        if (!TextUtils.isNull(content) && content.contains(key)) {
            val contentLower = content.lowercase(Locale.getDefault())
            val contentIndex = contentLower.indexOf(key.lowercase(Locale.getDefault()))

            // The end tag goes in first so contentIndex still points at the match start; for
            // "Hello world" and key "world", index 6 plus length 5 gives "Hello world</a>".
            var text1 = newContent.substring(0, contentIndex + key.length)
            var text2 = newContent.substring(contentIndex + key.length);
            val endTag = "</a>"
            val startTag = "<a href=\"official_account_search\">"

            newContent = text1 + endTag + text2

            // Inserting at contentIndex then yields "Hello <a href=...>world</a>".
            text1 = newContent.substring(0, contentIndex)
            text2 = newContent.substring(contentIndex);

            val text = text1 + startTag + text2
            newContent = text
        }
        return newContent
    }

    override fun onClickItemView(
        position: Int,
        item: Any,
        viewType: Int,
        itemView: View,
        adapter: Any,
        listView: View?
    ) {
        // Only ListDTO rows, meaning a single picture or a video, open details; the String cells
        // of a multi-picture grid are handled in onClickItemChildView.
        if (item is DynamicInfo.ListDTO) {
            val id = item.id
            if (!TextUtils.isNull(id)) {
                LoginUtils.goLoginPage(context) {
                    DynamicRouteUtil.goDynamicDetails(
                        context,
                        id,
                        false
                    )
                }
            }
        }
    }

    override fun onClickItemChildView(
        position: Int,
        item: Any,
        viewType: Int,
        view: View,
        adapter: Any,
        listView: View?
    ) {
        val viewId = view.id
        if (item is DynamicInfo.ListDTO) {
            if (R.id.iv_cover == viewId) {
                // 视频
                if (4 == viewType) {
                    // For view type 4, the video list opens only when the item has an id and the
                    // privacy policy has been agreed to.
                    val id = item.id
                    if (!TextUtils.isNull(id) && CheckPrivacyPolicyUtils.isAgreePrivacyPolicy(
                            context
                        )
                    ) {
                        DynamicRouteUtil.goToVideoList(context, id)
                    }
                } else if (2 == viewType) { // 展示图片查看器
                    // For view type 2, the image viewer opens on the item's own imgLst; in the
                    // single-item grid the position is 0.
                    val imgLst = item.imgLst
                    if (imgLst != null && !imgLst.isEmpty()) {
                        MediaRouteUtil.goMediaImageViewActivity(
                            context, position,
                            imgLst
                        )
                    }
                }
            }
        } else if (item is String) {
            if (R.id.iv_image == viewId && 3 == viewType) {
                // The adapter was given this same imgList directly, so the cell position equals
                // the picture index passed to the viewer.
                val imgList = mContentInfo.imgList
                if (imgList != null && !imgList.isEmpty()) {
                    MediaRouteUtil.goMediaImageViewActivity(
                        context, position,
                        imgList
                    )
                }
            }
        }
    }

    override fun bindView(
        holder: CommonHolder,
        viewType: Int,
        itemView: View,
        position: Int,
        item: OfficialAccountContentBean
    ) {
        mContentInfo = item

        var content = item.content

        if (!TextUtils.isNull(content)) {
            // Visibility follows the plain text extracted from the HTML, so content holding only
            // markup hides the text view.
            val data = RichTextUtils.returnAllContentFromHtml(content)
            LogUtils.d(this@ContentDynamicItemView, "content->$content")
            LogUtils.d(this@ContentDynamicItemView, "data->$data")

            findViewById<RichMoreTextView>(R.id.tv_content).setVisibility(
                if (!TextUtils.isNull(data)) VISIBLE else GONE
            )

            // Highlighting is applied to the raw HTML before loading, so the anchor is rendered as
            // part of the rich text.
            if (item.isSearch && !TextUtils.isNull(item.searchKey)) {
                content = setSearchSpan(content, item.searchKey)
            }

            net.vellarex.club.commonysh.widget.richtext.RichTextUtils.loadRichText(
                content,
                findViewById<RichMoreTextView>(R.id.tv_content),
                context,
                false,
                "6"
            )
        } else {
            findViewById<RichMoreTextView>(R.id.tv_content).setVisibility(GONE)
        }

        findViewById<TextView>(R.id.tv_time)
            .setText(TimeUtils.getDisplayTime(item.createdTime))

        // This sets the grid's visibility, which the layout branch below reads, so it must run
        // before that check.
        setDynamicPictureVideo(item)

        setDynamicCommentStatus(item)

        setDynamicShareStatus(item)

        setDynamicLikeStatus(item, false)

        // tv_sgin_out and cl_operate are repositioned depending on whether media is shown; the
        // layout params are changed in place.
        if (findViewById<RecyclerView>(R.id.rv).visibility == VISIBLE) {
            if ("2" == item.contentType) {
                val isVertical = ImageUtils.isVerticalImage(item.width, item.height)
                if (findViewById<TextView>(R.id.tv_sgin_out).layoutParams is RelativeLayout.LayoutParams) {
                    val p: RelativeLayout.LayoutParams =
                        findViewById<TextView>(R.id.tv_sgin_out).layoutParams as RelativeLayout.LayoutParams

                    // A vertical video gets 32 dp bottom and 0 right margins; any other video gets
                    // 65 dp and 8 dp.
                    p.bottomMargin = (if (isVertical) ResUtils.dpToPx(32) else ResUtils.dpToPx(65))
                        .toInt()

                    p.rightMargin = (if (isVertical) ResUtils.dpToPx(0) else ResUtils.dpToPx(8))
                        .toInt()
                }
                findViewById<TextView>(R.id.tv_sgin_out).visibility = VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_sgin_out).visibility = GONE
            }

            // With media shown, the operation bar runs to the end edge.
            val rl = findViewById<ConstraintLayout>(R.id.cl_operate)

            (rl.layoutParams as RelativeLayout.LayoutParams).marginEnd = 0
        } else {
            findViewById<TextView>(R.id.tv_sgin_out).visibility = VISIBLE
            if (findViewById<TextView>(R.id.tv_sgin_out).layoutParams is RelativeLayout.LayoutParams) {
                val p: RelativeLayout.LayoutParams =
                    findViewById<TextView>(R.id.tv_sgin_out).layoutParams as RelativeLayout.LayoutParams

                // Without media, the label sits 1 dp lower and the operation bar keeps 60 dp free
                // at its end.
                p.bottomMargin = -(ResUtils.dpToPx(1)).toInt()

                p.rightMargin = 0
            }

            val rl = findViewById<ConstraintLayout>(R.id.cl_operate)

            (rl.layoutParams as RelativeLayout.LayoutParams).marginEnd =
                ResUtils.dpToPx(60).toInt()
        }
    }

    private fun dynamicLike(dto: OfficialAccountContentBean) {
        // The request sends the opposite state: a liked entry ("1") sends 0 and any other value
        // sends 1, and the last argument passes the state before the tap.
        val like = if ("1" == dto.like) 1 else 0
        // 动态点赞请求
        val dynamicLikeRequest = LikeAndCollectRequest(if (1 == like) 0 else 1, dto.id, 12)
        viewModel.sendIntentInLaunch(ContentIntent.ContentLike(
            dynamicLikeRequest,
            dto,
            1 == like
        ))
    }

    /**
     * 设置点赞状态
     */
    private fun setDynamicLikeStatus(dto: OfficialAccountContentBean, isClick: Boolean) {
        // A liked entry shows the liked icon with its count, an unliked one with a positive count
        // shows the plain icon with its count, and otherwise the plain icon shows with no text.
        val likeNum = dto.likeNum
        LogUtils.d(
            this@ContentDynamicItemView,
            "id->" + mContentInfo.id + ", likeNum->" + likeNum
        )
        // When likeNum is empty the button is left as the previous bind set it.
        if (!TextUtils.isNull(likeNum)) {
            // toInt expects a numeric string here.
            val num = likeNum.toInt()
            val strId: Int
            val like: String?
            if ("1" == dto.like) { // 已点赞
                strId = R.drawable.common_add_my_liked
                like = TextUtils.getDisplayValue(likeNum)
            } else if (num > 0) {
                strId = R.drawable.common_item_add_my_like
                like = TextUtils.getDisplayValue(likeNum)
            } else {
                strId = R.drawable.common_item_add_my_like
                like = ""
            }

            findViewById<RoundImageTextView>(R.id.ritv_like)
                .setContent(like)
            findViewById<RoundImageTextView>(R.id.ritv_like)
                .setImageBackground(strId)
        }
    }

    /**
     * 设置分享状态
     */
    private fun setDynamicShareStatus(dto: OfficialAccountContentBean) {
        val shareNum = dto.shareNum

        // Zero, a negative value or an empty count shows no text.
        findViewById<RoundImageTextView>(R.id.mitv)
            .setContent(
                if (!TextUtils.isNull(shareNum) && shareNum.toInt() > 0) TextUtils.getDisplayValue(
                    shareNum
                ) else ""
            )
    }

    // 设置动态评论状态
    private fun setDynamicCommentStatus(dto: OfficialAccountContentBean) {
        val commentNum = dto.commentNum
        // Same rule as shares: text only for a positive count.
        findViewById<RoundImageTextView>(R.id.ritv_comment)
            .setContent(
                if (!TextUtils.isNull(commentNum) && commentNum.toInt() > 0)
                    TextUtils.getDisplayValue(commentNum)
                else ""
            )
    }

    private fun setDynamicPictureVideo(dto: OfficialAccountContentBean) {

        val contentType = dto.contentType

        val imgList = dto.imgList
        // An empty or null list hides the grid entirely.
        if (imgList != null && !imgList.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv).visibility = VISIBLE

            if ("1" == contentType) { // 图片
                // Several pictures go into the adapter as the list itself, one String cell each.
                if (imgList.size > 1) {
                    contentAdapter!!.setItems(imgList as Collection<Any?>)
                } else {
                    // A single picture is converted to DynamicInfo.ListDTO through a JSON round
                    // trip with Gson, and imgLst and the official-home flag are then set, so the
                    // adapter shows one full-width item.
                    val s = GsonUtils.creatJsonString(dto)

                    val mMomentDto = Gson().fromJson(s, DynamicInfo.ListDTO::class.java)

                    mMomentDto.imgLst = dto.imgList

                    mMomentDto.setOfficialHome(true)

                    contentAdapter!!.setItems(mMomentDto)
                }

            } else if ("2" == contentType) { // 视频

                // Video uses the same conversion; other contentType values show the grid without
                // changing its adapter items.
                val s = GsonUtils.creatJsonString(dto)

                val mMomentDto = Gson().fromJson(s, DynamicInfo.ListDTO::class.java)

                mMomentDto.imgLst = dto.imgList

                mMomentDto.setOfficialHome(true)

                contentAdapter!!.setItems(mMomentDto)
            }
        } else {
            findViewById<RecyclerView>(R.id.rv).visibility = GONE
        }
    }
}
