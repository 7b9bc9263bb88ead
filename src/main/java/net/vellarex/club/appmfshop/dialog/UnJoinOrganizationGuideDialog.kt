package net.vellarex.club.appmfshop.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import net.kd.appbase.dialog.BaseDialog
import net.kd.appcommon.holder.CommonHolder
import net.kd.appcommon.listener.SimpleOnNetWorkCallback
import net.kd.appcommon.listener.SimpleTextWatcher
import net.kd.basenetwork.bean.Response
import net.kd.baseutils.utils.InputMethodUtils
import net.kd.baseutils.utils.ResUtils
import net.kd.baseutils.utils.ToastUtils
import net.vellarex.club.appmfshop.R
import net.vellarex.club.commonmfshop.bean.OrganizationBean
import net.vellarex.club.commonmfshop.presenter.MfShopPresenter
import net.vellarex.commonchamber.provider.IChamberProvider
import net.vellarex.commonchamber.utils.ChamberRouteUtils

class UnJoinOrganizationGuideDialog(context: Context) : BaseDialog<CommonHolder>(context, R.style.DialogTheme) {

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?): Any {
        return R.layout.mfshop_dialog_unjoin_organization_guide
    }

    /**
     * 组织名称
     */
    private var organizationName: String? = null

    /**
     * 是否选中了“已加入”
     */
    private var isSelectedJoin: Boolean = true

    /**
     * 是否返回检测结果
     */
    private var isReturnCheckResult: Boolean = false

    /**
     * 检测结果
     */
    private var checkResult: Any? = null

    override fun initEvent() {
        //关闭弹窗
        f(R.id.iv_close_dialog)?.setOnClickListener { dismiss() }

        //选择组织已加入
        f(R.id.tv_had_join)?.setOnClickListener { updateViewBySelectUserHadJoin() }

        //选择组织未加入
        f(R.id.tv_not_join)?.setOnClickListener { updateViewBySelectUserNotJoin() }

        //输入框内容变化时
        `$`(R.id.et_join_organization)?.listener(object : SimpleTextWatcher() {
            override fun afterTextChanged(table: Editable?) {
                updateInputViewByEditChange(table)
            }
        })

        //输入框的键盘
        f(R.id.et_join_organization, EditText::class.java)?.setOnEditorActionListener { view, i, keyEvent ->
            updateKeyBordViewWhenAction(view, i)
        }
    }

    /**
     * 当键盘软键盘点击时
     */
    private fun updateKeyBordViewWhenAction(view: View, i: Int): Boolean {
        when (i) {
            //搜索按钮
            EditorInfo.IME_ACTION_SEARCH -> {
                InputMethodUtils.close(view)
                checkOrganizationIsJointYsh()
                return true
            }
        }
        return false
    }

    /**
     * 检查组织是否已加入
     */
    private fun checkOrganizationIsJointYsh() {
        if (TextUtils.isEmpty(organizationName)) {
            ToastUtils.showToast(R.string.mfshop_please_input_organization_name)
            return
        }

        //关闭输入法
        InputMethodUtils.close(f(R.id.et_join_organization, EditText::class.java))

        updateViewBeforeCheckResultReturn()
        `$`(MfShopPresenter::class.java)?.checkOrganizationIsJointYsh(
                organizationName!!,
                object : SimpleOnNetWorkCallback() {
                    override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
                        isReturnCheckResult = true
                        checkResult = data
                        updateViewAfterCheckResultReturn()
                        if (data == true)
                            updateViewToOrganizationHadJoinYsh()
                        else if (data == false)
                            updateViewToOrganizationNotJoinYsh()
                    }
                }
        )
    }

    /**
     * 更新输入框编辑时的相关控件
     */
    private fun updateInputViewByEditChange(table: Editable?) {
        organizationName = table?.toString()?.trim()?.toString()

        //只有当选择的是已加入时，才有后续的点击事件操作需要恢复初始状态
        if (isSelectedJoin) {
            `$`(R.id.tv_input_check_result_tip)?.visible(false)
            `$`(R.id.tv_go_confirm)?.visible(false)
        }

    }

    /**
     * 选择组织已加入
     */
    private fun updateViewBySelectUserHadJoin() {

        isSelectedJoin = true
        updateSelectTextView(true, R.id.tv_had_join, R.id.tv_not_join, R.string.mfshop_input_join_operation_hint)
        if (isReturnCheckResult && checkResult == true)
            updateViewToOrganizationHadJoinYsh()
        else if (isReturnCheckResult && checkResult == false)
            updateViewToOrganizationNotJoinYsh()

        //输入框的键盘
        f(R.id.et_join_organization, EditText::class.java)?.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {

                checkOrganizationIsJointYsh()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    /**
     * 选择组织未加入，引导用户查看
     */
    private fun updateViewBySelectUserNotJoin() {
        isSelectedJoin = false
        updateSelectTextView(false, R.id.tv_not_join, R.id.tv_had_join, R.string.mfshop_the_ysh_info)

        //跳转到组织地图
        `$`(R.id.tv_go_confirm)?.text(R.string.mfshop_go_look)
        `$`(R.id.tv_go_confirm)?.listener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ChamberRouteUtils.goChamberOrganizationMap(context)
            }
        })
    }

    /**
     * 检测到组织已加入
     */
    private fun updateViewToOrganizationHadJoinYsh() {
        `$`(R.id.tv_input_check_result_tip)?.text(R.string.mfshop_the_organization_had_join_ysh)
        `$`(R.id.tv_input_check_result_tip)?.textColor(R.color.blue_1963FF)
        `$`(R.id.tv_input_check_result_tip)?.visible(true)

        `$`(R.id.tv_go_confirm)?.visible(true)
        `$`(R.id.tv_go_confirm)?.text(R.string.mfshop_go_join_organization)
        f(R.id.tv_go_confirm)?.setOnClickListener {
            getOrganizationInfoAfterGotoApplyPage()
        }
    }

    /**
     * 检测到组织未加入
     */
    private fun updateViewToOrganizationNotJoinYsh() {
        `$`(R.id.tv_input_check_result_tip)?.text(R.string.mfshop_the_organization_not_join_ysh)
        `$`(R.id.tv_input_check_result_tip)?.textColor(R.color.red_D9021C)
        `$`(R.id.tv_input_check_result_tip)?.visible(true)

        `$`(R.id.tv_go_confirm)?.visible(true)
        `$`(R.id.tv_go_confirm)?.text(R.string.mfshop_go_join_ysh)
        f(R.id.tv_go_confirm)?.setOnClickListener {
            ChamberRouteUtils.goChamberSocialOrganizationDirectoryJoinActivityV3(
                    activityData as Context?, false
            )
        }
    }

    /**
     * 查询组织信息后进入组织主页
     */
    private fun getOrganizationInfoAfterGotoApplyPage() {

        `$`(MfShopPresenter::class.java)?.queryOrganizationInfo(organizationName!!, object : SimpleOnNetWorkCallback() {
            override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
                val bean = data as OrganizationBean?
                if (bean == null) {
                    ToastUtils.showToast(R.string.mfshop_not_find_organization_info)
                    return
                }

                ChamberRouteUtils.goChamberHome(context, bean.id.toString() + "", bean.ckey, bean.name, bean.systemLogo)
            }
        })
    }

    /**
     * 更新选中的文本样式
     */
    private fun updateSelectTextView(isSelectedJoin: Boolean, selectedId: Int, unSelectId: Int, etHintRes: Int) {
        var drawable1: Drawable? = ResUtils.getDrawable(R.drawable.mfshop_shape_unjoin_organization_guide_indicator)
        `$`(selectedId)?.textSize(16)
        `$`(selectedId)?.textColorRes(R.color.black_333333)
        `$`(selectedId)?.textStyle(Typeface.BOLD)
        f(selectedId, TextView::class.java)?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable1)

        `$`(unSelectId)?.textSize(14)
        `$`(unSelectId)?.textColorRes(R.color.black_666666)
        `$`(unSelectId)?.textStyle(Typeface.NORMAL)
        f(unSelectId, TextView::class.java)?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        `$`(R.id.et_join_organization)?.text(if (isSelectedJoin) organizationName else "")
        `$`(R.id.et_join_organization)?.focus(isSelectedJoin)

        var platformNum = `$`(IChamberProvider::class.java, "/net_vellarex_chamber/provider/ChamberProvider")!!.platformNum
        var format = String.format(
                ResUtils.getString(etHintRes),
                platformNum[0],
                platformNum[1]
        )
        `$`(R.id.et_join_organization)?.hint(format)

        `$`(R.id.et_join_organization)?.textSize(if (isSelectedJoin) 14 else 12)
        `$`(R.id.et_join_organization)?.visible(true)
        f(R.id.et_join_organization, EditText::class.java)?.gravity = if (isSelectedJoin) Gravity.START else Gravity.CENTER
        f(R.id.et_join_organization, EditText::class.java)?.inputType = if (isSelectedJoin) InputType.TYPE_CLASS_TEXT else InputType.TYPE_TEXT_FLAG_MULTI_LINE
        f(R.id.et_join_organization, EditText::class.java)?.minLines = if (isSelectedJoin) -1 else 2
        f(R.id.et_join_organization, EditText::class.java)?.setSingleLine(isSelectedJoin)

        `$`(R.id.tv_input_check_result_tip)?.visible(isSelectedJoin && isReturnCheckResult)
        `$`(R.id.tv_go_confirm)?.visible(!(isSelectedJoin && !isReturnCheckResult))
    }

    /**
     * 在检测返回结果之前
     */
    private fun updateViewBeforeCheckResultReturn() {
        f(R.id.tv_go_confirm)?.alpha = 0.5f
        f(R.id.tv_go_confirm)?.isClickable = true
    }

    /**
     * 在检测返回结果之后
     */
    private fun updateViewAfterCheckResultReturn() {
        f(R.id.tv_go_confirm)?.alpha = 1f
        f(R.id.tv_go_confirm)?.isClickable = true
    }

    override fun initData() {
    }

    override fun initLayout() {
    }
}
