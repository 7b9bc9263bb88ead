package net.vellarex.club.officialaccount.page.content.page

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import kotlinx.android.synthetic.main.official_account_fragment_home_content.*

import net.kd.appbase.activity.BaseActivity
import net.kd.appcommon.adapter.CommonAdapter
import net.kd.appcommon.holder.CommonHolder
import net.kd.appcommon.listener.OnGetItemViewTypeListener
import net.kd.appcommon.widget.CommonHolderView
import net.kd.appjetpack.fragment.BaseFragment2
import net.kd.appjetpack.viewmodel.collectEventInLaunch
import net.kd.appjetpack.viewmodel.collectStateInLaunch
import net.kd.basedialog.listener.OnDialogListener
import net.kd.baseevent.IEvent
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.BitmapUtils
import net.kd.baseutils.utils.ResUtils
import net.kd.businesspermission.listener.OnPermissionStateListener
import net.kd.businesspermission.proxy.PermissionProxy
import net.kd.constantdata.data.Permissions
import net.kd.libraryarouter.RouteManager
import net.kd.libraryevent.EventManager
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
import net.vellarex.club.officialaccount.page.content.mvi.ContentEvent
import net.vellarex.club.officialaccount.page.content.mvi.ContentIntent
import net.vellarex.club.officialaccount.page.content.mvi.ContentRepository
import net.vellarex.club.officialaccount.page.content.mvi.ContentState
import net.vellarex.club.officialaccount.page.content.mvi.ContentViewModel
import net.vellarex.club.officialaccount.page.content.view.ContentArticleItemView
import net.vellarex.club.officialaccount.page.content.view.ContentCompilationView
import net.vellarex.club.officialaccount.page.content.view.ContentDynamicItemView
import net.vellarex.club.officialaccount.page.content.view.ContentPictureLiveView
import net.vellarex.club.officialaccount.page.content.view.ContentTopicItemView
import net.vellarex.club.officialaccount.page.home.listener.OnContentScrollListener
import net.vellarex.club.officialaccount.utils.OfficialAccountLogUtils
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils

import org.greenrobot.eventbus.Subscribe

class ContentFragment : BaseFragment2(), AndroidExtensions by AndroidExtensionsImpl() {

    private lateinit var viewModel: ContentViewModel

    private var mContentInfo: OfficialAccountContentBean? = null

    private lateinit var mDefaultImageBitmap: Bitmap

    private var isArticlePosterShare = false

    private val Empty = -1
    private val Dynamic = 1
    private val Article = 2
    private val Topic = 3

    private val Picture_Live = 4

    private val Compilation = 5                  //编纂录

    private var mPage = 1
    private val Page_Size = 10

    private val Share_Cover_Url =
        "https://cdn.example/app/common_ic_dynamic_share_default_cover.png"

    private var mId = ""
    private var tabName = ""

    private var mKey = ""
    private var mOfficialAccountName = ""
    private var mOfficialAccountLogo = ""
    private var mIsLoading = false
    private var contentAdapter = CommonAdapter<OfficialAccountContentBean>()
    private lateinit var mShareView: CommonVideoDynamicShareView
    private var mContentId=""
    private lateinit var mLoadingDialog: CommonLoadingDialog

    private lateinit var mScrollListener: OnContentScrollListener

    override fun initPage(): Any {
        return R.layout.official_account_fragment_home_content
    }

    override fun initViewModel() {
        LogUtils.d(this@ContentFragment, "initViewModel")
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ContentViewModel(
                    ContentRepository()
                ) as T
            }
        }
        viewModel = ViewModelProvider(this, factory).get(ContentViewModel::class.java)

        //State transfer
        viewModel.collectStateInLaunch(this) {
            when (it) {
                is ContentState.Empty -> {
                    arl.finishLoadMore()
                    setEmptyStatus()
                }

                is ContentState.EmptyData -> {
                    LogUtils.d(this, "EmptyData")
                    arl.finishLoadMore()
                    arl.setEnableLoadMore(false)
                }

                is ContentState.GetTabContentListSuccess -> {
                    LogUtils.d(this, "GetTabContentListSuccess")
                    arl.finishLoadMore()
                    arl.setEnableLoadMore(!it.isLastPage)
                    setSuccessStatus()
                    contentAdapter.putItems(mPage == 1, it.contentList)
                    mIsLoading = false

                    if (it.isNoMore) {
                        arl.finishLoadMore()
                        arl.setEnableLoadMore(false)
                    }
                }

                is ContentState.GetTabSearchContentListSuccess -> {
                    arl.finishLoadMore()
                    arl.setEnableLoadMore(!it.isLastPage)
                    setSuccessStatus()
                    contentAdapter.putItems(mPage == 1, it.searchList)
                    mIsLoading = false

                    if (it.isNoMore) {
                        arl.finishLoadMore()
                        arl.setEnableLoadMore(false)
                    }
                }

                is ContentState.ContentLikeSuccess -> {
                    val like = it.info.likeNum

                    if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(like)){
                        val likeNum = like.toInt()

                        LogUtils.d(this,"id->${it.info.id}, likeNum->$likeNum, likeNumString->$like, it.isLike->${it.isLike}")

                        val info = DynamicEventInfo()
                        info.dynamicId = it.info.id
                        info.likeCount = it.info.likeNum
                        info.isLike = "1" == it.info.like
                        EventManager.send(
                            if (OfficialAccountContentBean.dynamic == it.info.tarType) DynamicEvent.Dynamic_Like else NewsEvent.Article_Like,
                            info
                        )
                    }
                }
                else -> {}
            }
        }

        //Event transfer
        viewModel.collectEventInLaunch(this) {
            when (it) {
                is ContentEvent.PutShareSuccess -> {
                    closeLoadingDialog()

                    val isDynamic = OfficialAccountContentBean.dynamic == mContentInfo?.tarType

                    val info = DynamicEventInfo()
                    info.dynamicId = mContentInfo?.id
                    info.isShare = true
                    EventManager.send(
                        if (isDynamic) DynamicEvent.Dynamic_Share else NewsEvent.Article_Share,
                        info
                    )

                    if (isDynamic) {
                        val qrCodeUrl = it.shareInfo.qrCodeUrl ?: ""
                        val coverUrl =
                            if (TextUtils.isEmpty(it.shareInfo.firstImgUrl)) Share_Cover_Url else (it.shareInfo.firstImgUrl ?: "")
                        val imgCount = it.shareInfo.dynamicNum ?: ""
                        val content = RichTextUtils.returnAllContentFromHtml(mContentInfo?.content)

                        LogUtils.d(
                            this,
                            "dynamicShareArticleDialogV2Provider.hashcode->${dynamicShareArticleDialogV2Provider.hashCode()}"
                        )

                        val dialog = dynamicShareArticleDialogV2Provider.getDynamicShareArticleDialog(
                            activity,
                            mOfficialAccountLogo,
                            mOfficialAccountName,
                            null,
                            if (TextUtils.isEmpty(content)) "" else content,
                            coverUrl,
                            "2" == mContentInfo?.contentType,
                            if (TextUtils.isEmpty(imgCount)) "" else imgCount,
                            TimeUtils.getFormatDate(mContentInfo?.createdTs?.toLong() ?: 0L),
                            qrCodeUrl
                        )

                        dynamicShareArticleDialogV2Provider.setOfficialAccountView()

                        dialog.show()
                    } else if (OfficialAccountContentBean.article == mContentInfo?.tarType) {
                        if (!::mDefaultImageBitmap.isInitialized) {
                            LogUtils.d(
                                this@ContentFragment,
                                "mContentInfo?.publishType->${mContentInfo?.publishType ?: ""}"
                            )
                            if (mContentInfo != null && Newss.PublishType.Chamber == mContentInfo?.publishType?.toInt()) {
                                //采编的机构渲染机构
                                val view = ChamberShareChamberView(requireContext())
                                view.setName(mOfficialAccountName)
                                val avatar = mOfficialAccountLogo
                                LogUtils.d(this, "avatar->$avatar, mOfficialAccountName->$mOfficialAccountName")
                                if (TextUtils.isEmpty(avatar)) {
                                    LogUtils.d(this, "setShareChamberBitmap")
                                    setShareChamberBitmap(
                                        view,
                                        ResUtils.getDrawable(R.drawable.common_ic_new_default_head)!!
                                    )
                                    shareArticle(it.shareInfo)
                                    return@collectEventInLaunch
                                } else {
                                    Glide.with(this).asBitmap().load(avatar)
                                        .into(object : CustomTarget<Bitmap>() {
                                            override fun onResourceReady(
                                                resource: Bitmap,
                                                transition: Transition<in Bitmap>?
                                            ) {
                                                LogUtils.d(this, "setShareChamberBitmap-2")
                                                setShareChamberBitmap(view, resource)
                                                shareArticle(it.shareInfo)
                                            }

                                            override fun onLoadCleared(placeholder: Drawable?) {
                                            }

                                        })

                                    return@collectEventInLaunch
                                }
                            }
                            mDefaultImageBitmap =
                                BitmapUtils.getBitmapFromRes(
                                    R.drawable.common_ic_share_article_poster,
                                    requireContext()
                                )
                            shareArticle(it.shareInfo)
                        } else {
                            shareArticle(it.shareInfo)
                        }
                    }
                }
                else -> {}
            }
        }

        LogUtils.d(this, "mId->$mId")

        if (!TextUtils.isEmpty(mId)) {
            LogUtils.d(this, "GetTabContentList-mKey->$mKey")
            if (!TextUtils.isEmpty(mKey)) {
                //搜索
                LogUtils.d(this, "GetTabSearchContentList")
                mIsLoading = true
                viewModel.sendIntentInLaunch(ContentIntent.GetTabSearchContentList(mKey, mPage, Page_Size, mId))
            } else {
                //获取数据
                LogUtils.d(this, "GetTabContentList")
                mIsLoading = true
                viewModel.sendIntentInLaunch(ContentIntent.GetTabContentList(mId, mPage, Page_Size))
            }
        }
    }

    override fun initViews(value: Any?) {
        LogUtils.d(
            this,
            "mId->$mId, itemCount->${contentAdapter.itemCount}, ${TextUtils.isEmpty(mId)}"
        )
        arl.setEnableRefresh(false)

        mId = arguments?.getString("Tab_Id") ?: ""
        officialId = arguments?.getString("official_id") ?: ""
        tabName = arguments?.getString("Tab_Name") ?: ""
        mOfficialAccountName = arguments?.getString("Official_Account_Name") ?: ""
        mOfficialAccountLogo = arguments?.getString("Official_Account_Logo") ?: ""

        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = contentAdapter
        rv.itemAnimator = null
        contentAdapter.layout(R.layout.official_account_widget_content_empty, Empty)
            .layout(ContentDynamicItemView::class.java, Dynamic)
            .layout(ContentArticleItemView::class.java, Article)
            .layout(ContentTopicItemView::class.java, Topic)
            .layout(ContentPictureLiveView::class.java, Picture_Live)
            .layout(ContentCompilationView::class.java, Compilation)
            .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener)

        contentAdapter.addChildClickViewIds(
            R.id.mitv,
            R.id.ritv_comment,
            R.id.tv_content,
            R.id.ritv_like
        )

        contentAdapter.setOnAdapterListener(this)
        contentAdapter.setOnItemListeners()

        arl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (mIsLoading) return

                mPage++

                if (!TextUtils.isEmpty(mKey)) {
                    //搜索
                    mIsLoading = true
                    viewModel.sendIntentInLaunch(
                        ContentIntent.GetTabSearchContentList(
                            mKey,
                            mPage,
                            Page_Size,
                            mId
                        )
                    )
                } else {
                    //获取数据
                    LogUtils.d(this, "onLoadMore-GetTabContentList-page->$mPage")
                    mIsLoading = true
                    viewModel.sendIntentInLaunch(
                        ContentIntent.GetTabContentList(
                            mId,
                            mPage,
                            Page_Size
                        )
                    )
                }
            }
        })

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogUtils.d(this, "onScrollStateChanged-newState->$newState")
                if (newState != RecyclerView.SCROLL_STATE_IDLE && this@ContentFragment::mScrollListener.isInitialized) {
                    // User is actively scrolling.
                    mScrollListener.onScroll()
                }
            }
        })
    }

    override fun onClickItemChildView(
        position: Int, item: Any, viewType: Int, view: View, adapter: Any, listView: View?
    ) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView)

        val vId = view.id

        if (item is OfficialAccountContentBean) {
            if (R.id.mitv == vId) {
                LoginUtils.goLoginPage(activity) {
                    mContentInfo = item
                    mContentId = item.id

                    val shareInfo = ArrayList<ShareItemInfo>()
                    shareInfo.add(
                        ShareItemInfo.build(
                            "微信", "分享",
                            R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends
                        )
                    )
                    shareInfo.add(
                        ShareItemInfo.build(
                            "其它", "海报|长图分享",
                            R.drawable.common_ic_poster_share, R.string.common_poster_share
                        )
                    )
                    ShareUtils.goSharePage(context, shareInfo, mSimpleOnShareResultListener)
                }
            } else if (R.id.ritv_comment == vId) {
                LoginUtils.goLoginPage(activity) {
                    if (OfficialAccountContentBean.dynamic == item.tarType) {
                        DynamicRouteUtil.goDynamicDetails(activity, item.id, true)
                    } else if (OfficialAccountContentBean.article == item.tarType) {
                        NewsRouteUtil.goNewsArticleDetailsActivity(
                            activity,
                            item.id,
                            true
                        )
                    }
                }
            }else if (R.id.tv_content == vId) {
                LoginUtils.goLoginPage(activity) {
                    DynamicRouteUtil.goDynamicDetails(context, item.id, false)
                }

                OfficialAccountLogUtils.sendT224ClickLog(tabName, "2", officialId)
            }else if (R.id.ritv_like == vId) {
                if (!UserInfoManager.isLogin())EventManager.send(OfficialAccountEvent.Event_Handle_Like)
                LoginUtils.goLoginPage(activity) {
                    val isLike = "1" == item.like

                    val request = LikeAndCollectRequest(
                        if (isLike) 0 else 1,
                        item.id,
                        12
                    )

                    viewModel.sendIntentInLaunch(ContentIntent.ContentLike(request, item, isLike))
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
        listView: View?
    ) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView)
        (item as OfficialAccountContentBean).let {
            val tabNumber = if (OfficialAccountContentBean.dynamic == it.tarType) {
                LoginUtils.goLoginPage(activity) { _ ->
                    DynamicRouteUtil.goDynamicDetails(activity, it.id)
                }
                "2"
            } else if (OfficialAccountContentBean.article == it.tarType) {
                NewsRouteUtil.goNewsArticleDetailsActivity(activity, it.id)
                "3"
            } else if (OfficialAccountContentBean.topic == it.tarType) {
                TopicRouteUtil.goTopicDetailsActivity(activity, it.id)
                "1"
            } else if (OfficialAccountContentBean.picture_Live == it.tarType) {
                PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(
                    activity,
                    it.albumViewVO!!.albumId
                )
                "4"
            } else if (OfficialAccountContentBean.compilation == it.tarType) {
                OfficialAccountRoutesUtils.goCompilationActivity(
                    activity,
                    it.compilationVO!!.id!!,
                    it.compilationVO!!.url!!,
                    it.compilationVO!!.name!!,
                    mOfficialAccountName,
                    mOfficialAccountLogo
                )
                "5"
            } else {

                ""
            }

            OfficialAccountLogUtils.sendT224ClickLog(tabName, tabNumber, officialId)
        }

    }

    private val mOnGetItemViewTypeListener = object : OnGetItemViewTypeListener {
        override fun <T> getItemViewType(
            position: Int,
            item: Any?,
            commonAdapter: CommonAdapter<T>
        ): Int {
            if (item is OfficialAccountContentBean) {
                var type = item.tarType
                return if (TextUtils.isEmpty(type))
                    Empty
                else
                    when (type) {
                        OfficialAccountContentBean.dynamic -> Dynamic
                        OfficialAccountContentBean.article -> Article
                        OfficialAccountContentBean.topic -> Topic
                        OfficialAccountContentBean.picture_Live -> Picture_Live
                        OfficialAccountContentBean.compilation -> Compilation
                        else -> Empty
                    }
            }
            return Empty
        }
    }

    @Subscribe
    override fun onEvent(event: IEvent) {
        super.onEvent(event)

        if (event.isIt(DynamicEvent.Dynamic_Comment)) {
            if (event.data is DynamicEventInfo) {
                (event.data as DynamicEventInfo).let {
                    changeCommentStatus(it.dynamicId, it.commentCount)
                }
            }
        }else if (event.isIt(NewsEvent.Article_Comment)) {
            if (event.data is DynamicEventInfo) {
                (event.data as DynamicEventInfo).let {
                    changeCommentStatus(it.dynamicId, it.commentCount)
                }
            }
        }else if (event.isIt(DynamicEvent.Dynamic_Share)) {
            if (event.data is DynamicEventInfo) {
                (event.data as DynamicEventInfo).let {
                    changeShareStatus(it.dynamicId)
                }
            }
        }else if (event.isIt(NewsEvent.Article_Share)) {
            if (event.data is DynamicEventInfo) {
                (event.data as DynamicEventInfo).let {
                    changeShareStatus(it.dynamicId)
                }
            }
        }else if (event.isIt(DynamicEvent.Dynamic_Like)) {
            if (event.data is DynamicEventInfo) {
                (event.data as DynamicEventInfo).let {
                    LogUtils.d(this, "info!!.dynamicId->${it.dynamicId}, info!!.isLike->${it.isLike}, info!!.likeCount->${it.likeCount}")
                    changeLikeStatus(it.dynamicId, it.isLike, it.likeCount)
                }
            }
        }else if (event.isIt(NewsEvent.Article_Like)) {
            if (event.data is DynamicEventInfo) {
                (event.data as DynamicEventInfo).let {
                    changeLikeStatus(it.dynamicId, it.isLike, it.likeCount)
                }
            }
        }
    }

    fun showLoadingDialog() {
        if (!::mLoadingDialog.isInitialized) {
            context?.let {
                mLoadingDialog = CommonLoadingDialog(it)
                mLoadingDialog.setLoadingImage(R.drawable.ic_loading_gif)
            } ?: return
        }
        mLoadingDialog.show()
    }

    fun closeLoadingDialog() {
        if (::mLoadingDialog.isInitialized) {
            mLoadingDialog.dismiss()
        }
    }

     fun changeLikeStatus(dynamicId: String, isLike: Boolean, likeCount: String?) {
        val contentList = contentAdapter.items

        if (contentList.isNotEmpty()) {
            w@ for (dto in contentList) {
                if (dynamicId == dto.id) {
                    dto.likeNum = likeCount!!
                    dto.like = if (isLike) "1" else "0"

                    LogUtils.d(this, "id->${dto.id}, dto.likeNum->${dto.likeNum}, dto.like->${dto.like}")

                    contentAdapter.notifyItemChanged(contentList.indexOf(dto))

                    break@w
                }
            }
        }
    }

    private fun changeShareStatus(dynamicId: String) {
        val contentList = contentAdapter.items

        if (contentList.isNotEmpty()) {
            w@ for (dto in contentList) {
                if (dynamicId == dto.id) {
                    dto.shareNum = "${dto.shareNum.toInt() + 1}"

                    break@w
                }
            }
            contentAdapter.notifyDataSetChanged()
        }
    }

    private fun changeCommentStatus(dynamicId: String, commentCount: String) {
        val contentList = contentAdapter.items

        if (contentList.isNotEmpty()) {
            w@ for (dto in contentList) {
                if (dynamicId == dto.id) {
                    dto.commentNum = commentCount

                    break@w
                }
            }
            contentAdapter.notifyDataSetChanged()
        }
    }

    fun onSearch(key: String) {
        if (TextUtils.isEmpty(mKey) && TextUtils.isEmpty(key)) return
        mKey = key
        mPage = 1

        contentAdapter.clear()

        if (!isInitLayout) return

        if (TextUtils.isEmpty(key)) {
            mIsLoading = true
            viewModel.sendIntentInLaunch(ContentIntent.GetTabContentList(mId, mPage, Page_Size))
        } else {
            mIsLoading = true
            viewModel.sendIntentInLaunch(
                ContentIntent.GetTabSearchContentList(
                    key,
                    mPage,
                    Page_Size,
                    mId
                )
            )
        }
    }

    private fun setSuccessStatus() {
        `$`(CommonHolderView::class.java)!!.show(3)
    }

    private fun setEmptyStatus() {
        `$`(CommonHolderView::class.java)!!.show(2)
        `$`(CommonHolderView::class.java)!!.show(2)
            .`$`(2, R.id.iv_load)!!
            .image(ResUtils.getDrawable(R.drawable.common_ic_search_empty))
        `$`(CommonHolderView::class.java)!!.show(2)
            .`$`(2, R.id.tv_tip)!!
            .text(R.string.official_account_content_empty)
    }

    private val permissionProxy by lazy {
        PermissionProxy().apply {
            onAttach(this@ContentFragment.activity as BaseActivity<CommonHolder>)
        }
    }

    private val mOnPermissionStateListener = object : OnPermissionStateListener {
        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            if (Permissions.Storage_Request_Code == requestCode) {
                val request = ShareArticleRequest()
                request.articleId = mContentId
                request.needLog = 1
                request.needQrCode = 1
                putShare(request)
            }
        }

        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        }
    }

    private fun shareDynamicToWeChat() {
        if (mContentInfo == null) {
            return
        }

        val list = mContentInfo!!.imgList
        val url = if (!list.isNullOrEmpty()) {
            list[0]
        } else {
            Share_Cover_Url
        }

        mShareView = CommonVideoDynamicShareView(requireContext())
        mShareView.setAvatar(UserInfoManager.avatar)
            .setName(UserInfoManager.nickName)

        val activity = activity
        if (activity != null) {
            Glide.with(activity)
                .asDrawable()
                .load(url)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        mShareView.setBg(resource)
                        val bitmap = net.vellarex.club.commonysh.utils.BitmapUtils.getBitmap(
                            mShareView,
                            ResUtils.dpToPx(358).toInt(),
                            ResUtils.dpToPx(285).toInt()
                        )

                        ShareUtils.shareDynamicV2(
                            RichTextUtils.returnAllContentFromHtml(
                                mContentInfo!!.content
                            ),
                            bitmap,
                            bitmap,
                            mContentInfo!!.id,
                            null
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
        val info = DynamicEventInfo()
        info.dynamicId = mContentInfo?.id
        info.isShare = true
        EventManager.send(DynamicEvent.Dynamic_Share, info)
    }

    private fun putDynamic() {
        val proxy = `$`(
            PermissionProxy::class.java
        )
        if (proxy != null) {
            val proxy1 = proxy.setOnPermissionStateListener(mOnPermissionStateListener)
            proxy1?.checkStorage(
                getString(R.string.purpose_tips_storage)
            )
        }
    }

    private fun putShare(item: ShareArticleRequest?) {
        item?.let {
            showLoadingDialog()
            viewModel.sendIntentInLaunch(ContentIntent.PutShare(it))
        }
    }

    internal fun setShareChamberBitmap(view: View, avatar: Any?){
        var w = ResUtils.dpToPx(340).toInt()
        var h = ResUtils.dpToPx(270).toInt()
        if (view is ChamberShareChamberView) {
            view.setAvatar(avatar)
            w = ResUtils.dpToPx(375).toInt()
            h = ResUtils.dpToPx(300).toInt()
        }

        mDefaultImageBitmap = net.vellarex.club.commonysh.utils.BitmapUtils.getBitmap(
            view,
            w,
            h
        )
    }

    internal fun shareArticle(item: ShareArticleInfo) {
        val title = item.title

        if(isArticlePosterShare){
            // Handle share_to_poster scenario.
            // Check if a specific poster URL exists; otherwise, fallback to a default image bitmap.
            val posterUrl = item.posterUrl
            val qrCodeUrl = item.qrCodeUrl

            if (TextUtils.isEmpty(posterUrl)) {
                // If the poster URL is empty, use a default image bitmap for sharing.
                newsShareProvider.showNewsShareDialog(
                    activity,mDefaultImageBitmap, title, qrCodeUrl
                ).show()

            } else {
                newsShareProvider.showNewsShareDialog(
                    activity,posterUrl,title,qrCodeUrl
                ).show()
            }
        }else{
            // Handle share_to_friends scenario.
            // Determine whether to use the first image as the share image or fallback to the default image.
            val shareImg = item.firstImgUrl
            if (TextUtils.isEmpty(shareImg)) {
                shareArticle(title, mDefaultImageBitmap)
            } else {
                Glide.with(this)
                    .asBitmap()
                    .load(shareImg)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            shareArticle(title, resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
        }
    }

    private fun shareArticle(title: String, bitmap: Bitmap) {
        newsShareProvider.shareNews(
            this, title, bitmap,
            mDefaultImageBitmap, mContentInfo?.id
        )
    }

    fun setScrollListener(listener: OnContentScrollListener) {
        mScrollListener = listener
    }

    private val mSimpleOnShareResultListener = object : SimpleOnShareResultListener() {
        override fun disposeShare(
            shareInfo: ShareInfo, shareView: Any, resultListener: OnShareResultListener, dialogListener: OnDialogListener
        ) {
            val target = shareInfo.mediaType
            val action = shareInfo.actionType

            if (OfficialAccountContentBean.dynamic == mContentInfo?.tarType) {
                if ("微信" == target && "分享" == action) {
                    shareDynamicToWeChat()
                } else if ("其它" == target && "海报|长图分享" == action) {
                    putDynamic()
                }
            }else if(OfficialAccountContentBean.article == mContentInfo?.tarType) {
                isArticlePosterShare = "其它" == target && "海报|长图分享" == action

                val request = ShareArticleRequest()
                request.articleId = mContentInfo?.id
                request.needLog = 1
                request.needQrCode = 1
                putShare(request)
            }
        }
    }

    private val dynamicShareArticleDialogV2Provider: IDynamicShareArticleDialogV2Provider<*> =
        RouteManager.navigation(
            "/ysh_club_dynamic/provider/DynamicShareArticleDialogV2Provider",
            IDynamicShareArticleDialogV2Provider::class.java
        )

    private val newsShareProvider: INewsShareProvider<*> =
        RouteManager.navigation(
            "/ysh_club_news/provider/NewsShareProvider",
            INewsShareProvider::class.java
        )

    private var officialId = ""
}
