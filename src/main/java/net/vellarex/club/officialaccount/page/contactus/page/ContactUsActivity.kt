package net.vellarex.club.officialaccount.page.contactus.page

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

import java.io.File

import net.kd.appbase.dialog.BaseDialog
import net.kd.appcommon.holder.CommonHolder
import net.kd.appcommon.listener.OnCameraListener
import net.kd.appcommon.proxy.CameraProxy
import net.kd.appjetpack.activity.BaseActivity2
import net.kd.appjetpack.holder.BaseViewHolder2
import net.kd.appjetpack.viewmodel.collectEventInLaunch
import net.kd.appjetpack.viewmodel.collectStateInLaunch
import net.kd.baseevent.IEvent
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.ToastUtils
import net.kd.businesspermission.listener.OnPermissionStateListener
import net.kd.businesspermission.proxy.PermissionProxy
import net.kd.constantdata.data.Permissions
import net.kd.constantevent.event.CommonTipEvent
import net.kd.functionalivideo.player.constants.VideoPlayerConfig
import net.kd.functionalivideo.player.manager.VideoManager
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog
import net.kd.libraryarouter.RouteManager
import net.kd.librarygson.utils.GsonUtils
import net.vellarex.club.commoncomment.event.CommentEvent
import net.vellarex.club.commoninvestment.event.InvestmentEvent
import net.vellarex.club.commonmedia.bean.AliVideoCallback
import net.vellarex.club.commonmedia.intent.MediaIntent
import net.vellarex.club.commonmedia.provider.IMediaProvider
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest
import net.vellarex.club.commonmedia.utils.MediaRouteUtil
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContactUsFormBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountUploadVideoInfo
import net.vellarex.club.commonofficialaccount.header.OfficialAccountFormRequest
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo
import net.vellarex.club.commonwidget.CommonButton
import net.vellarex.club.commonwidget.NoLoadMoreView
import net.vellarex.club.commonwidget.SelectActionView
import net.vellarex.club.commonwidget.bean.AreaSelectInfo
import net.vellarex.club.commonwidget.dialog.PickerAreaDialog
import net.vellarex.club.commonwidget.dialog.PickerDateDialog
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener
import net.vellarex.club.commonwidget.listener.OnSelectActionListener
import net.vellarex.club.commonwidget.listener.SimpleOnCustomBaseDialogListener
import net.vellarex.club.commonysh.data.AppGradles
import net.vellarex.club.commonysh.utils.ChamberCheckPhoneUtils
import net.vellarex.club.commonysh.utils.DialogUtils
import net.vellarex.club.commonysh.utils.UriUtils
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.contactus.adapter.ContactUsAdapter
import net.vellarex.club.officialaccount.page.contactus.mvi.ContactUsIntent
import net.vellarex.club.officialaccount.page.contactus.mvi.ContactUsRepository
import net.vellarex.club.officialaccount.page.contactus.mvi.ContactUsState
import net.vellarex.club.officialaccount.page.contactus.mvi.ContactUsViewModel
import net.vellarex.club.officialaccount.page.contactus.mvi.ContractUsEvent
import net.vellarex.club.officialaccount.page.contactus.view.ContactUsFileSelectFormView
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils
import net.vellarex.commonchamber.listener.OnFinishClickListener
import net.vellarex.commonchamber.provider.IChamberProvider

import org.greenrobot.eventbus.Subscribe

class ContactUsActivity : BaseActivity2(), OnCameraListener, AndroidExtensions by AndroidExtensionsImpl() {
    internal val expiredTime = "3600"
    private lateinit var viewModel: ContactUsViewModel
    private var contentAdapter = ContactUsAdapter()
    private var wxUserId: String? = null
    private var formInfo: OfficialAccountContactUsFormBean? = null
    private val Area_Dialog = "Area_Dialog"
    private val Date_Dialog = "Date_Dialog"
    private val Date_Position = "Date_Position"

    private var pulldownSelectDialog: BaseDialog<CommonHolder>? = null
    private var position = 0
    private var mIsSelectVideo = false
    private var mSelectActionView: SelectActionView? = null
    /**
     * 传文件目前支持的类型
     */
    private val FILE_TYPE = arrayOf("pdf", "word", "excel", "ppt", "txt", "doc", "docx", "xls", "xlsx", "pptx")
    /**
     * 传图片的类型
     */
    private val PICTURE_TYPE = arrayOf("bmp", "jpg", "png", "jpeg")
    private lateinit var mChamberProvider: IChamberProvider
    internal var client: VODSVideoUploadClient? = null
    internal var isUploadVideo = false
    private var videoUploadList: MutableList<OfficialAccountUploadVideoInfo> = ArrayList()
    private var currUploadVideo: OfficialAccountUploadVideoInfo? = null

    override fun initPage(): Any {
        return R.layout.official_account_activity_contact_us_form
    }

    override fun initViews(value: Any?) {
        LogUtils.d(this, "initViews")
        val view = findViewById<RecyclerView>(R.id.rv)
        view.layoutManager = LinearLayoutManager(this,
                RecyclerView.VERTICAL, false)
        view.adapter = contentAdapter
        view.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mChamberProvider = RouteManager.navigation("/net_vellarex_chamber/provider/ChamberProvider", IChamberProvider::class.java)
        // 按表单项类型(custom_type)注册对应的视图
        contentAdapter.layout(mChamberProvider.chamberVerticalEditFormViewClass, 2)?.layout(mChamberProvider.chamberVerticalEditFormViewClass, 8)
                ?.layout(mChamberProvider.chamberInputEditFormViewClass, 9)
                ?.layout(mChamberProvider.chamberSingleMultipleChoiceFormViewClass, 5)
                ?.layout(mChamberProvider.chamberSingleMultipleChoiceFormViewClass, 4)
                ?.layout(mChamberProvider.chamberFileSelectTitleFormViewClass, 7)
                ?.layout(mChamberProvider.chamberVerticalEditFormViewClass, 10)
                ?.layout(mChamberProvider.chamberVerticalEditFormViewClass, 11)
                ?.layout(mChamberProvider.chamberRemarkFormViewClass, 12)
                ?.layout(mChamberProvider.chamberAttachmentFormViewClass, 13)
                ?.layout(ContactUsFileSelectFormView::class.java, 14)
                ?.layout(ContactUsFileSelectFormView::class.java, 15)
                ?.layout(NoLoadMoreView::class.java, -1)
        contentAdapter.setOnAdapterListener(this)
                .setOnItemListeners()
        setOnClickListener(R.id.tv_submit, R.id.iv_share)

        if (intent != null) {
            wxUserId = intent.getStringExtra("Official_Account_Id")
        }
    }

    override fun initViewModel() {
        LogUtils.d(this, "initViewModel")
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ContactUsViewModel(ContactUsRepository()) as T
            }
        }).get(ContactUsViewModel::class.java)
        viewModel.collectStateInLaunch(this) {
            if (it is ContactUsState.GetContactUsFormSuccess) {
                LogUtils.d(this, "获取官方号信息成功")
                formInfo = it.contactUsForm
                findViewById<TextView>(R.id.tv_title).text = it.contactUsForm?.yshQuestionnaireDTO?.questionnaireTitle
                if (it.contactUsForm?.yshQuestionnaireDTO?.let { q -> isQuestionnaireUnpublished(q.state) } == true) {
                    findViewById<TextView>(R.id.tv_status_tips).visibility = View.VISIBLE
                }
                if (it.contactUsForm?.yshQuestionnaireDTO?.let { q -> isQuestionnairePublished(q.state) } == true) {
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(it.contactUsForm?.yshQuestionnaireDTO?.remark)) {
                    contentAdapter.addItem(it.contactUsForm?.yshQuestionnaireDTO?.remark)
                }
                it.contactUsForm?.formRespDTO?.let { formRespDTO ->
                    contentAdapter.addItems(formRespDTO.commonModelDTOS)
                }
            } else if (it is ContactUsState.UploadFileSuccess) {
                LogUtils.d(this, "上传文件成功")
                val type = it.uploadFileInfo.filename.substring(it.uploadFileInfo.filename.lastIndexOf(".") + 1)
                val any = items[it.position]!!
                if (any !is FormRegisterDTOInfo) {
                    return@collectStateInLaunch
                }
                (items[it.position] as FormRegisterDTOInfo).uploadFile.add(FormFileSelectInfo(it.uploadFileInfo.url, it.uploadFileInfo.filename,
                        if (PICTURE_TYPE.contains(type))
                            "image"
                        else
                            "file"))
                updatePositionData(it.position)
            }
        }
        viewModel.collectEventInLaunch(this) {
            if (it is ContractUsEvent.ShareQuestionSuccess) {
                val imageUrl = "https://cdn.example/app/officialaccount/official_account_ic_default_share_img_2.png"
                val share = if (TextUtils.isEmpty(it.shareInfo.imgUrl))
                    imageUrl
                else it.shareInfo.imgUrl
                Glide.with(this)
                        .asBitmap()
                        .load(share)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                LogUtils.d(this@ContactUsActivity, "shareImage->" + it.shareInfo.imgUrl)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
            } else if (it is ContractUsEvent.SaveFormSuccess) {
                if (it.data == true) {
                    formInfo?.yshQuestionnaireDTO?.let {
                        LogUtils.d(this, "wxUserID->" + it.wxUserID)
                        OfficialAccountRoutesUtils.goContactUsFormResultActivity(this, it)
                        finish()
                    }
                }
            } else if (it is ContractUsEvent.SaveFormFailed) {
                showSubmitFailedDialog()
            }
        }
        viewModel.sendIntentInLaunch(ContactUsIntent.GetContactUsForm(wxUserId!!))
    }

    private fun initSelectActionView() {
        mSelectActionView = SelectActionView(this)
        mSelectActionView!!.setText(getString(if (mIsSelectVideo) R.string.common_shooting else R.string.common_take_image),
                getString(R.string.common_choose_from_album))
        mSelectActionView!!.showAiDrawStatus(false)
        mSelectActionView!!.setOnSelectActionListener(onSelectMediaListener)
    }

    private val onSelectMediaListener = object : OnSelectActionListener {
        override fun onAiDraw() {
        }

        override fun onViewImage() {
        }

        override fun onTopClick() {
            `$`(PermissionProxy::class.java)
                    ?.setOnPermissionStateListener(onPermissionStateListener)
                    ?.checkCamera(getString(R.string.purpose_tips_camera))!!
        }

        override fun onBottonClick() {
            // 每项最多 9 个，减去已选数量
            val current = (items[position] as FormRegisterDTOInfo).uploadFile.size
            if (mIsSelectVideo) {
                MediaRouteUtil.goAlbumActivity(this@ContactUsActivity, false,
                        true, 300, "Video", 9 - current, 1002)
            } else {
                MediaRouteUtil.goAlbumActivity(this@ContactUsActivity, false,
                        true, 30, "Image", 9 - current, 1001)
            }
            `$`(SingleButtonBottomDialog::class.java)?.dismiss()
        }
    }

    private val onPermissionStateListener = object : OnPermissionStateListener {
        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                if (mIsSelectVideo) {
                    `$`(IMediaProvider::class.java, "/net_vellarex_media/provider/MediaProvider")
                            ?.goRecordVideoActivity(this@ContactUsActivity, 1003)
                } else {
                    `$`(CameraProxy::class.java)
                            ?.openCamera()
                }
                `$`(SingleButtonBottomDialog::class.java)?.dismiss()
            }
        }

        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        }
    }

    private fun showSubmitFailedDialog() {
        DialogUtils.show(this, false,
                R.string.official_account_tip, R.string.official_account_tip_failed_retry,
                object : SimpleOnCustomBaseDialogListener() {
                    override fun onRight(tag: Any?) {
                        findViewById<CommonButton>(R.id.tv_submit).performClick()
                    }
                },
                this::class.simpleName,
                R.string.official_account_cancel, R.string.official_account_commit)
    }

    @Subscribe
    override fun onEvent(event: IEvent) {
        super.onEvent(event)
        if (event.isIt(InvestmentEvent.Delete_Upload_File_Position)) {
            val data = event.data as FormFileSelectInfo
            position = data.outPosition
            val any = items[position]
            if (any !is FormRegisterDTOInfo) {
                return
            }
            val info = items[position] as FormRegisterDTOInfo
            // 视频上传项：同步待上传队列中的位置
            if (info.custom_type == 15) {
                var index = -1
                for (video in videoUploadList) {
                    if (video.outPosition == position) {
                        if (video.inPosition > data.inPosition) {
                            video.inPosition -= 1
                            continue
                        }
                        if (video.inPosition == data.inPosition) {
                            index = videoUploadList.indexOf(video)
                        }
                    }
                }
                if (index != -1) {
                    videoUploadList.removeAt(index)
                }
                if (currUploadVideo?.outPosition == position && currUploadVideo?.inPosition == data.inPosition) {
                    client?.cancel()
                    isUploadVideo = false
                    uploadVideo()
                } else {
                    currUploadVideo?.let {
                        if (it.outPosition == position && it.inPosition > data.inPosition) {
                            it.inPosition -= 1
                        }
                    }
                }
            }
            info.uploadFile.removeAt(data.inPosition)
            updatePositionData(position)
        } else if (event.isIt(InvestmentEvent.Has_Upload_File_Position)) {
            val data = event.data as FormFileSelectInfo
            position = data.outPosition
            val any = items[position]
            if (any !is FormRegisterDTOInfo) {
                return
            }
            val info = items[position] as FormRegisterDTOInfo
            if ("image" == data.type) {
                val dataList = ArrayList<String>()
                info.uploadFile.forEach {
                    dataList.add(it.url)
                }
                `$`(IMediaProvider::class.java, "/net_vellarex_media/provider/MediaProvider")
                        ?.goMediaImageViewActivity(this, data.inPosition, dataList)
            }

            if ("video" == data.type) {
                if (info.uploadFile[data.inPosition].isUpload) {
                    return
                }
                `$`(IMediaProvider::class.java, "/net_vellarex_media/provider/MediaProvider")
                        ?.goMediaVideoPlayActivity(this, info.uploadFile[data.inPosition].fileName)
            }
        } else if (event.isIt(InvestmentEvent.Upload_File_Position)) {
            val data = event.data as FormFileSelectInfo
            position = data.outPosition
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("*/*") // 设置类型 任意类型
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, 2064)
            mIsSelectVideo = false
        } else if (event.isIt(CommentEvent.Upload_Image_Position)) {
            mIsSelectVideo = false
            val data = event.data as FormFileSelectInfo
            position = data.outPosition
            initSelectActionView()
            `$`(SingleButtonBottomDialog::class.java)
                    ?.setCenterView(mSelectActionView)?.show()
        } else if (event.isIt(CommentEvent.Upload_Video_Position)) {
            mIsSelectVideo = true
            val data = event.data as FormFileSelectInfo
            position = data.outPosition
            initSelectActionView()
            `$`(SingleButtonBottomDialog::class.java)
                    ?.setCenterView(mSelectActionView)?.show()
        }
    }


    override fun onGetCameraPhoto(saveFile: File?) {
        saveFile?.let {
            viewModel.sendIntentInLaunch(ContactUsIntent.UploadFile(it, position))
        }
    }

    override fun onGetAlbum(uri: Uri?) {
    }

    override fun onBackPressed() {
        DialogUtils.show(this,
                R.string.official_account_leave_confirm_tip,
                mLeaveDialogListener,
                null,
                R.string.common_i_think_again,
                R.string.official_account_confirm_leave)
    }

    private val mLeaveDialogListener = object : CustomBaseDialogListener {
        override fun onLeft(tag: Any?) {
        }

        override fun onRight(tag: Any?) {
            super@ContactUsActivity.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_submit -> {
                if (isUploadVideo) {
                    ToastUtils.showToast("请等视频上传后再提交")
                    return
                }
                if (formInfo != null && isQuestionnaireUnpublished(formInfo?.yshQuestionnaireDTO?.state)) {
                    return
                }
                submit()
            }
            R.id.iv_share -> {
                formInfo?.yshQuestionnaireDTO?.id?.let {
                    viewModel.sendIntentInLaunch(ContactUsIntent.ShareQuestion(it))
                }
            }
        }
    }

    private fun isQuestionnairePublishedOrUnpublished(state: Int?): Boolean {
        return isQuestionnaireUnpublished(state) || isQuestionnairePublished(state)
    }

    private fun isQuestionnaireUnpublished(state: Int?): Boolean {
        return state == 0
    }

    private fun isQuestionnairePublished(state: Int?): Boolean {
        return state == 1
    }

    override fun onClickItemView(position: Int, item: Any, viewType: Int, itemView: View, adapter: Any, listView: View?) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView)
        if (item !is FormRegisterDTOInfo) {
            return
        }
        val custom_type = item.custom_type
        val componentBusinessKey = item.componentBusinessKey
        if (item.selectDataSource == 1) {
            if (8 == custom_type) {
                pulldownSelectDialog =
                    mChamberProvider.getChamberPostDialog(this, getCloneSelectList(position), position, mPulldownSelectDialogFinishClickListener)
                pulldownSelectDialog?.show()
            } else if (10 == custom_type) {
                `$`(PickerAreaDialog::class.java, Area_Dialog)!!
                        .setOutPosition(position).show()
            } else if (custom_type == 11) {
                val the = HashMap<String, Any?>(1)
                the[Date_Position] = position
                `$`(PickerDateDialog::class.java, Date_Dialog)!!
                        .data = the
                `$`(PickerDateDialog::class.java, Date_Dialog)!!.show()
            }
        }
    }

    fun getCloneSelectList(position: Int): List<FormRegisterDTOInfo.SelectItemBean>? {
        val selectList = ArrayList<FormRegisterDTOInfo.SelectItemBean>()
        try {
            val any = items[position]!!
            if (any !is FormRegisterDTOInfo) {
                return null
            }
            (items[position] as FormRegisterDTOInfo).selectItem.forEach {
                val clone = it.clone()
                selectList.add(clone)
            }
        } catch (e: Exception) {
            LogUtils.e(this, e.message)
        }
        return selectList
    }

    private val mPulldownSelectDialogFinishClickListener = OnFinishClickListener { inPosition, outPosition ->
        val any = items[outPosition]!!
        if (any !is FormRegisterDTOInfo) {
            return@OnFinishClickListener
        }
        val info = items[outPosition] as FormRegisterDTOInfo
        info.value = info.selectItem[inPosition].value
        info.label = info.selectItem[inPosition].label
        info.selectItem.forEach {
            it.select = false
        }
        info.selectItem[inPosition].select = true
        updatePositionData(outPosition)
    }

    private val mSubmitDialogListener = object : CustomBaseDialogListener {
        override fun onLeft(tag: Any) {
        }

        override fun onRight(tag: Any) {
            if (tag is OfficialAccountFormRequest) {
                viewModel.sendIntentInLaunch(ContactUsIntent.SaveForm(tag))
            }
        }

    }

    private fun submit() {
        val user_answers = ArrayList<OfficialAccountFormRequest.OfficialAccountProblemAnswerInfo>()
        items.forEachIndexed { index, item ->
            if (item !is FormRegisterDTOInfo) {
                return@forEachIndexed
            }
            val custom_type = item.custom_type
            val userAnswersBeans = ArrayList<FormRegisterDTOInfo.UserAnswersBean>()
            when (custom_type) {
                2,
                9 -> {
                    if (net.vellarex.club.commonysh.utils.TextUtils.isNull(item.value)
                            && item.required) {
                        ToastUtils.showToast(item.title + "为空")
                        return
                    }
                    if ("member_phone" == item.validationRule) {
                        if (!ChamberCheckPhoneUtils.checkPhone(item.value)) {
                            ToastUtils.showToast(R.string.common_phone_number_mistaked)
                            return
                        }
                        if (item.isPhoneApply) {
                            ToastUtils.showToast(R.string.common_phone_applied_tip)
                            return
                        }
                    }
                    val userAnswersBean = FormRegisterDTOInfo.UserAnswersBean()
                    userAnswersBean.value = item.value
                    userAnswersBeans.add(userAnswersBean)
                }
                4,
                5 -> {
                    var is_select = false
                    item.selectItem.forEach {
                        if (it.select) {
                            val userAnswersBean = FormRegisterDTOInfo.UserAnswersBean()
                            if (it.otherItems == 1) {
                                userAnswersBean.label = it.otherReason
                            } else {
                                userAnswersBean.label = it.label
                            }
                            userAnswersBean.value = it.value
                            is_select = true
                            userAnswersBeans.add(userAnswersBean)
                        }
                    }
                    if (!is_select && item.required) {
                        ToastUtils.showToast(item.title + "未选择")
                        return
                    }
                }
                7 -> {
                    if ((item.uploadFile == null ||
                                    item.uploadFile.size == 0) && item.required) {
                        ToastUtils.showToast(item.title + "未上传")
                        return
                    }
                    item.uploadFile.forEachIndexed { index, it ->
                        val userAnswersBean = FormRegisterDTOInfo.UserAnswersBean()
                        userAnswersBean.attachmentName = it.fileName
                        userAnswersBean.attachmentUrl = it.url
                        if ("image" == it.type) {
                            userAnswersBean.attachmentType = "2"
                        } else if ("file" == it.type) {
                            userAnswersBean.attachmentType = "1"
                        }
                        userAnswersBeans.add(userAnswersBean)
                    }
                }
                15 -> {
                    if ((item.uploadFile == null ||
                                    item.uploadFile.size == 0) && item.required) {
                        ToastUtils.showToast(item.title + "未上传")
                        return
                    }
                    item.uploadFile.forEachIndexed { index, info ->
                        if (info.isUpload) {
                            ToastUtils.showToast("请删除未上传成功的视频后再提交")
                            return
                        }
                        val userAnswersBean = FormRegisterDTOInfo.UserAnswersBean()
                        userAnswersBean.vid = info.fileName
                        userAnswersBeans.add(userAnswersBean)
                    }
                }
                8 -> {
                    val userAnswersBean = FormRegisterDTOInfo.UserAnswersBean()
                    userAnswersBean.value = item.value
                    userAnswersBean.label = item.label
                    if (net.vellarex.club.commonysh.utils.TextUtils.isNull(item.value)
                            && item.required) {
                        ToastUtils.showToast(item.title + "为空")
                        return
                    }
                    userAnswersBeans.add(userAnswersBean)
                }
                10,
                11 -> {
                    if ((item.userAnswers == null ||
                                    item.userAnswers.size == 0) && item.required) {
                        ToastUtils.showToast(item.title + "为空")
                        return
                    }
                    if (item.userAnswers?.size ?: 0 > 0) {
                        val userAnswersBean = item.userAnswers!![0]
                        userAnswersBeans.add(userAnswersBean)
                    }
                }
                14 -> {
                    var uploadFile: List<FormFileSelectInfo>? = item.uploadFile
                    if (uploadFile == null) {
                        uploadFile = ArrayList()
                    }
                    if (uploadFile.size == 0 && item.required) {
                        ToastUtils.showToast(item.title + "未上传")
                        return
                    }
                    uploadFile.forEachIndexed { index, it ->
                        val userAnswersBean = FormRegisterDTOInfo.UserAnswersBean()
                        userAnswersBean.value = it.url
                        userAnswersBeans.add(userAnswersBean)
                    }
                }
            }

            LogUtils.d(this, "userAnswersBeans.size->" + userAnswersBeans.size)
            user_answers.add(
                    OfficialAccountFormRequest.OfficialAccountProblemAnswerInfo(item.id, userAnswersBeans))
        }
        val request = OfficialAccountFormRequest(formInfo?.yshQuestionnaireDTO?.id ?: "", OfficialAccountFormRequest.WechatSaveUserAnswersDTO(user_answers))
        DialogUtils.show(this,
                R.string.official_account_confirm_submit_tip,
                mSubmitDialogListener,
                request,
                R.string.cancel, R.string.confirm)
    }

    override fun onDialog(event: IEvent, view: View?, dialog: Dialog?) {
        if (event.isIt(CommonTipEvent.Right_Button)) {
            if (event.isSender(`$`(PickerAreaDialog::class.java, Area_Dialog))) {
                LogUtils.d(this, "地址选择完毕")
                val tag = view!!.tag
                if (tag != null && tag is AreaSelectInfo) {
                    val any = items[tag.outPosition]!!
                    if (any !is FormRegisterDTOInfo) {
                        return
                    }
                    val info = items[tag.outPosition] as FormRegisterDTOInfo
                    info.label = tag.selectVal
                    if (info.userAnswers == null) {
                        info.userAnswers = ArrayList<FormRegisterDTOInfo.UserAnswersBean>()
                    }
                    if (info.userAnswers.size == 0) {
                        info.userAnswers.add(FormRegisterDTOInfo.UserAnswersBean())
                    }
                    info.userAnswers[0].label = tag.selectVal
                    info.userAnswers[0].areaCode = tag.districtCode
                    info.userAnswers[0].areaName = tag.districtName

                    info.userAnswers[0].cityCode = tag.cityCode
                    info.userAnswers[0].cityName = tag.cityName

                    info.userAnswers[0].provinceCode = tag.provinceCode
                    info.userAnswers[0].provinceName = tag.provinceName
                    updatePositionData(tag.outPosition)
                }
            } else if (event.isSender(`$`(PickerDateDialog::class.java, Date_Dialog))) {
                LogUtils.d(this, "时间选择完毕")
                val tag = view!!.tag
                if (tag != null) {
                    val date = tag as String
                    val data = `$`(PickerDateDialog::class.java, Date_Dialog)!!.data!!
                    val position = data[Date_Position] as Int
                    val any = items[position]
                    if (any !is FormRegisterDTOInfo) {
                        return
                    }
                    val info = items[position] as FormRegisterDTOInfo
                    info.label = date
                    if (info.userAnswers == null) {
                        info.userAnswers = ArrayList<FormRegisterDTOInfo.UserAnswersBean>()
                    }
                    if (info.userAnswers.size == 0) {
                        info.userAnswers.add(FormRegisterDTOInfo.UserAnswersBean())
                    }
                    info.userAnswers[0].value = date
                    updatePositionData(position)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.d(this, "onActivityResult-1-resultCode->" + resultCode)
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                2064, 2078 -> {
                    if (data!!.data != null) {
                        try {
                            val uri = data.data
                            val filePath = UriUtils.getFileAbsolutePath(this, uri)
                            val dotEndIndex = filePath.lastIndexOf(".")
                            LogUtils.d(this, "Request_Open_Image-dotEndIndex->" + dotEndIndex + ", " + filePath.length)
                            val fileType = filePath.substring(dotEndIndex + 1)
                            LogUtils.d(this, "fileType->" + fileType + ", " + FILE_TYPE.contains(fileType) + ", " + PICTURE_TYPE.contains(fileType))
                            if (FILE_TYPE.contains(fileType) || PICTURE_TYPE.contains(fileType)) {
                                viewModel.sendIntentInLaunch(ContactUsIntent.UploadFile(File(filePath),
                                        position))
                            } else {
                                ToastUtils.showToast(R.string.common_file_nonsupport_tip)
                            }
                        } catch (e: java.lang.Exception) {
                            ToastUtils.showToast(R.string.common_file_nonsupport_tip)
                        }
                    }
                }
                2088 -> {
                    LogUtils.d(this, "Request_Open_Video-" + (data!!.data != null))
                    if (data.data != null) {
                        val uri = data.data
                        val videoPath = UriUtils.getFileAbsolutePath(this, uri)
                        if (videoPath != null) {
                            val imagePath = getVideoCover(videoPath)
                            uploadVideo(videoPath, imagePath, position)
                        }
                    }
                }
                1003 -> {
                    val response = data?.getStringExtra(MediaIntent.Media_Video)
                    if (response != null) {
                        val imagePath = getVideoCover(response)
                        uploadVideo(response, imagePath, position)
                    }
                }
                1001 -> {
                    val response = data!!.getStringArrayListExtra(MediaIntent.Media_Type)
                    val position = position
                    response?.let {
                        viewModel.sendIntentInLaunch(ContactUsIntent.UploadImageList(response, position))
                    }
                }
                1002 -> {
                    val response = data!!.getStringArrayListExtra(MediaIntent.Media_Type)
                    val position = position
                    response?.let {
                        uploadVideoList(response, position)
                    }
                }
            }

        }
    }
    private val videoUploadRunnable:Runnable = Runnable{uploadVideo()}
    fun getVideoUploadRunnable():Runnable{
        return videoUploadRunnable
    }
    private fun uploadVideo(videoPath: String, imagePath: String, position: Int) {
        isUploadVideo = true
        val any = items[position]!!
        if (any !is FormRegisterDTOInfo) {
            return
        }
        val videoFile = FormFileSelectInfo(imagePath, "video", true)
        (items[position] as FormRegisterDTOInfo).uploadFile.add(videoFile)
        updatePositionData(position)
        val timeStamp = System.currentTimeMillis().toString()
        if (client == null) {
            client = VODSVideoUploadClientImpl(applicationContext)
        }
        client?.setRegion(AppGradles.videoRegion)
        client?.init()
        val clientConfig = VodHttpClientConfig.Builder()
                .setMaxRetryCount(10)//上传重试次数
                .setConnectionTimeout(15 * 1000)//网络连接超时时间
                .setSocketTimeout(15 * 1000)//Socket超时时间
                .build()
        val svideoInfo = SvideoInfo()
        svideoInfo.title = timeStamp//视频标题
        val aliVideoCallback = AliVideoCallback(AppGradles.videoServerUrl + "vod/image/callback",
                "https",
                "0",
                "4",
                "1")
        svideoInfo.userData = GsonUtils.creatJsonString(aliVideoCallback)
        VideoPlayerConfig.mServerUrl = AppGradles.videoServerUrl
        VideoPlayerConfig.mStsAction = "vod/medio/token"
        VideoPlayerConfig.mRegion = AppGradles.videoRegion

        VideoManager.getInstance().requestStsToken { stsToken ->
            svideoInfo.cateId = if (!TextUtils.isEmpty(VideoPlayerConfig.mCateId)) {
                VideoPlayerConfig.mCateId.toInt()
            } else {
                0
            }//视频点播中对应的分类ID

            val info = VodSessionCreateInfo.Builder()
                    .setImagePath(
                            imagePath)
                    .setVideoPath(videoPath)
                    .setAccessKeyId(VideoPlayerConfig.mStsAccessKeyId)
                    .setAccessKeySecret(VideoPlayerConfig.mStsAccessKeySecret)
                    .setSecurityToken(VideoPlayerConfig.mStsSecurityToken)
                    .setExpriedTime(expiredTime)
                    .setIsTranscode(true)//上传完成是否转码，true为转码，false不转码
                    .setTemplateGroupId(
                            VideoPlayerConfig.mTemplateGroupId)
                    .setSvideoInfo(svideoInfo)
                    .setVodHttpClientConfig(clientConfig)
                    .build()
            client?.uploadWithVideoAndImg(info, object : VODSVideoUploadCallback {
                override fun onUploadSucceed(videoId: String?, imageUrl: String?) {
                    LogUtils.d(this@ContactUsActivity, "视频上传成功")
                    isUploadVideo = false
                    val uploadFile = videoFile
                    uploadFile.fileName = videoId
                    uploadFile.isUpload = false
                    updatePositionData(position)
                }

                override fun onUploadFailed(code: String?, message: String?) {
                    LogUtils.d(this@ContactUsActivity, "onUploadFailed->$code, $message")
                    isUploadVideo = false
                }

                override fun onUploadProgress(uploadedSize: Long, totalSize: Long) {
                }

                override fun onSTSTokenExpried() {
                    LogUtils.d(this@ContactUsActivity, "onSTSTokenExpried")
                    VideoManager.getInstance().requestStsToken {
                        client?.refreshSTSToken(VideoPlayerConfig.mStsAccessKeyId, VideoPlayerConfig.mStsAccessKeySecret,
                                VideoPlayerConfig.mStsSecurityToken, expiredTime)
                    }
                }

                override fun onUploadRetry(code: String?, message: String?) {
                    LogUtils.d(this@ContactUsActivity, "onUploadRetry-$code, $message")
                }

                override fun onUploadRetryResume() {
                    LogUtils.d(this@ContactUsActivity, "onUploadRetryResume")
                }
            })
        }
    }

    private fun uploadVideoList(videoPathList: List<String>, position: Int) {
        val any = items[position]!!
        if (any !is FormRegisterDTOInfo) {
            return
        }
        val info = items[position] as FormRegisterDTOInfo
        videoPathList.forEach { path ->
            val imagePath = getVideoCover(path)
            info.uploadFile.add(FormFileSelectInfo(imagePath, "video", true))
            videoUploadList.add(OfficialAccountUploadVideoInfo(imagePath, path, position, info.uploadFile.size - 1))
        }
        updatePositionData(position)
        if (client == null) {
            client = VODSVideoUploadClientImpl(applicationContext)
        }
        uploadVideo()
    }

    private fun uploadVideo() {
        if (videoUploadList.isEmpty()) {
            return
        }
        isUploadVideo = true
        val videoInfo = videoUploadList[0]
        videoUploadList.removeAt(0)
        currUploadVideo = videoInfo
        client?.setRegion(AppGradles.videoRegion)
        client?.init()

        val clientConfig = VodHttpClientConfig.Builder()
                .setMaxRetryCount(10)//上传重试次数
                .setConnectionTimeout(15 * 1000)//网络连接超时时间
                .setSocketTimeout(15 * 1000)//Socket超时时间
                .build()

        val timeStamp = System.currentTimeMillis().toString()
        val svideoInfo = SvideoInfo()
        svideoInfo.title = timeStamp//视频标题

        val aliVideoCallback = AliVideoCallback(AppGradles.videoServerUrl + "vod/image/callback",
                "https",
                "0",
                "4",
                "5")

        svideoInfo.userData = GsonUtils.creatJsonString(aliVideoCallback)
        VideoPlayerConfig.mServerUrl = AppGradles.videoServerUrl
        VideoPlayerConfig.mStsAction = "vod/medio/token"
        VideoPlayerConfig.mRegion = AppGradles.videoRegion
        VideoManager.getInstance().requestStsToken { stsToken ->
            svideoInfo.cateId = if (!TextUtils.isEmpty(VideoPlayerConfig.mCateId)) {
                VideoPlayerConfig.mCateId.toInt()
            } else {
                0
            }//视频点播中对应的分类ID
            val info = VodSessionCreateInfo.Builder()
                    .setImagePath(
                            videoInfo.cover)
                    .setVideoPath(videoInfo.path)
                    .setAccessKeyId(VideoPlayerConfig.mStsAccessKeyId)
                    .setAccessKeySecret(VideoPlayerConfig.mStsAccessKeySecret)
                    .setSecurityToken(VideoPlayerConfig.mStsSecurityToken)
                    .setExpriedTime(expiredTime)
                    .setIsTranscode(true)//上传完成是否转码，true为转码，false不转码
                    .setTemplateGroupId(
                            VideoPlayerConfig.mTemplateGroupId)
                    .setSvideoInfo(svideoInfo)
                    .setVodHttpClientConfig(clientConfig)
                    .build()
            client?.uploadWithVideoAndImg(info, object : VODSVideoUploadCallback {
                override fun onUploadSucceed(videoId: String?, imageUrl: String?) {
                    LogUtils.d(this@ContactUsActivity, "视频上传成功")
                    isUploadVideo = false
                    val uploadFile = (items[videoInfo.outPosition] as FormRegisterDTOInfo).uploadFile[videoInfo.inPosition]
                    uploadFile.fileName = videoId
                    uploadFile.isUpload = false
                    updatePositionData(videoInfo.outPosition)
                    runOnUiThread(getVideoUploadRunnable())
                }

                override fun onUploadFailed(code: String?, message: String?) {
                    LogUtils.d(this@ContactUsActivity, "onUploadFailed->$code, $message")
                    isUploadVideo = false
                    runOnUiThread(getVideoUploadRunnable())
                }

                override fun onUploadProgress(uploadedSize: Long, totalSize: Long) {
                }

                override fun onSTSTokenExpried() {
                    LogUtils.d(this@ContactUsActivity, "onSTSTokenExpried")
                    VideoManager.getInstance().requestStsToken {
                        client?.refreshSTSToken(VideoPlayerConfig.mStsAccessKeyId, VideoPlayerConfig.mStsAccessKeySecret,
                                VideoPlayerConfig.mStsSecurityToken, expiredTime)
                    }
                }

                override fun onUploadRetry(code: String?, message: String?) {
                    LogUtils.d(this@ContactUsActivity, "onUploadRetry-$code, $message")
                }

                override fun onUploadRetryResume() {
                    LogUtils.d(this@ContactUsActivity, "onUploadRetryResume")
                }
            })
        }
    }

    /**
     * 截取视频帧保存为封面图片，返回图片路径
     */
    private fun getVideoCover(path: String): String {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        val frameAtTime = retriever.frameAtTime
        val file = File("${System.currentTimeMillis()}.jpg")
        val request = MedieResouceRequest(file)
        request.setPath("Images")
        request.setDisplayName("" + System.currentTimeMillis())
        request.setMimeType("image/jpeg")
        request.setFile(file)
        val iFile = FileAccessFactory.getIFile(request)
        val coverUri = iFile.saveImage(this, request, frameAtTime, null)
        LogUtils.d(this, "---------" + UriUtils.getFileAbsolutePath(this, coverUri))
        return UriUtils.getFileAbsolutePath(this, coverUri)
    }

    @Suppress("UNCHECKED_CAST")
    val items: ArrayList<Any?>
        get() = contentAdapter.items as ArrayList<Any?>

    internal fun updatePositionData(position: Int) {
        (holder!! as BaseViewHolder2).post {
            contentAdapter.notifyItemChanged(position)
        }
    }
}
