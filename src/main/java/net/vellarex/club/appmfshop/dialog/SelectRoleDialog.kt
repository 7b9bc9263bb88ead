/*
 * Shows a two-option role picker where tapping an option only highlights it as a pending choice
 * and the confirm button commits it. unConfirmRole holds the pending pick and curSelectRole the
 * committed one. show() resets the pending pick and highlight to the committed role, so a pick
 * abandoned by closing is dropped.
 */
package net.vellarex.club.appmfshop.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import net.kd.appbase.dialog.BaseDialog
import net.kd.appcommon.holder.CommonHolder
import net.vellarex.club.appmfshop.R

/**
 * 选择角色Dialog
 */
class SelectRoleDialog(context:Context): BaseDialog<CommonHolder>(context, R.style.DialogTheme) {
    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): Any? = R.layout.mfshop_dialog_select_role

    /**
     * Maps whether an item is selected to its background drawable; both keys exist, so the !!
     * lookups below succeed.
     */
    private val Item_BgRes = hashMapOf<Boolean,Int>(
        true to R.drawable.mfshop_shape_selected_role_item_bg,
        false to R.drawable.mfshop_shape_normal_role_item_bg
    )

    interface OnListener{
        //点击确认
        fun onConfirm(selectRole:String)
        //弹窗消失
        fun onDismiss()
    }

    var listener : OnListener? = null

    var curSelectRole = "Secretary_General"
    var unConfirmRole = "Secretary_General"

    override fun initData() {}

    override fun initLayout() {}

    override fun initEvent() {
        f(R.id.iv_close_dialog)?.setOnClickListener {
            dismiss()
        }

        f(R.id.tv_confirm)?.setOnClickListener {
            confirmSelectRole()
        }

        f(R.id.tv_secretary_general)?.setOnClickListener {
            updateCurSelectRole("Secretary_General")
        }

        f(R.id.tv_suppliter)?.setOnClickListener {
            updateCurSelectRole("Suppliter")
        }
    }

    override fun show() {
        super.show()
        updateCurSelectRole(curSelectRole)
    }

    /**
     * Both the close button and confirmSelectRole reach this override, so each onConfirm is
     * followed by onDismiss.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onDismiss()
    }

    private fun updateCurSelectRole(selectRole: String) {
        unConfirmRole = selectRole
        updateViewBySelectRole(selectRole)
    }

    private fun updateViewBySelectRole(selectRole: String){
        // A role matching neither option leaves both items on the normal background.
        val isSecretaryGeneral = selectRole == "Secretary_General"
        val isSuppliter = selectRole == "Suppliter"

        f(R.id.tv_secretary_general)?.setBackgroundResource(Item_BgRes[isSecretaryGeneral]!!)
        f(R.id.tv_suppliter)?.setBackgroundResource(Item_BgRes[isSuppliter]!!)
    }

    private fun confirmSelectRole() {
        // Committing before the callback lets the listener and the next show() see the confirmed
        // role.
        curSelectRole = unConfirmRole

        listener?.onConfirm(curSelectRole)

        dismiss()
    }
}
