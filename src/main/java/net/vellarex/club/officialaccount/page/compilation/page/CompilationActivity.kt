package net.vellarex.club.officialaccount.page.compilation.page

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.math.abs

import net.kd.appjetpack.activity.BaseActivity2
import net.kd.appjetpack.viewmodel.collectEventInLaunch
import net.kd.appjetpack.viewmodel.collectStateInLaunch
import net.kd.appcommon.adapter.CommonAdapter
import net.kd.appcommon.widget.CommonHolderView
import net.kd.basedialog.listener.OnDialogListener
import net.kd.baseevent.IEvent
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.BitmapUtils
import net.kd.baseutils.utils.ImageUtils
import net.kd.baseutils.utils.ResUtils
import net.kd.appcommon.listener.OnGetItemViewTypeListener
import net.kd.businesspermission.listener.OnPermissionStateListener
import net.kd.businesspermission.proxy.PermissionProxy
import net.kd.constantdata.data.Permissions
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout
import net.kd.functionwidget.nav.widget.NavBarView
import net.kd.libraryarouter.RouteManager
import net.kd.libraryevent.EventManager
import net.kd.librarysketch.RoundSketchImageView
import net.kd.modelshare.bean.ShareInfo
import net.kd.modelshare.bean.ShareItemInfo
import net.kd.serviceshare.listener.OnShareResultListener
import net.kd.serviceshare.listener.SimpleOnShareResultListener
import net.vellarex.club.commondynamic.bean.DynamicEventInfo
import net.vellarex.club.commondynamic.event.DynamicEvent
import net.vellarex.club.commondynamic.provider.IDynamicShareArticleDialogV2Provider
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil
import net.vellarex.club.commonnews.data.Newss
import net.vellarex.club.commonnews.event.NewsEvent
import net.vellarex.club.commonnews.provider.INewsShareProvider
import net.vellarex.club.commonnews.utils.NewsRouteUtil
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean
import net.vellarex.club.commonofficialaccount.event.OfficialAccountEvent
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest
import net.vellarex.club.commonshare.data.ShareArticleInfo
import net.vellarex.club.commonshare.data.ShareArticleRequest
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRecordRequest
import net.vellarex.club.commontopic.utils.TopicRouteUtil
import net.vellarex.club.commonuser.manager.UserInfoManager
import net.vellarex.club.commonwidget.ChamberShareChamberView
import net.vellarex.club.commonysh.dialog.CommonLoadingDialog
import net.vellarex.club.commonysh.utils.LoginUtils
import net.vellarex.club.commonysh.utils.RichTextUtils
import net.vellarex.club.commonysh.utils.ShareUtils
import net.vellarex.club.commonysh.utils.TimeUtils
import net.vellarex.club.commonysh.widget.dynamic.CommonVideoDynamicShareView
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.compilation.mvi.CompilationEvent
import net.vellarex.club.officialaccount.page.compilation.mvi.CompilationIntent
import net.vellarex.club.officialaccount.page.compilation.mvi.CompilationRepository
import net.vellarex.club.officialaccount.page.compilation.mvi.CompilationState
import net.vellarex.club.officialaccount.page.compilation.mvi.CompilationViewModel
import net.vellarex.club.officialaccount.page.content.view.ContentArticleItemView
import net.vellarex.club.officialaccount.page.content.view.ContentDynamicItemView
import net.vellarex.club.officialaccount.page.content.view.ContentPictureLiveView
import net.vellarex.club.officialaccount.page.content.view.ContentTopicItemView

import org.greenrobot.eventbus.Subscribe

class CompilationActivity : BaseActivity2() {
    /**
     * 汇编id
     */
    private var compilationId: String? = null
    private var cover: String? = null
    private var mOfficialAccountName: String = ""
    private var mOfficialAccountLogo: String = ""
    /** 动态分享的默认封面地址 */
    private val Share_Cover_Url = "https://cdn.example/app/common_ic_dynamic_share_default_cover.png";
    private val Empty = -1
    private val Dynamic = 1
    private val Article = 2
    private val Topic = 3
    private val Picture_Live = 4
    private var page = 1
    private val Page_Size = 10
    /** 是否为文章海报分享 */
    private var isArticlePosterShare = false
    private val contentAdapter = CommonAdapter<OfficialAccountContentBean>()
    private var mContentId: String? = ""
    private var mContentInfo: OfficialAccountContentBean? = null
    /** 默认的分享图片 */
    private lateinit var mDefaultImageBitmap: Bitmap
    private var mLoadingDialog: CommonLoadingDialog? = null
    private lateinit var viewModel: CompilationViewModel
    private val dynamicShareArticleDialogV2Provider =
            RouteManager.navigation("/ysh_club_dynamic/provider/DynamicShareArticleDialogV2Provider",
                IDynamicShareArticleDialogV2Provider::class.java)
    private val newsShareProvider = RouteManager.navigation("/ysh_club_news/provider/NewsShareProvider",
        INewsShareProvider::class.java)
    /** 分享图容器 */
    private var mShareView: CommonVideoDynamicShareView? = null


    override fun initPage() = R.layout.official_account_activity_compilation

    override fun initViews(value: Any?) {
        intent.run {
            compilationId = getStringExtra("Compilation_Id")
            cover = getStringExtra("Compilation_Cover")
            mOfficialAccountName = getStringExtra("Official_Account_Name") ?: ""
            mOfficialAccountLogo = getStringExtra("Official_Account_Logo") ?: ""
        }
        findViewById<NavBarView>(R.id.nbv_bar).setCenterText(intent.getStringExtra("Compilation_Name"))
        findViewById<AppRefreshLayout>(R.id.arl).setEnableRefresh(false)
        if (ImageUtils.isGifPath(cover)) {
            findViewById<RoundSketchImageView>(R.id.iv).options?.isDecodeGifImage = true
        }
        findViewById<RoundSketchImageView>(R.id.iv).displayImage(cover)
        setBgblur(cover)

        (findViewById<RoundSketchImageView>(R.id.iv).layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = ResUtils.statusBarHeight + ResUtils.dpToPx(44).toInt()
        }

        findViewById<RecyclerView>(R.id.rv).run {
            layoutManager = LinearLayoutManager(this@CompilationActivity,
                RecyclerView.VERTICAL, false)
            itemAnimator = null
            adapter = contentAdapter
            contentAdapter.addChildClickViewIds(
                R.id.mitv, R.id.ritv_comment,
                R.id.tv_content,  R.id.ritv_like
            )
            contentAdapter.setOnAdapterListener(this@CompilationActivity)
            contentAdapter.setOnItemListeners()
            contentAdapter.layout(R.layout.official_account_widget_content_empty, Empty)
                .layout(ContentDynamicItemView::class.java, Dynamic)
                .layout(ContentArticleItemView::class.java, Article)
                .layout(ContentTopicItemView::class.java, Topic)
                .layout(ContentPictureLiveView::class.java, Picture_Live)
                .setOnGetItemViewTypeListener(object : OnGetItemViewTypeListener{
                    override fun <T : Any?> getItemViewType(
                        position: Int,
                        item: Any?,
                        adapter: CommonAdapter<T>,
                    ): Int {
                        if (item is OfficialAccountContentBean){
                            val tarType = item.tarType
                            if(TextUtils.isEmpty(tarType)){
                                return Empty
                            }
                            if (OfficialAccountContentBean.dynamic == tarType){
                                return Dynamic
                            }
                            if (OfficialAccountContentBean.article == tarType){
                                return Article
                            }
                            if (OfficialAccountContentBean.topic == tarType){
                                return Topic
                            }
                            if (OfficialAccountContentBean.picture_Live == tarType){
                                return Picture_Live
                            }
                            return Empty
                        }
                        return Empty
                    }
                })
        }
        findViewById<AppRefreshLayout>(R.id.arl).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.sendIntentInLaunch(CompilationIntent.GetContentList(compilationId!!, page + 1, Page_Size))
            }

        })

        findViewById<AppBarLayout>(R.id.abl).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(
                appBarLayout: AppBarLayout?,
                verticalOffset: Int,
            ) {
                val offset = abs(verticalOffset)
                if (verticalOffset == 0){
                    val viewInfo = findViewById<NavBarView>(R.id.nbv_bar).getCenterNavBarItemView().getViewInfo()
                    viewInfo.textColor = R.color.white_FFFFFF
                    findViewById<NavBarView>(R.id.nbv_bar).getCenterNavBarItemView().setViewInfo(viewInfo)
                    (findViewById<NavBarView>(R.id.nbv_bar).left1NavBarItemView.holder?.firstChild as ImageView).setImageResource(R.drawable.common_ic_arrow_left_white)
                    findViewById<NavBarView>(R.id.nbv_bar).setBackgroundColor(ResUtils.getColor(R.color.black_00000000))
                }else if (offset >= appBarLayout!!.totalScrollRange){
                    val viewInfo = findViewById<NavBarView>(R.id.nbv_bar).getCenterNavBarItemView().getViewInfo()
                    viewInfo.textColor = R.color.black_222222
                    findViewById<NavBarView>(R.id.nbv_bar).getCenterNavBarItemView().setViewInfo(viewInfo)
                    (findViewById<NavBarView>(R.id.nbv_bar).left1NavBarItemView.holder?.firstChild as ImageView).setImageResource(R.drawable.common_ic_back)
                    findViewById<NavBarView>(R.id.nbv_bar).setBackgroundColor(ResUtils.getColor(R.color.white_FFFFFF))
                }else if (offset < appBarLayout.totalScrollRange){
                    var alpha: Int = (255 * ((offset.toFloat() / appBarLayout.totalScrollRange) + 0.3)).toInt()
                    if (alpha > 255){
                        alpha = 255;
                    }
                    if (alpha < 0){
                        alpha = 0;
                    }
                    findViewById<NavBarView>(R.id.nbv_bar).setBackgroundColor(Color.argb(alpha,255, 255, 255));
                }
            }

        })
    }

    override fun initViewModel() {

        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return CompilationViewModel(CompilationRepository()) as T
            }
        }).get(CompilationViewModel::class.java)
        viewModel.collectStateInLaunch(this) {
            when (it) {
                is CompilationState.Empty -> {
                    findViewById<AppRefreshLayout>(R.id.arl).finishLoadMore()
                    setEmptyStatus()
                }
                is CompilationState.EmptyData -> {
                    findViewById<AppRefreshLayout>(R.id.arl).finishLoadMore()
                    findViewById<AppRefreshLayout>(R.id.arl).setEnableLoadMore(false)
                }
                is CompilationState.GetContentListSuccess -> {
                    findViewById<AppRefreshLayout>(R.id.arl).finishLoadMore()
                    findViewById<AppRefreshLayout>(R.id.arl).setEnableLoadMore(!it.isLastPage ||
                            it.isNoMore)
                    if (!it.isFirstList) page++
                    contentAdapter.putItems(it.isFirstList, it.contentList)
                }
                is CompilationState.LoadFailed -> {
                    findViewById<AppRefreshLayout>(R.id.arl).finishLoadMore()
                    if (contentAdapter.itemCount == 0) {
                        setEmptyStatus()
                    }
                }
                is CompilationState.ContentLikeSuccess -> {
                    val likeNumString: String? = it.info.likeNum
                    if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(likeNumString)) {
                        val likeNum: Int = Integer.parseInt(likeNumString)
                        LogUtils.d(this@CompilationActivity, "id->${it.info.id}, likeNum->$likeNum," +
                                " likeNumString->$likeNumString, it.isLike->${it.isLike}")
                        DynamicEventInfo().run {
                            dynamicId = it.info.id
                            likeCount = it.info.likeNum
                            isLike = "1" == it.info.like
                            EventManager.send(
                                if (OfficialAccountContentBean.dynamic == it.info.tarType)
                                    DynamicEvent.Dynamic_Like else NewsEvent.Article_Like, this)
                        }
                    }


                }
                else -> {}
            }
        }
        viewModel.collectEventInLaunch(this) {
            when (it) {
                is CompilationEvent.PutShareSuccess -> {
                    closeLoadingDialog()
                    val dynamic: Boolean = OfficialAccountContentBean.dynamic == mContentInfo?.tarType
                    DynamicEventInfo().run {
                        dynamicId = mContentInfo?.id
                        isShare = true
                        EventManager.send(if (dynamic) DynamicEvent.Dynamic_Share else NewsEvent.Article_Share,
                            this)
                    }
                    if (dynamic) {
                        val qrCodeUrl = it.shareInfo.qrCodeUrl ?: ""
                        val firstImgUrl = it.shareInfo.firstImgUrl ?: ""
                        val dynamicNum = it.shareInfo.dynamicNum ?: ""
                        val content = RichTextUtils.returnAllContentFromHtml(mContentInfo?.content)
                        dynamicShareArticleDialogV2Provider.run {
                            LogUtils.d(this@CompilationActivity,
                                "dynamicShareArticleDialogV2Provider.hashcode->${hashCode()}")
                            val dynamicShareArticleDialog = getDynamicShareArticleDialog(
                                this@CompilationActivity, mOfficialAccountLogo,
                                mOfficialAccountName, null,
                                if (TextUtils.isEmpty(content)) "" else content,
                                if (TextUtils.isEmpty(firstImgUrl)) Share_Cover_Url else firstImgUrl,
                                "2" == mContentInfo?.contentType,
                                if (TextUtils.isEmpty(dynamicNum)) "" else dynamicNum,
                                TimeUtils.getFormatDate(mContentInfo?.createdTs?.toLong()?:0L),
                                qrCodeUrl)
                            dynamicShareArticleDialogV2Provider.setOfficialAccountView()
                            dynamicShareArticleDialog.show()
                        }
                    } else {
                        if (OfficialAccountContentBean.article == mContentInfo?.tarType) {
                            if (!::mDefaultImageBitmap.isInitialized) {
                                LogUtils.d(this@CompilationActivity, "mContentInfo?.publishType->${mContentInfo?.publishType?:""}")
                                if (null != mContentInfo && Newss.PublishType.Chamber ==
                                    mContentInfo?.publishType?.let {
                                        Integer.parseInt(it)
                                    }) {
                                    val chamberShareChamberView = ChamberShareChamberView(
                                        this@CompilationActivity)
                                    chamberShareChamberView.setName(mOfficialAccountName)
                                    val avatar = mOfficialAccountLogo
                                    LogUtils.d(this@CompilationActivity, "avatar->$avatar, mOfficialAccountName->$mOfficialAccountName")
                                    if (TextUtils.isEmpty(avatar)) {
                                        LogUtils.d(this@CompilationActivity, "setShareChamberBitmap")
                                        setShareChamberBitmap(chamberShareChamberView,
                                            ResUtils.getDrawable(R.drawable.common_ic_new_default_head)!!)
                                        shareArticle(it.shareInfo)
                                    } else {
                                        Glide.with(this@CompilationActivity).asBitmap().load(avatar)
                                            .into(object :
                                                CustomTarget<Bitmap?>() {
                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap?>?,
                                                ) {
                                                    LogUtils.d(this, "setShareChamberBitmap-2")
                                                    setShareChamberBitmap(
                                                        chamberShareChamberView,
                                                        resource
                                                    )
                                                    shareArticle(it.shareInfo)
                                                }

                                                override fun onLoadCleared(placeholder: Drawable?) {

                                                }
                                            })

                                    }
                                } else {
                                    mDefaultImageBitmap =
                                        BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_article_poster,
                                            this@CompilationActivity)
                                    shareArticle(it.shareInfo)
                                }
                            } else {
                                shareArticle(it.shareInfo)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        var request = SupplyDemandRecordRequest("", "Compilation", compilationId, 21)
        viewModel.sendIntentInLaunch(CompilationIntent.PostRecord(request))
        viewModel.sendIntentInLaunch(CompilationIntent.GetContentList(compilationId!!, page, Page_Size))
    }

    @Subscribe
    override fun onEvent(event: IEvent) {
        super.onEvent(event)
        when {
            event.isIt(DynamicEvent.Dynamic_Comment) -> {
                if (event.data is DynamicEventInfo) {
                    val info = event.data as DynamicEventInfo?
                    changeCommentStatus(info!!.dynamicId, info.commentCount)
                }
            }
            event.isIt(NewsEvent.Article_Comment) -> {
                if (event.data is DynamicEventInfo) {
                    val info = event.data as DynamicEventInfo?
                    changeCommentStatus(info!!.dynamicId, info.commentCount)
                }
            }
            event.isIt(DynamicEvent.Dynamic_Share) -> {
                if (event.data is DynamicEventInfo) {
                    val info = event.data as DynamicEventInfo?
                    changeShareStatus(info!!.dynamicId)
                }
            }
            event.isIt(NewsEvent.Article_Share) -> {
                if (event.data is DynamicEventInfo) {
                    val info = event.data as DynamicEventInfo?
                    changeShareStatus(info!!.dynamicId)
                }
            }
            event.isIt(DynamicEvent.Dynamic_Like) -> {
                if (event.data is DynamicEventInfo) {
                    val info = event.data as DynamicEventInfo?
                    LogUtils.d(this@CompilationActivity,
                        "info!!.dynamicId->${info!!.dynamicId}, info!!.isLike->${info.isLike}," +
                                " info!!.likeCount->${info.likeCount}")
                    changeLikeStatus(info.dynamicId, info.isLike, info.likeCount)
                }
            }
            event.isIt(NewsEvent.Article_Like) -> {
                if (event.data is DynamicEventInfo) {
                    val info = event.data as DynamicEventInfo?
                    changeLikeStatus(info!!.dynamicId, info.isLike, info.likeCount)
                }
            }
        }
    }

    override fun onClickItemView(
        position: Int,
        item: Any,
        viewType: Int,
        itemView: View,
        adapter: Any,
        listView: View?,
    ) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView)
        val bean = item as OfficialAccountContentBean
        when (item) {
            is OfficialAccountContentBean -> {
                if (OfficialAccountContentBean.dynamic == bean.tarType) {
                    LoginUtils.goLoginPage(this@CompilationActivity){
                        DynamicRouteUtil.goDynamicDetails(this@CompilationActivity, bean.id)
                    }
                } else
                    if (OfficialAccountContentBean.article == bean.tarType) {
                        NewsRouteUtil.goNewsArticleDetailsActivity(this@CompilationActivity, bean.id)
                    } else
                        if (OfficialAccountContentBean.topic == bean.tarType) {
                            TopicRouteUtil.goTopicDetailsActivity(this@CompilationActivity, bean.id)
                        } else
                            if (OfficialAccountContentBean.picture_Live == bean.tarType) {
                                PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(this@CompilationActivity, bean.albumViewVO!!.albumId)
                            }
            }
            else -> {}
        }
    }

    override fun onClickItemChildView(
        position: Int,
        item: Any,
        viewType: Int,
        view: View,
        adapter: Any,
        listView: View?,
    ) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView)
        val viewId = view.id
        when (item) {
            is OfficialAccountContentBean -> {
                val bean = item
                when (viewId) {
                    R.id.mitv -> {
                        LoginUtils.goLoginPage(this@CompilationActivity){
                            mContentInfo = bean
                            mContentId = bean.id
                            val items: MutableList<ShareItemInfo> = ArrayList()
                            items.add(
                                ShareItemInfo.build(
                                    "微信",
                                    "分享",
                                    R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends
                                )
                            )
                            items.add(
                                ShareItemInfo.build(
                                    "其它",
                                    "海报|长图分享",
                                    R.drawable.common_ic_poster_share, R.string.common_poster_share
                                )
                            )
                            ShareUtils.goSharePage(this@CompilationActivity, items, mSimpleOnShareResultListener)
                        }
                    }
                    R.id.ritv_comment -> {
                        LoginUtils.goLoginPage(this@CompilationActivity){
                            if (OfficialAccountContentBean.dynamic == bean.tarType) {
                                DynamicRouteUtil.goDynamicDetails(this@CompilationActivity, bean.id, true)
                            } else
                                if (OfficialAccountContentBean.article == bean.tarType) {
                                    NewsRouteUtil.goNewsArticleDetailsActivity(this@CompilationActivity, bean.id, true)

                                }
                        }
                    }
                    R.id.tv_content -> {
                        LoginUtils.goLoginPage(this@CompilationActivity){
                            DynamicRouteUtil.goDynamicDetails(this@CompilationActivity, bean.id, false)
                        }
                    }
                    R.id.ritv_like -> {
                        if (!UserInfoManager.isLogin()){
                            EventManager.send(OfficialAccountEvent.Event_Handle_Like)
                        }
                        LoginUtils.goLoginPage(this@CompilationActivity) {
                            val isLike = "1" == bean.like
                            val request: LikeAndCollectRequest =
                                LikeAndCollectRequest(if (isLike) 0 else 1, bean.id, 12)
                            viewModel.sendIntentInLaunch(CompilationIntent.ContentLike(
                                    request,
                                    bean,
                                    isLike
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    private fun changeCommentStatus(dynamicId: String, commentCount: String) {
        val list = contentAdapter.items
        if (list.isNotEmpty()) {
            for (info in list) {
                if (dynamicId == info.id) {
                    info.commentNum = commentCount
                    break
                }
            }
            contentAdapter.notifyDataSetChanged()
        }
    }

    fun changeLikeStatus(dynamicId: String, isLike: Boolean, likeCount: String?) {
        val list = contentAdapter.items
        if (list.isNotEmpty()) {
            for (dto in list) {
                if (dynamicId == dto.id) {
                    dto.likeNum = likeCount!!
                    dto.like = if (isLike) "1" else "0"
                    LogUtils.d(this@CompilationActivity, "id->${dto.id}, dto.likeNum->${dto.likeNum}, dto.like->${dto.like}")
                    contentAdapter.notifyItemChanged(list.indexOf(dto))
                    break
                }
            }
        }
    }

    private fun changeShareStatus(dynamicId: String) {
        val list = contentAdapter.items
        if (list.isNotEmpty()) {
            for (info in list) {
                if (dynamicId == info.id) {
                    info.shareNum = (Integer.parseInt(info.shareNum) + 1).toString() + ""
                    break
                }
            }
            contentAdapter.notifyDataSetChanged()
        }
    }

    private fun setEmptyStatus() {
        `$`(CommonHolderView::class.java)!!
            .show(2)
        `$`(CommonHolderView::class.java)!!
            .`$`(2, R.id.iv_load)!!
            .image(R.drawable.common_ic_list_empty)
            .marginTopDp(170)
        `$`(CommonHolderView::class.java)!!
            .`$`(2, R.id.iv_load)!!
            .apply {
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.apply {
                        bottomToTop = -1;
                    }
            }
        `$`(CommonHolderView::class.java)!!
            .`$`(2, R.id.tv_tip)!!
            .apply {
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.apply {
                    bottomToTop = -1;
                }
            }
        `$`(CommonHolderView::class.java)!!
            .`$`(2, R.id.tv_tip)!!
            .text(R.string.common_no_content_yet_2)
            .textColorRes(R.color.text_2)
            .textSize(15)
    }

    fun showLoadingDialog() {
        if (null == mLoadingDialog) {
            mLoadingDialog = CommonLoadingDialog(this)
            mLoadingDialog?.setLoadingImage(R.drawable.ic_loading_gif)
        }
        mLoadingDialog?.show()
    }

    fun closeLoadingDialog() {
        if (null != mLoadingDialog) {
            mLoadingDialog?.dismiss()
        }
    }

    /**
     * 分享到微信
     */
    private fun shareDynamicToWeChat() {
        if (null == mContentInfo) {
            return
        }
        var imgUrl: String = Share_Cover_Url
        val imgList: List<String>? = mContentInfo?.imgList
        if (null != imgList && imgList.isNotEmpty()) {
            imgUrl = imgList[0]
        }

        mShareView = CommonVideoDynamicShareView(this@CompilationActivity)
        mShareView?.setAvatar(UserInfoManager.avatar)?.setName(UserInfoManager.nickName)
        Glide.with(this@CompilationActivity).asDrawable().load(imgUrl).into(object :
            CustomTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                val widthPx: Float = ResUtils.dpToPx(358)
                val heightPx: Float = ResUtils.dpToPx(285)
                mShareView?.setBg(resource)
                val bitmap: Bitmap = net.vellarex.club.commonysh.utils.BitmapUtils.getBitmap(
                    mShareView!!, widthPx.toInt(), heightPx.toInt())
                ShareUtils.shareDynamicV2(
                    RichTextUtils.returnAllContentFromHtml(
                        mContentInfo!!.content
                    ), bitmap, bitmap, mContentInfo!!.id, null
                )
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        DynamicEventInfo().run {
            dynamicId = mContentInfo?.id
            isShare = true
            EventManager.send(DynamicEvent.Dynamic_Share, this)
        }
    }

    /**
     * 申请存储权限，通过后请求分享信息
     */
    private fun putDynamic() {
        `$`(PermissionProxy::class.java)
            ?.setOnPermissionStateListener(mOnPermissionStateListener)
            ?.checkStorage(getString(R.string.purpose_tips_storage))
    }

    private val mOnPermissionStateListener: OnPermissionStateListener =
            object : OnPermissionStateListener {
        override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
            if (Permissions.Storage_Request_Code == requestCode) {
                val request: ShareArticleRequest?
                request = ShareArticleRequest()
                request.articleId = mContentId
                request.setNeedLog(1)
                request.setNeedQrCode(1)
                putShare(request)
            }
        }

        override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {}
    }

    /**
     * 请求分享信息
     */
    private fun putShare(item: ShareArticleRequest?) {
        if (null != item) {
            showLoadingDialog()
            viewModel.sendIntentInLaunch(CompilationIntent.PutShare(item))
        }
    }

    internal fun setShareChamberBitmap(view: View?, avatar: Any?) {
        var width: Int
        var height: Int
        width = ResUtils.dpToPx(340).toInt()
        height = ResUtils.dpToPx(270).toInt()
        if (view is ChamberShareChamberView) {
            view.setAvatar(avatar)
            width = ResUtils.dpToPx(375).toInt()
            height = ResUtils.dpToPx(300).toInt()
        }
        mDefaultImageBitmap = net.vellarex.club.commonysh.utils.BitmapUtils.getBitmap(view, width, height)
    }

    private val mSimpleOnShareResultListener: SimpleOnShareResultListener = object : SimpleOnShareResultListener() {
        override fun disposeShare(
            shareInfo: ShareInfo,
            shareView: Any,
            resultListener: OnShareResultListener,
            dialogListener: OnDialogListener,
        ) {
            val shareMedia = shareInfo.mediaType
            val shareAction = shareInfo.actionType
            if (OfficialAccountContentBean.dynamic == mContentInfo?.tarType) {
                if ("微信" == shareMedia && "分享" == shareAction) {
                    shareDynamicToWeChat()
                } else
                    if ("其它" == shareMedia && "海报|长图分享" == shareAction) {
                        putDynamic()
                    }
            } else
                if (OfficialAccountContentBean.article == mContentInfo?.tarType) {
                    isArticlePosterShare =
                        "其它" == shareMedia && "海报|长图分享" == shareAction
                    val request = ShareArticleRequest()
                    request.articleId = mContentInfo?.id
                    request.setNeedLog(1)
                    request.setNeedQrCode(1)
                    putShare(request)
                }
        }
    }

    internal fun shareArticle(item: ShareArticleInfo) {
        val title = item.getTitle()
        if (isArticlePosterShare) {
            val posterUrl: String? = item.getPosterUrl()
            val qrCodeUrl: String? = item.getQrCodeUrl()
            if (TextUtils.isEmpty(posterUrl)) {
                newsShareProvider.showNewsShareDialog(
                    this@CompilationActivity, mDefaultImageBitmap,
                    title, qrCodeUrl
                ).show()
            } else {
                newsShareProvider.showNewsShareDialog(
                    this@CompilationActivity, posterUrl,
                    title, qrCodeUrl
                ).show()
            }
        } else {
            val imgUrl: String? = item.firstImgUrl
            if (TextUtils.isEmpty(imgUrl)) {
                shareArticle(title, mDefaultImageBitmap)
            } else {
                Glide.with(this@CompilationActivity).asBitmap().load(imgUrl)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?,
                        ) {
                            shareArticle(title, resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    private fun shareArticle(title: String, bitmap: Bitmap) {
        ShareUtils.shareArticle(title, bitmap, mDefaultImageBitmap, mContentInfo?.id, null)
    }

    private fun setBgblur(cover: String?) {
        Glide.with(this)
            .asBitmap()
            .load(cover)
            .transform(BlurTransformation(25))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    Glide.with(this@CompilationActivity)
                        .load(resource)
                        .transform(BlurTransformation(25))
                        .into(findViewById<RoundSketchImageView>(R.id.iv_bg))
                }
            })
    }
}
