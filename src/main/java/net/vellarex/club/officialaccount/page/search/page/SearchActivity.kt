package net.vellarex.club.officialaccount.page.search.page

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import net.kd.appjetpack.activity.BaseActivity2
import net.kd.appjetpack.viewmodel.collectEventInLaunch
import net.kd.appjetpack.viewmodel.collectStateInLaunch
import net.kd.appcommon.adapter.CommonAdapter
import net.kd.appcommon.listener.OnGetItemViewTypeListener
import net.kd.appcommon.listener.SimpleTextWatcher
import net.kd.appcommon.widget.CommonHolderView
import net.kd.basedialog.listener.OnDialogListener
import net.kd.baseevent.IEvent
import net.kd.baseutils.utils.BitmapUtils
import net.kd.baseutils.utils.InputMethodUtils
import net.kd.baseutils.utils.ResUtils
import net.kd.businesspermission.listener.OnPermissionStateListener
import net.kd.businesspermission.proxy.PermissionProxy
import net.kd.constantdata.data.Permissions
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2
import net.kd.functionwidget.common.widget.refresh.listener.OnRefreshLoadMoreListener2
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
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountHomeSearchFilterInfo
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountTabBean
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
import net.vellarex.club.commonysh.utils.TextUtils
import net.vellarex.club.commonysh.utils.TimeUtils
import net.vellarex.club.commonysh.widget.dynamic.CommonVideoDynamicShareView
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.content.view.ContentArticleItemView
import net.vellarex.club.officialaccount.page.content.view.ContentCompilationView
import net.vellarex.club.officialaccount.page.content.view.ContentDynamicItemView
import net.vellarex.club.officialaccount.page.content.view.ContentPictureLiveView
import net.vellarex.club.officialaccount.page.content.view.ContentTopicItemView
import net.vellarex.club.officialaccount.page.home.listener.OnOfficialAccountHomeSearchFilterListener
import net.vellarex.club.officialaccount.page.search.mvi.SearchEvent
import net.vellarex.club.officialaccount.page.search.mvi.SearchIntent
import net.vellarex.club.officialaccount.page.search.mvi.SearchRepository
import net.vellarex.club.officialaccount.page.search.mvi.SearchState
import net.vellarex.club.officialaccount.page.search.mvi.SearchViewModel
import net.vellarex.club.officialaccount.page.search.view.SearchFilterPopUpWindow
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils

import org.greenrobot.eventbus.Subscribe

/**
 * 订阅号搜索页面
 */
class SearchActivity : BaseActivity2() {

    // 分享默认封面
    private val Share_Cover_Url = "https://cdn.example/app/common_ic_dynamic_share_default_cover.png"
    private lateinit var mShareView: CommonVideoDynamicShareView

    // viewModel
    private lateinit var mViewModel: SearchViewModel
    // 传过来的 id
    private var mWxUserId: String? = null
    private var mOfficialId: String? = null
    // 是否有搜索内容
    private var hasSearchContent = false
    // 筛选选中的 id
    private var mId: String? = null
    // 订阅号名称
    private var mOfficialAccountName = ""
    // 订阅号头像
    private var mOfficialAccountLogo = ""
    private var mLoadingDialog: CommonLoadingDialog? = null

    override fun initPage(): Any = R.layout.official_account_activity_search

    override fun initViews(value: Any?) {
        initFilter()
        initSearchView()
        initRecyclerView()
        requestFocus()
    }

    /**
     * 搜索框初始化
     */
    private fun initSearchView() {
        val editText = findViewById<EditText>(R.id.et_search)
        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodUtils.close(findViewById(R.id.et_search))
                    reset(editText.text.toString().trim())
                    getList()
                    return true
                }
                return false
            }
        })
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                val imageView = findViewById<ImageView>(R.id.iv_delete)
                imageView.visibility = if (editable == null || editable.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            InputMethodUtils.close(findViewById(R.id.et_search))
            reset(findViewById<EditText>(R.id.et_search).text.toString().trim())
            getList()
        }
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            mViewModel.sendIntentInLaunch(SearchIntent.Clear(""))
        }
    }

    /**
     * 重置
     */
    private fun reset(keyWord: String) {
        `$`(SearchFilterPopUpWindow::class.java)?.apply {
            (if (isShow()) this else null)?.dismiss()
        }
        mKey = keyWord
        mCurrentPage = 1
        findViewById<RefreshLayout2>(R.id.arl).resetNoMoreData()
    }

    /**
     * 获取列表
     */
    private fun getList() {
        if (mKey.isEmpty()) {
            return
        }
        mViewModel.sendIntentInLaunch(SearchIntent.GetSearchList(mKey, mCurrentPage, mPageSize, mId, mOfficialId))
    }

    /**
     * 筛选
     */
    private fun initFilter() {
        findViewById<TextView>(R.id.tv_filter).setOnClickListener { showFilterPopUpWindow() }
        findViewById<ImageView>(R.id.iv_filter).setOnClickListener { showFilterPopUpWindow() }
    }

    /**
     * 打开筛选弹窗
     */
    private fun showFilterPopUpWindow() {
        InputMethodUtils.close(findViewById(R.id.et_search))
        val show: (popUpWindow: SearchFilterPopUpWindow) -> Unit = {
            it.show(findViewById<View>(R.id.v_search_bg))
        }
        when (val mark = `$`(SearchFilterPopUpWindow::class.java)) {
            null -> { }
            else -> {
                show(mark)
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        findViewById<RefreshLayout2>(R.id.arl).apply {
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener(object : OnRefreshLoadMoreListener2() {
                override fun onRefreshLoadMore(isRefresh: Boolean) {
                    mCurrentPage++
                    getList()
                }
            })
        }
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.itemAnimator = null
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
        mCommonAdapter.apply {
            setOnAdapterListener(this@SearchActivity)
            setOnItemListeners()
            addChildClickViewIds(R.id.mitv, R.id.ritv_comment, R.id.tv_content, R.id.ritv_like)
            layout(ContentDynamicItemView::class.java, Dynamic)
            layout(ContentArticleItemView::class.java, Article)
            layout(ContentTopicItemView::class.java, Topic)
            layout(ContentPictureLiveView::class.java, Picture_Live)
            layout(ContentCompilationView::class.java, Compilation)
            layout(R.layout.official_account_widget_content_empty, Empty)
            setOnGetItemViewTypeListener(object : OnGetItemViewTypeListener {
                override fun <T1> getItemViewType(position: Int, item: Any?, adapter: CommonAdapter<T1>): Int {
                    return when (item) {
                        is OfficialAccountContentBean -> {
                            when (val tarType = item.tarType) {
                                else -> {
                                    when {
                                        tarType.isNotEmpty() -> {
                                            when {
                                                OfficialAccountContentBean.dynamic == tarType -> {
                                                    Dynamic
                                                }
                                                OfficialAccountContentBean.article == tarType -> {
                                                    Article
                                                }
                                                OfficialAccountContentBean.topic == tarType -> {
                                                    Topic
                                                }
                                                OfficialAccountContentBean.picture_Live == tarType -> {
                                                    Picture_Live
                                                }
                                                OfficialAccountContentBean.compilation == tarType -> {
                                                    Compilation
                                                }
                                                else -> Empty
                                            }
                                        }
                                        else -> Empty
                                    }
                                }
                            }
                        }
                        else -> {
                            Empty
                        }
                    }
                }
            })
        }
        rv.adapter = mCommonAdapter
    }

    /**
     * 请求焦点
     */
    private fun requestFocus() {
        findViewById<EditText>(R.id.et_search).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            postDelayed({
                InputMethodUtils.show(findViewById(R.id.et_search))
            }, 100)
        }
    }

    override fun initViewModel() {
        mWxUserId = intent.getStringExtra("Wx_User_Id")
        mOfficialId = intent.getStringExtra("official_id")
        mOfficialAccountName = intent.getStringExtra("Official_Account_Name") ?: ""
        mOfficialAccountLogo = intent.getStringExtra("Official_Account_Logo") ?: ""
        mViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SearchViewModel(SearchRepository()) as T
            }
        })[SearchViewModel::class.java]
        mViewModel.collectStateInLaunch(this) {
            when (it) {
                is SearchState.GetTabListSuccess -> {
                    val isEmpty = it.tabList.isNullOrEmpty()
                    findViewById<TextView>(R.id.tv_filter).visibility = if (isEmpty) View.GONE else View.VISIBLE
                    findViewById<ImageView>(R.id.iv_filter).visibility = if (isEmpty) View.GONE else View.VISIBLE
                    setFilterList(it.tabList)
                }
                is SearchState.Empty -> {
                    setEmptyStatus()
                }
                is SearchState.GetSearchListSuccess -> {
                    setSuccessStatus()
                    mCommonAdapter.putItems(it.isFirstList, it.contentList)
                    findViewById<RefreshLayout2>(R.id.arl).finish(it.isFirstList, true, it.isNoMore)
                }
                is SearchState.ContentLikeSuccess -> {
                    if (!TextUtils.isNull(it.info.likeNum)) {
                        val isLike = "1" == it.info.like
                        val info = DynamicEventInfo().apply {
                            dynamicId = it.info.id
                            likeCount = it.info.likeNum
                            setLike(isLike)
                        }
                        EventManager.send(if (
                            OfficialAccountContentBean.dynamic == it.info.tarType
                        ) DynamicEvent.Dynamic_Like else NewsEvent.Article_Like, info)
                    }
                }
                else -> {
                }
            }
        }
        mViewModel.collectEventInLaunch(this) {
            when (it) {
                is SearchEvent.Clear -> {
                    findViewById<EditText>(R.id.et_search).text.clear()
                }
                is SearchEvent.PutShareSuccess -> {
                    closeLoadingDialog()
                    val isDynamic = OfficialAccountContentBean.dynamic == mContentInfo?.tarType
                    val info = DynamicEventInfo().apply {
                        dynamicId = mContentInfo?.id
                        isShare = true
                    }
                    EventManager.send(if (isDynamic) DynamicEvent.Dynamic_Share else NewsEvent.Article_Share, info)
                    when {
                        isDynamic -> {
                            val shareInfo = it.shareInfo
                            showDynamicShareView(
                                shareInfo.qrCodeUrl ?: "",
                                shareInfo.firstImgUrl ?: Share_Cover_Url,
                                shareInfo.dynamicNum ?: "",
                                RichTextUtils.returnAllContentFromHtml(mContentInfo?.content)
                            )
                        }
                        OfficialAccountContentBean.article == mContentInfo?.tarType -> {
                            // 资讯海报分享或者头像
                            if (mDefaultImageBitmap == null) {
                                when (mContentInfo?.publishType?.toInt()) {
                                    Newss.PublishType.Chamber -> {
                                        // 商会头像
                                        val shareChamberView = ChamberShareChamberView(this)
                                        shareChamberView.setName(mOfficialAccountName)
                                        val avatar = mOfficialAccountLogo
                                        when (android.text.TextUtils.isEmpty(avatar)) {
                                            true -> {
                                                setShareChamberBitmap(
                                                    shareChamberView, ResUtils.getDrawable(R.drawable.common_ic_new_default_head)
                                                )
                                                shareArticle(it.shareInfo)
                                            }
                                            false -> {
                                                Glide.with(this).asBitmap().load(avatar).into(object : CustomTarget<Bitmap>() {
                                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                                        setShareChamberBitmap(shareChamberView, resource)
                                                        shareArticle(it.shareInfo)
                                                    }
                                                    override fun onLoadCleared(placeholder: Drawable?) {

                                                    }
                                                })
                                            }
                                        }
                                    }
                                    else -> {
                                        mDefaultImageBitmap = BitmapUtils.getBitmapFromRes(
                                            R.drawable.common_ic_share_article_poster, this
                                        )
                                        shareArticle(it.shareInfo)
                                    }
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
        mWxUserId?.let {
            mViewModel.sendIntentInLaunch(SearchIntent.GetTabList(it))
        }
    }

    /**
     * 设置筛选列表
     */
    private fun setFilterList(list: List<OfficialAccountTabBean>?) {
        val filterList = ArrayList<OfficialAccountHomeSearchFilterInfo>()
        list?.also {
            for (i in 0 until it.size) {
                val bean = it[i]
                val filter = OfficialAccountHomeSearchFilterInfo()
                filter.id = bean.id
                filter.name = bean.name
                val children = bean.children
                val childList = ArrayList<OfficialAccountHomeSearchFilterInfo>()
                if (children.isNullOrEmpty()) {
                    val childFilterInfo = OfficialAccountHomeSearchFilterInfo()
                    childFilterInfo.id = bean.id
                    childFilterInfo.name = bean.name
                    childList.add(childFilterInfo)
                } else {
                    for (j in children.indices) {
                        val childrenBean = children[j]
                        val childFilterInfo = OfficialAccountHomeSearchFilterInfo()
                        childFilterInfo.id = childrenBean.id
                        childFilterInfo.name = childrenBean.name
                        childList.add(childFilterInfo)
                    }
                }
                filter.list = childList
                filterList.add(filter)
            }
        }
        `$`(SearchFilterPopUpWindow::class.java)?.setListData(filterList)?.setListener(object :
            OnOfficialAccountHomeSearchFilterListener {
            override fun onSelect(id: String?) {
                mId = id
                findViewById<EditText>(R.id.et_search).text.toString().let { filterText ->
                    (if (filterText.isEmpty()) null else filterText)?.let {
                        reset(it)
                        getList()
                    }
                }
            }
        })?.setOnDismissListener {
            val hasChecked = !mId.isNullOrEmpty()
            val tvColor = ResUtils.getColor(if (hasChecked) R.color.theme_main else R.color.gray_999999)
            val ivRes = if (hasChecked) R.drawable.official_account_ic_filter_checked else R.drawable.official_account_ic_filter
            findViewById<TextView>(R.id.tv_filter).setTextColor(tvColor)
            findViewById<ImageView>(R.id.iv_filter).setImageDrawable(ResUtils.getDrawable(ivRes))
        }
    }

    /**
     * 空状态
     */
    private fun setEmptyStatus() {
        `$`(CommonHolderView::class.java)?.show(2)
        `$`(CommonHolderView::class.java)
            ?.`$`(2, R.id.iv_load)
            ?.image(ResUtils.getDrawable(R.drawable.common_ic_search_empty))
        `$`(CommonHolderView::class.java)
            ?.`$`(2, R.id.tv_tip)
            ?.text(R.string.official_account_content_empty)
    }

    /**
     * 成功的请求状态
     */
    private fun setSuccessStatus() {
        `$`(CommonHolderView::class.java)?.show(3)
    }

    private val Empty = -1
    private val Dynamic = 1
    private val Article = 2
    private val Topic = 3
    private val Picture_Live = 4
    private val Compilation = 5
    private var mCurrentPage = 1
    private val mPageSize = 10
    private var mTotalPages = 1
    private val mCommonAdapter = CommonAdapter<OfficialAccountContentBean>()
    private var mKey = ""
    private var mSelectList: List<String>? = null
    private var misFirstLoad = true

    override fun onClickItemView(
        position: Int,
        item: Any,
        viewType: Int,
        itemView: View,
        adapter: Any,
        listView: View?
    ) {
        when (item) {
            is OfficialAccountContentBean -> {
                LoginUtils.goLoginPage(this) {
                    val tarType = item.tarType
                    val id = item.id
                    when {
                        OfficialAccountContentBean.dynamic == tarType -> {
                            DynamicRouteUtil.goDynamicDetails(this, id)
                        }
                        OfficialAccountContentBean.article == tarType -> {
                            NewsRouteUtil.goNewsArticleDetailsActivity(this, id)
                        }
                        OfficialAccountContentBean.topic == tarType -> {
                            TopicRouteUtil.goTopicDetailsActivity(this, id)
                        }
                        OfficialAccountContentBean.picture_Live == tarType -> {
                            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(this, item.albumViewVO?.albumId)
                        }
                        OfficialAccountContentBean.compilation == tarType -> {
                            item.compilationVO?.also {
                                val compilationId = it.id
                                val compilationUrl = it.url
                                val compilationName = it.name
                                if (compilationId != null) {
                                    OfficialAccountRoutesUtils.goCompilationActivity(
                                        this, compilationId,
                                        compilationUrl ?: "", compilationName ?: "",
                                        mOfficialAccountName, mOfficialAccountLogo
                                    )
                                }
                            }
                        }
                        else -> {}
                    }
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
        listView: View?
    ) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView)
        val id = view.id
        when (item) {
            is OfficialAccountContentBean -> {
                val contentId = item.id
                when (id) {
                    R.id.mitv -> {
                        LoginUtils.goLoginPage(this) {
                            mContentInfo = item
                            mContentId = contentId
                            val shareList = ArrayList<ShareItemInfo>().apply {
                                val wechatShareItemInfo = ShareItemInfo.build(
                                    "微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends
                                )
                                add(wechatShareItemInfo)
                                val posterShareItemInfo = ShareItemInfo.build(
                                    "其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share
                                )
                                add(posterShareItemInfo)
                            }
                            ShareUtils.goSharePage(this, shareList, mSimpleOnShareResultListener)
                        }
                    }
                    R.id.ritv_comment -> {
                        LoginUtils.goLoginPage(this) {
                            when (item.tarType) {
                                OfficialAccountContentBean.dynamic -> {
                                    DynamicRouteUtil.goDynamicDetails(this, contentId, true)
                                }
                                OfficialAccountContentBean.article -> {
                                    NewsRouteUtil.goNewsArticleDetailsActivity(this, contentId, true)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    R.id.tv_content -> {
                        LoginUtils.goLoginPage(this) {
                            DynamicRouteUtil.goDynamicDetails(this, contentId, false)
                        }
                    }
                    R.id.ritv_like -> {
                        if (!UserInfoManager.isLogin()) {
                            EventManager.send(OfficialAccountEvent.Event_Handle_Like)
                        }
                        // 点赞
                        LoginUtils.goLoginPage(this) {
                            val isExactLike = "1" == item.like
                            val request = LikeAndCollectRequest(if (isExactLike) 0 else 1, contentId, 12)
                            mViewModel.sendIntentInLaunch(SearchIntent.ContentLike(request, item, isExactLike))
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private var mContentInfo: OfficialAccountContentBean? = null

    private var mDefaultImageBitmap: Bitmap? = null

    private var mContentId = ""
    private val mSimpleOnShareResultListener = object : SimpleOnShareResultListener() {
        override fun disposeShare(
            shareInfo: ShareInfo,
            shareView: Any,
            resultListener: OnShareResultListener,
            dialogListener: OnDialogListener
        ) {
            val mediaType = shareInfo.mediaType
            val actionType = shareInfo.actionType
            val tarType = mContentInfo?.tarType
            if (OfficialAccountContentBean.dynamic == tarType) {
                if ("微信" == mediaType && "分享" == actionType) {
                    shareDynamicToWeChat()
                } else if ("其它" == mediaType && "海报|长图分享" == actionType) {
                    putDynamic()
                }
            } else if (OfficialAccountContentBean.article == tarType) {
                // 资讯
                isArticlePosterShare = "其它" == mediaType && "海报|长图分享" == actionType
                putShare(ShareArticleRequest().apply {
                    articleId = mContentInfo?.id
                    needLog = 1
                    needQrCode = 1
                })
            }
        }
    }

    private var isArticlePosterShare = false

    private val mOnPermissionStateListener = object : OnPermissionStateListener {
        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            when (Permissions.Storage_Request_Code) {
                requestCode -> {
                    putShare(ShareArticleRequest().apply {
                        articleId = mContentId
                        needLog = 1
                        needQrCode = 1
                    })
                }
                else -> {

                }
            }
        }

        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

        }
    }

    private val dynamicShareArticleDialogV2Provider: IDynamicShareArticleDialogV2Provider<*> =
        RouteManager.navigation("/ysh_club_dynamic/provider/DynamicShareArticleDialogV2Provider", IDynamicShareArticleDialogV2Provider::class.java)

    private fun showDynamicShareView(qrCode: String, cover: String, dynamicNum: String, content: String?) {
        val officialAccountHead = mOfficialAccountLogo
        val officialAccountName = mOfficialAccountName
        val dialog = dynamicShareArticleDialogV2Provider
            .getDynamicShareArticleDialog(
                this, officialAccountHead, officialAccountName,
                null, if (android.text.TextUtils.isEmpty(content)) "" else content,
                cover, "2" == mContentInfo?.contentType, dynamicNum,
                TimeUtils.getFormatDate(mContentInfo?.createdTs?.toLong() ?: 0L),
                qrCode
            )
        dynamicShareArticleDialogV2Provider.setOfficialAccountView()
        dialog.show()
    }

    private val newsShareProvider: INewsShareProvider<*> =
        RouteManager.navigation("/ysh_club_news/provider/NewsShareProvider", INewsShareProvider::class.java)

    private fun shareArticle(item: ShareArticleInfo) {
        shareArticle(item.title, item.posterUrl, item.qrCodeUrl, item.firstImgUrl)
    }

    private fun shareArticle(title: String?, posterUrl: String?, qrCodeUrl: String?, firstImgUrl: String?) {
        if (isArticlePosterShare) {
            if (android.text.TextUtils.isEmpty(posterUrl)) {
                newsShareProvider.showNewsShareDialog(this, mDefaultImageBitmap, title, qrCodeUrl).show()
            } else {
                newsShareProvider.showNewsShareDialog(this, posterUrl, title, qrCodeUrl).show()
            }
        } else {
            if (android.text.TextUtils.isEmpty(firstImgUrl)) {
                shareArticle(title, mDefaultImageBitmap)
            } else {
                Glide.with(this).asBitmap().load(firstImgUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        shareArticle(title, resource)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
            }
        }
    }

    private fun shareArticle(title: String?, resource: Bitmap?) {
        ShareUtils.shareArticle(title, resource, mDefaultImageBitmap, mContentInfo?.id, null)
    }

    private fun shareDynamicToWeChat() {
        mContentInfo?.also { adapterItem ->
            val dynamicId = adapterItem.id
            val imgList = adapterItem.imgList
            val coverUrl = if (imgList.isNullOrEmpty()) {
                Share_Cover_Url
            } else {
                imgList[0]
            }
            mShareView = CommonVideoDynamicShareView(this)
            mShareView.setAvatar(UserInfoManager.avatar).setName(UserInfoManager.nickName)
            Glide.with(this).asDrawable().load(coverUrl).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    mShareView.setBg(resource)
                    val bitmap = net.vellarex.club.commonysh.utils.BitmapUtils.getBitmap(
                        mShareView, ResUtils.dpToPx(358).toInt(), ResUtils.dpToPx(285).toInt()
                    )
                    ShareUtils.shareDynamicV2(RichTextUtils.returnAllContentFromHtml(mContentInfo?.content), bitmap, bitmap, dynamicId, null)
                }
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
            EventManager.send(DynamicEvent.Dynamic_Share, DynamicEventInfo().apply {
                this.dynamicId = dynamicId
                isShare = true
            })
        }
    }

    private fun putDynamic() {
        `$`(PermissionProxy::class.java)?.setOnPermissionStateListener(mOnPermissionStateListener)?.checkStorage(getString(R.string.purpose_tips_storage))
    }

    private fun putShare(request: ShareArticleRequest?) {
        request?.also {
            showLoadingDialog()
            mViewModel.sendIntentInLaunch(SearchIntent.PutShare(it))
        }
    }

    /**
     * 显示加载的dialog
     */
    private fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = CommonLoadingDialog(this)
            mLoadingDialog?.setLoadingImage(R.drawable.ic_loading_gif)
        }
        mLoadingDialog?.show()
    }

    /**
     * 关闭加载的dialog
     */
    private fun closeLoadingDialog() {
        mLoadingDialog?.also {
            it.dismiss()
        }
    }

    /**
     * 设置分享用的商会头像
     */
    internal fun setShareChamberBitmap(view: View, item: Any?) {
        var width = ResUtils.dpToPx(340).toInt()
        var height = ResUtils.dpToPx(270).toInt()
        if (view is ChamberShareChamberView) {
            view.setAvatar(item)
            width = ResUtils.dpToPx(375).toInt()
            height = ResUtils.dpToPx(300).toInt()
        }
        mDefaultImageBitmap = net.vellarex.club.commonysh.utils.BitmapUtils.getBitmap(view, width, height)
    }

    @Subscribe
    override fun onEvent(event: IEvent) {
        super.onEvent(event)
        if (event.isIt(DynamicEvent.Dynamic_Comment)) {
            val info = event.data
            if (info is DynamicEventInfo) {
                changeCommentStatus(info.dynamicId, info.commentCount)
            }
        } else if (event.isIt(NewsEvent.Article_Comment)) {
            val info = event.data
            if (info is DynamicEventInfo) {
                changeCommentStatus(info.dynamicId, info.commentCount)
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Share)) {
            val info = event.data
            if (info is DynamicEventInfo) {
                changeShareStatus(info.dynamicId)
            }
        } else if (event.isIt(NewsEvent.Article_Share)) {
            val info = event.data
            if (info is DynamicEventInfo) {
                changeShareStatus(info.dynamicId)
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Like)) {
            val info = event.data
            if (info is DynamicEventInfo) {
                changeLikeStatus(info.dynamicId, info.isLike, info.likeCount)
            }
        } else if (event.isIt(NewsEvent.Article_Like)) {
            val info = event.data
            if (info is DynamicEventInfo) {
                changeLikeStatus(info.dynamicId, info.isLike, info.likeCount)
            }
        }
    }

    private fun changeCommentStatus(dynamicId: String, commentCount: String) {
        val list = mCommonAdapter.items
        if (list.isNullOrEmpty()) {
            return
        }
        for (bean in list) {
            if (dynamicId == bean.id) {
                bean.commentNum = commentCount
                break
            }
        }
        mCommonAdapter.notifyDataSetChanged()
    }

    private fun changeShareStatus(dynamicId: String) {
        val list = mCommonAdapter.items
        if (list.isNullOrEmpty()) {
            return
        }
        for (bean in list) {
            if (dynamicId == bean.id) {
                bean.shareNum = (bean.shareNum.toInt() + 1).toString()
                break
            }
        }
        mCommonAdapter.notifyDataSetChanged()
    }

    private fun changeLikeStatus(dynamicId: String, like: Boolean, likeCount: String?) {
        val list = mCommonAdapter.items
        if (list.isNullOrEmpty()) {
            return
        }
        for (bean in list) {
            if (dynamicId == bean.id) {
                bean.likeNum = likeCount ?: ""
                bean.like = if (like) "1" else "0"
                mCommonAdapter.notifyItemChanged(list.indexOf(bean))
                break
            }
        }
    }
}
