package net.vellarex.club.appmfshop.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.kd.appbase.activity.BaseActivity
import net.kd.appcommon.holder.CommonHolder
import net.kd.appcommon.listener.SimpleOnNetWorkCallback
import net.kd.appcommon.proxy.LoadingProxy
import net.kd.baseevent.IEvent
import net.kd.basenetwork.bean.Response
import net.kd.baseutils.utils.ToastUtils
import net.vellarex.club.appmfshop.R
import net.vellarex.club.appmfshop.data.MfShopResuources
import net.vellarex.club.appmfshop.dialog.JoinChambersSelectorDialog
import net.vellarex.club.appmfshop.dialog.SelectRoleDialog
import net.vellarex.club.appmfshop.dialog.UnJoinOrganizationGuideDialog
import net.vellarex.club.appmfshop.utils.MfShopBeanUtils
import net.vellarex.club.appmfshop.utils.MfShopViewUtils
import net.vellarex.club.commonmessage.utils.MessageRouteUtil
import net.vellarex.club.commonmfshop.bean.OrganizationBean
import net.vellarex.club.commonmfshop.bean.SecretaryGeneralsBean
import net.vellarex.club.commonmfshop.bean.UserIdentityBean
import net.vellarex.club.commonmfshop.intent.MfShopIntents
import net.vellarex.club.commonmfshop.presenter.MfShopPresenter
import net.vellarex.club.commonuser.manager.UserInfoManager
import net.vellarex.club.commonweb.utils.WebRouteUtil
import net.vellarex.commonchamber.bean.ChamberInfo
import net.vellarex.commonchamber.presenter.ChamberPresenter
import net.vellarex.commonchamber.utils.ChamberEvenUtils
import net.vellarex.commonchamber.utils.ChamberRouteUtils
import org.greenrobot.eventbus.Subscribe

/**
 * describe: 开店落地页
 */
class MfOpenShopLandingActivity : BaseActivity<CommonHolder>() {


    private var curChamber: ChamberInfo? = null
    private var openShopAgreementUrl: String? = null

    private var identityBean: UserIdentityBean? = null

    private var isNotJoinChamber = true
    private var isLessThanTwoChamber = true
    private var hadSelectRole = false
    private var curSelectRole: String? = null

    private var isAgreeAgreement = false
    private var enterPageOfCKey: String? = null
    private var encKdOpenId: String? = null

    private lateinit var chambersSelectorDialog: JoinChambersSelectorDialog

    private lateinit var unJoinOperationGuideDialog: UnJoinOrganizationGuideDialog

    private lateinit var selectRoleDialog: SelectRoleDialog


    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): Any {
        return R.layout.mfshop_activity_open_landing
    }

    override fun initLayout() {
        chambersSelectorDialog = JoinChambersSelectorDialog(this)
        unJoinOperationGuideDialog = UnJoinOrganizationGuideDialog(this)
        selectRoleDialog = SelectRoleDialog(this)
    }

    override fun initEvent() {
        f(R.id.tv_current_chamber_name)?.setOnClickListener {
            showJoinChambersSelectorDialog()
        }
    }

    override fun initData() {
        enterPageOfCKey = intent.getStringExtra(MfShopIntents.cKey)
        getEncryptKdOpenId()
        getOpenShopAgreementUrl()
    }

    @Subscribe
    override fun onEvent(event: IEvent) {
        super.onEvent(event)
        ChamberEvenUtils.isCommitJoinChamberApplySuccess(event)
    }

    /**
     * 获取编码的用户标识
     */
    private fun getEncryptKdOpenId() {
        `$`(LoadingProxy::class.java)?.show(false)
        `$`(MfShopPresenter::class.java)?.getEncryptKdOpenId(object : SimpleOnNetWorkCallback() {
            override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
                `$`(LoadingProxy::class.java)?.close()
                encKdOpenId = data as String?
                getUserJoinChambers()
            }
        })
    }

    /**
     * 获取开店协议网址
     */
    private fun getOpenShopAgreementUrl() {
        `$`(MfShopPresenter::class.java)?.getOpenShopAgreementUrl(object : SimpleOnNetWorkCallback() {
            override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
                openShopAgreementUrl = data as String?
                if (openShopAgreementUrl == null) {
                    return
                }
                openShopAgreementUrl?.let {
                    MfShopViewUtils.formatAgreementSpannableString(
                        this@MfOpenShopLandingActivity,
                        R.string.mfshop_i_had_read_open_shop_agreements,
                        R.string.mfshop_open_shop_agreements,
                        it
                    )
                }
            }
        })
    }

    /**
     * 获取用户加入的协会
     */
    private fun getUserJoinChambers() {
        `$`(ChamberPresenter::class.java)?.myJoindChamber(object : SimpleOnNetWorkCallback() {
            override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
                val joinChambers = (data as? List<ChamberInfo>) ?: ArrayList<ChamberInfo>()
                isLessThanTwoChamber = joinChambers.size < 2
                checkUserIsJoinChamber(joinChambers)
            }
        })
    }

    /**
     * 检查用户是否加入协会
     */
    private fun checkUserIsJoinChamber(joinChambers: List<ChamberInfo>) {
        `$`(MfShopPresenter::class.java)?.checkUserIsJoinOrganization(object : SimpleOnNetWorkCallback() {
            override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
                isNotJoinChamber = data !is Boolean || !data

                if (isNotJoinChamber) {
                    updateViewToJoinOrganization()
                    unJoinOperationGuideDialog.show()
                } else {
                    updateJoinChambersView(joinChambers)
                    checkOrganizationIsOpenShop()
                }
            }
        })
    }

    /**
     * 检查当前号是否是秘书长，是否已开店
     */
    private fun checkOrganizationIsOpenShop() {
        if (curChamber?.ckey == null) {
            return
        }
        `$`(MfShopPresenter::class.java)?.queryUserIdentity(curChamber!!.ckey,
            object : SimpleOnNetWorkCallback() {
                override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
                    identityBean = data as?UserIdentityBean
                    checkUserIsSecretaryGeneral()
                }
            })
    }

    /**
     * 检查当前号是否是秘书长
     */
    private fun checkUserIsSecretaryGeneral() {
        if (curChamber?.ckey == null) {
            return
        }
        if (true == identityBean?.openShop) {//已开店
            if (true == identityBean?.chamberSecretary) {//是秘书长
                if (true == identityBean?.supplier) {
                    updateViewToLookData()
                } else {//不是供应商
                    updateViewToLookShopData()
                }
            } else {//不是秘书长
                checkUserIsSupplier()
            }
        } else {//未开店
            if (true == identityBean?.chamberSecretary) {//是秘书长
                updateViewToActivateShop()
            } else {//不是秘书长
                updateViewToSendMessageToSecretaryGeneral()
            }
        }
    }

    /**
     * 显示选择角色弹框
     */
    private fun showSelectRoleDialog() {
        selectRoleDialog.show()
        if (selectRoleDialog.listener != null) {
            return
        }
        selectRoleDialog.listener = object : SelectRoleDialog.OnListener {
            override fun onConfirm(selectRole: String) {
                hadSelectRole = true
                curSelectRole = selectRole
                if (selectRole == "Secretary_General") {
                    updateViewToLookShopData()
                    f(R.id.tv_confirm)?.performClick()
                } else if (selectRole == "Suppliter") {
                    updateViewToLookSupplierData()
                    f(R.id.tv_confirm)?.performClick()
                }
                rootView?.postDelayed({
                    hadSelectRole = false
                    updateViewToLookData()
                }, 500)
            }

            override fun onDismiss() {
            }
        }
    }

    /**
     * 获取秘书长信息并发送私信商店链接
     */
    fun getOrganizationSecretaryGeneralsAfterToSendMsg() {
        `$`(MfShopPresenter::class.java)?.querySecretaryGenerals(curChamber!!.ckey,
            object : SimpleOnNetWorkCallback() {
                override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
                    val list = (data as? List<SecretaryGeneralsBean>) ?: ArrayList<SecretaryGeneralsBean>()
                    if (list.isEmpty()) {
                        ToastUtils.showToast(R.string.mfshop_no_find_any_secretary_general)
                        return
                    }
                    val bean = list[0]
                    val secretaryGeneralName = bean.userName
                    val organizationName = curChamber?.name
                    val role = UserInfoManager.nickName
                    val yydsRole = MfShopBeanUtils.transformToYYDSRole(curSelectRole, identityBean)
                    val open_shop_wap = MfShopResuources.getOpenShopWap(encKdOpenId, curChamber?.ckey, yydsRole)

                    val message = resources.getString(
                        R.string.mfshop_contact_secretary_general_message,
                        secretaryGeneralName,
                        organizationName,
                        role,
                        open_shop_wap
                    )
                    MessageRouteUtil.goPrivateLetterActivitySendMessage(
                        this@MfOpenShopLandingActivity, secretaryGeneralName, "${bean.wxUserId}", message, "1"
                    )
                }
            })
    }

    /**
     * 检查是否是供应商，并展示不同的界面
     */
    fun checkUserIsSupplier() {
        if (identityBean?.supplier == true) {
            updateViewToLookSupplierData()
        } else {
            updateViewToJoinSupplier()
        }
    }

    /**
     * 加入社会组织
     */
    private fun updateViewToJoinOrganization() {
        `$`(R.id.iv_page_bg)?.image(
            "https://cdn.example/test/shop/2024/05/14/12f295d509f847309f2d95a9140e0642.jpg"
        )
        `$`(R.id.tv_confirm)?.text(R.string.mfshop_join_social_organizations)

        f(R.id.tv_confirm)?.setOnClickListener {
            getOrganizationInfoAfterGotoApplyPage()
        }
    }

    /**
     * 查看运营数据
     */
    private fun updateViewToLookData() {
        `$`(R.id.iv_page_bg)?.image(
            "https://cdn.example/app/shop/mf_auto_shop_landing_page_look_data.png"
        )
        `$`(R.id.tv_confirm)?.text(R.string.mfshop_view_operation_data)
        `$`(R.id.iv_agreement_check)?.visible(false)
        `$`(R.id.tv_agreement)?.visible(false)

        f(R.id.tv_confirm)?.setOnClickListener {
            if (!hadSelectRole) {
                showSelectRoleDialog()
            } else {
                val yydsRole = MfShopBeanUtils.transformToYYDSRole(curSelectRole, identityBean)
                val url = MfShopResuources.getSecretaryGeneralShopDataWap(encKdOpenId, curChamber?.ckey, yydsRole)
                WebRouteUtil.goWebActivity(this, "", url, false)
            }
        }
    }

    /**
     * 查看店铺数据
     */
    private fun updateViewToLookShopData() {
        `$`(R.id.iv_page_bg)?.image(
            "https://cdn.example/app/shop/mf_auto_shop_landing_page_look_data.png"
        )
        `$`(R.id.tv_confirm)?.text(R.string.mfshop_view_shop_operation_data)
        `$`(R.id.iv_agreement_check)?.visible(false)
        `$`(R.id.tv_agreement)?.visible(false)

        f(R.id.tv_confirm)?.setOnClickListener {
            val yydsRole = MfShopBeanUtils.transformToYYDSRole(curSelectRole, identityBean)
            val url = MfShopResuources.getSecretaryGeneralShopDataWap(encKdOpenId, curChamber?.ckey, yydsRole)
            WebRouteUtil.goWebActivity(this, "", url, false)
        }
    }

    /**
     * 激活店铺
     */
    private fun updateViewToActivateShop() {
        `$`(R.id.iv_page_bg)?.image(
            "https://cdn.example/test/shop/2024/05/14/12f295d509f847309f2d95a9140e0642.jpg"
        )
        `$`(R.id.tv_confirm)?.text(R.string.mfshop_shop_activated)

        `$`(R.id.iv_agreement_check)?.visible(true)
        `$`(R.id.tv_agreement)?.visible(true)

        f(R.id.iv_agreement_check)?.setOnClickListener {
            isAgreeAgreement = !isAgreeAgreement
            val resId = if (isAgreeAgreement) {
                R.drawable.mfshop_ic_agreement_had_check
            } else {
                R.drawable.mfshop_ic_agreement_not_check
            }
            `$`(R.id.iv_agreement_check)?.image(resId)
        }

        f(R.id.tv_confirm)?.setOnClickListener {
            if (!isAgreeAgreement) {
                ToastUtils.showToast(R.string.mfshop_i_had_read_open_shop_agreements)
                return@setOnClickListener
            }
            val yydsRole = MfShopBeanUtils.transformToYYDSRole(curSelectRole, identityBean)
            val url = MfShopResuources.getOpenShopWap(encKdOpenId, curChamber?.ckey, yydsRole)
            WebRouteUtil.goWebActivity(this, "", url, false)
        }

        if (openShopAgreementUrl == null) {
            getOpenShopAgreementUrl()
        }
    }

    /**
     * 联系秘书长开店
     */
    private fun updateViewToSendMessageToSecretaryGeneral() {
        `$`(R.id.iv_page_bg)?.image(
            "https://cdn.example/test/shop/2024/05/14/12f295d509f847309f2d95a9140e0642.jpg"
        )
        `$`(R.id.tv_confirm)?.text(R.string.mfshop_contact_secretary_general_to_open_shop)
        `$`(R.id.iv_agreement_check)?.visible(false)
        `$`(R.id.tv_agreement)?.visible(false)

        f(R.id.tv_confirm)?.setOnClickListener {
            getOrganizationSecretaryGeneralsAfterToSendMsg()
        }
    }

    /**
     * 查看销售数据
     */
    private fun updateViewToLookSupplierData() {
        `$`(R.id.iv_page_bg)?.image(
            "https://cdn.example/test/shop/2024/05/14/3d59b24b123f44488c84b2fc8d39762a.jpg"
        )
        `$`(R.id.tv_confirm)?.text(R.string.mfshop_view_sales_data)
        `$`(R.id.iv_agreement_check)?.visible(false)
        `$`(R.id.tv_agreement)?.visible(false)

        `$`(R.id.tv_confirm)?.listener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val role = MfShopBeanUtils.transformToYYDSRole(curSelectRole, identityBean)
                val url = MfShopResuources.getSuppliterDataWap(encKdOpenId, curChamber?.ckey, role)
                WebRouteUtil.goWebActivity(this@MfOpenShopLandingActivity, "", url, false)
            }
        })
    }

    /**
     * 申请成为供应商
     */
    private fun updateViewToJoinSupplier() {
        `$`(R.id.iv_page_bg)?.image(
            "https://cdn.example/test/shop/2024/05/14/3d59b24b123f44488c84b2fc8d39762a.jpg"
        )
        `$`(R.id.tv_confirm)?.text(R.string.mfshop_i_want_to_become_a_supplier)
        `$`(R.id.iv_agreement_check)?.visible(false)
        `$`(R.id.tv_agreement)?.visible(false)

        f(R.id.tv_confirm)?.setOnClickListener {
            val role = MfShopBeanUtils.transformToYYDSRole(curSelectRole, identityBean)
            val url = MfShopResuources.getApplySuppliterWap(encKdOpenId, curChamber?.ckey, role)
            WebRouteUtil.goWebActivity(this, "", url, false)
        }
    }

    /**
     * 更新协会选择器
     */
    private fun updateJoinChambersView(joinChambers: List<ChamberInfo>) {
        if (joinChambers.isEmpty()) {
            return
        }
        curChamber = if (enterPageOfCKey.isNullOrEmpty()) {
            joinChambers[0]
        } else {
            joinChambers
                .filter {
                    enterPageOfCKey == it.ckey
                }.firstOrNull() ?: joinChambers[0]
        }
        curChamber?.isSelect = true
        chambersSelectorDialog.joinChambers = joinChambers
        `$`(R.id.tv_current_chamber_name)?.visible(true)
        `$`(R.id.tv_current_chamber_name)?.text(curChamber?.name)

        if (isLessThanTwoChamber) {
            f(R.id.tv_current_chamber_name, TextView::class.java)
                ?.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * 更新当前协会名称
     */
    private fun updateCurrentChamberView() {
        `$`(R.id.tv_current_chamber_name)?.text(curChamber?.name)
    }

    /**
     * 显示协会选择器弹框
     */
    private fun showJoinChambersSelectorDialog() {
        if (isLessThanTwoChamber) {
            return
        }
        chambersSelectorDialog.show()
        if (chambersSelectorDialog.listener != null) {
            return
        }
        chambersSelectorDialog.listener = object : JoinChambersSelectorDialog.OnListener {
            override fun onDismiss() {
                updateCurrentChamberView()
            }

            override fun onSelectChamber(chamberInfo: ChamberInfo, hadChange: Boolean) {
                curChamber = chamberInfo
                if (hadChange) {
                    hadSelectRole = false
                }
                checkOrganizationIsOpenShop()
            }
        }
    }

    /**
     * 从服务端获取社会组织信息后，跳转申请页面
     */
    private fun getOrganizationInfoAfterGotoApplyPage() {
        if (curChamber == null) {
            unJoinOperationGuideDialog.show()
            return
        }
        `$`(MfShopPresenter::class.java)?.queryOrganizationInfo(curChamber?.chamberName!!,
            object : SimpleOnNetWorkCallback() {
                override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
                    val bean = data as OrganizationBean?
                    ChamberRouteUtils.goToApplySocialOrganizationActivity(
                        this@MfOpenShopLandingActivity, MfShopBeanUtils.transformToListDTO(bean)
                    )
                }
            })
    }
}
