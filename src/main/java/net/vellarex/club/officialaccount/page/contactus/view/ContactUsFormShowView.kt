/*
 * Shows one submitted contact-us form answer as a title plus, depending on the question's type
 * code, either one line of text or a RecyclerView of sub-answers. For list types, bindView
 * rewrites each sub-answer's type into a cell code: 1 image, 2 video, 3 file, 4 text. The
 * adapter's view-type listener reads that code back to pick ContactUsShowImageItemView or
 * ContactUsShowTextItemView. One adapter serves every bind, and each bind only hands it a new item
 * list. The last bound answer is kept so taps on grid cells can open the video player or image
 * viewer through the media provider.
 */
package net.vellarex.club.officialaccount.page.contactus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import net.kd.appcommon.adapter.CommonAdapter
import net.kd.appcommon.holder.CommonHolder
import net.kd.appcommon.listener.OnGetItemViewTypeListener
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.kd.baseadapter.listener.OnAdapterListener
import net.kd.baseutils.utils.ResUtils
import net.kd.libraryarouter.RouteManager
import net.vellarex.club.commonmedia.provider.IMediaProvider
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFormAnswerBean
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo
import net.vellarex.club.commonwidget.GridSpacingItemDecoration
import net.vellarex.club.officialaccount.R

class ContactUsFormShowView : FrameLayout, IView2, IBindView<OfficialAccountFormAnswerBean.UserAnswersRespDTO, CommonHolder> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(attrs)
    }
    /**
     * One adapter instance serves every bind of this view; each bind attaches it to rv again and
     * replaces its items.
     */
    private val mAdapter: CommonAdapter<Any> = CommonAdapter<Any>()
    /**
     * Set by bindView; the click handler checks isInitialized so taps arriving before the first
     * bind do nothing.
     */
    private lateinit var userAnswers: OfficialAccountFormAnswerBean.UserAnswersRespDTO

    override fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.official_account_widget_contact_us_form_show, this, true)

        // Cell codes 1 and 2 both use the image cell (2 adds a play icon), and 3 and 4 both use
        // the text cell, matching the codes bindView writes into each sub-answer.
        mAdapter
            .layout(ContactUsShowImageItemView::class.java, 1)
            .layout(ContactUsShowImageItemView::class.java, 2)
            .layout(ContactUsShowTextItemView::class.java, 4)
            .layout(ContactUsShowTextItemView::class.java, 3)
            .setOnGetItemViewTypeListener(object : OnGetItemViewTypeListener {
                override fun <T> getItemViewType(position: Int, item: Any?, adapter: CommonAdapter<T>): Int {
                    // Any item that is not a UserAnswersBean falls back to the text cell, code 4.
                    return if(item is FormRegisterDTOInfo.UserAnswersBean) item.type else 4
                }
            })
        mAdapter.setOnAdapterListener(object : OnAdapterListener {
            override fun onClickItemView(
                position: Int,
                item: Any,
                viewType: Int,
                itemView: View,
                adapter: Any,
                listView: View?
            ) {
                if(item is FormRegisterDTOInfo.UserAnswersBean && this@ContactUsFormShowView::userAnswers.isInitialized) {
                    userAnswers.apply {
                        // Inside apply, type and userAnswers are the bound question's fields, not
                        // the tapped item's, so the question's code decides between player and
                        // viewer.
                        if(6 == type) {
                            //【6(视频)】
                            mediaProvider.goMediaVideoPlayActivity(context, item.vid)

                        } else if(10 == type) {
                            //【10(图片)】
                            val linkedList: ArrayList<String?> = ArrayList()
                            // Every sub-answer's value is collected so the viewer gets the whole
                            // set and opens at the tapped index; e.g. tapping the second of three
                            // images passes position 1 and a list of three values.
                            this.userAnswers?.forEach {
                                linkedList.add(it.value)
                            }
                            mediaProvider.goMediaImageViewActivity(context, position, linkedList)
                        }
                    }
                }
            }
            override fun onClickItemChildView(position: Int, item: Any, viewType: Int, view: View, adapter: Any, listView: View?) {

            }
        })
        mAdapter.setOnItemListeners()
    }

    override fun bindView(
        holder: CommonHolder,
        viewType: Int,
        itemView: View,
        position: Int,
        item: OfficialAccountFormAnswerBean.UserAnswersRespDTO
    ) {
        // Stored first so a later tap acts on the answer currently on screen.
        userAnswers = item

        KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java).setText(item.title)

        // A null type skips every branch, and a code outside the listed ones changes nothing
        // below, so tv_answer and rv keep the content and visibility left by an earlier bind.
        item.type?.apply {

            // These codes show only the first sub-answer as one line of text and hide rv.
            if(
                1 == this
                || 3 == this
                || 4 == this
                || 11 == this
                || 8 == this
                || 9 == this//地区
            ) {
                // With no sub-answers, tv_answer is cleared, but it is still made visible.
                if(item.userAnswers.isNullOrEmpty().not()) {
                    // Region answers join the first entry's province, city and area names with
                    // hyphens, e.g. province P, city C, area A gives "P-C-A".
                    if(9 == this)//地区
                        KaceViewUtils.findViewById(this@ContactUsFormShowView,
                            R.id.tv_answer,
                            TextView::class.java).text = "${item.userAnswers!![0].provinceName}-${item.userAnswers!![0].cityName}-${item.userAnswers!![0].areaName}"
                    else if(1 == this || 3 == this)
                        // Codes 1 and 3 show the entry's label; codes 4, 8 and 11 fall to the else
                        // and show its value.
                        KaceViewUtils.findViewById(this@ContactUsFormShowView,
                            R.id.tv_answer,
                            TextView::class.java).text = item.userAnswers!![0].label
                    else
                        KaceViewUtils.findViewById(this@ContactUsFormShowView,
                            R.id.tv_answer,
                            TextView::class.java).text = item.userAnswers!![0].value
                } else {
                    KaceViewUtils.findViewById(this@ContactUsFormShowView, R.id.tv_answer, TextView::class.java).text = ""
                }
                KaceViewUtils.findViewById(this@ContactUsFormShowView, R.id.tv_answer, TextView::class.java).visibility = VISIBLE
                KaceViewUtils.findViewById(this@ContactUsFormShowView, R.id.rv, RecyclerView::class.java).visibility = GONE
            } else if(
                6 == this//视频
                || 10 == this//图片
            ) {
                if(item.userAnswers.isNullOrEmpty().not()) {
                    // Codes 6 and 10 lay the entries out in a three-column grid with 16 dp padding
                    // above and below and 10 dp spacing between cells.
                    val rcFileList = KaceViewUtils.findViewById(this@ContactUsFormShowView, R.id.rv, RecyclerView::class.java)
                    //图片/视频列表
                    rcFileList.layoutManager =  GridLayoutManager(rcFileList.context, 3, GridLayoutManager.VERTICAL, false)
                    rcFileList.adapter = mAdapter
                    rcFileList.setPadding(0, ResUtils.dpToPx(16).toInt(), 0, ResUtils.dpToPx(16).toInt())

                    // Earlier decorations are removed before one is added, so repeated binds do
                    // not stack the spacing.
                    while (rcFileList.itemDecorationCount > 0) rcFileList.removeItemDecorationAt(0)
                    rcFileList.addItemDecoration(GridSpacingItemDecoration(3, ResUtils.dpToPx(10).toInt(), false))

                    // Each entry's type is overwritten in place: 2 for a video question, 1 for an
                    // image question, so the image cell knows whether to load the cover and show
                    // the play icon.
                    for(i in 0 until item.userAnswers!!.size) {
                        // 1(图片) 2(视频)
                        item.userAnswers!![i].type = if(6 == this) 2 else 1
                    }
                    mAdapter.setItems(item.userAnswers)
                } else {
                    // With no entries only the adapter's items are cleared; rv keeps its earlier
                    // layout manager, padding and decorations, and is still shown.
                    mAdapter.setItems(ArrayList<Any>())
                }
                KaceViewUtils.findViewById(this@ContactUsFormShowView, R.id.rv, RecyclerView::class.java).visibility = VISIBLE
                KaceViewUtils.findViewById(this@ContactUsFormShowView, R.id.tv_answer, TextView::class.java).visibility = GONE
            } else if(
                2 == this
                || 5 == this
            ) {
                if(item.userAnswers.isNullOrEmpty().not()) {
                    // Codes 2 and 5 use a single vertical column with no padding.
                    val rcFileList = KaceViewUtils.findViewById(this@ContactUsFormShowView, R.id.rv, RecyclerView::class.java)
                    //文本列表
                    rcFileList.layoutManager =  LinearLayoutManager(rcFileList.context, LinearLayoutManager.VERTICAL, false)
                    rcFileList.setAdapter(mAdapter)

                    rcFileList.setPadding(0, 0, 0, 0)
                    // Decorations are removed here too, so a view reused after a grid bind loses
                    // the grid spacing.
                    while (rcFileList.itemDecorationCount > 0) rcFileList.removeItemDecorationAt(0)
                    //4(文本) 3(文件)
                    for(i in 0 until item.userAnswers!!.size) {
                        // Code 5 entries become file rows (3) showing attachmentName, and code 2
                        // entries become text rows (4) showing label.
                        item.userAnswers!![i].type = if(5 == this) 3 else 4
                    }
                    mAdapter.setItems(item.userAnswers)
                } else {
                    mAdapter.setItems(ArrayList<Any>())
                }
                KaceViewUtils.findViewById(this@ContactUsFormShowView, R.id.rv, RecyclerView::class.java).visibility = VISIBLE
                KaceViewUtils.findViewById(this@ContactUsFormShowView, R.id.tv_answer, TextView::class.java).visibility = GONE
            }
        }
    }

    /**
     * Looked up by route path; Kotlin runs this initializer before the constructor body, so it is
     * set before initViews, and only the click handler uses it.
     */
    private val mediaProvider = RouteManager.navigation("/net_vellarex_media/provider/MediaProvider", IMediaProvider::class.java)
}
