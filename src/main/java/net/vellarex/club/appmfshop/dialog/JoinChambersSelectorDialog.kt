package net.vellarex.club.appmfshop.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.kd.appbase.dialog.BaseDialog
import net.kd.appcommon.adapter.CommonAdapter
import net.kd.appcommon.holder.CommonHolder
import net.kd.baseadapter.listener.OnItemClickListener
import net.kd.baseutils.utils.ResUtils
import net.vellarex.club.appmfshop.R
import net.vellarex.club.appmfshop.view.JoinChamberSelectorView
import net.vellarex.commonchamber.bean.ChamberInfo

/**
 * 加盟商城加入的商会
 */
class JoinChambersSelectorDialog(context: Context) : BaseDialog<CommonHolder>(context, R.style.DialogTheme) {
    override fun initRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): Any? = R.layout.mfshop_dialog_join_chambers_selector

    private val chamberAdapter = CommonAdapter<ChamberInfo>()

    var listener: OnListener? = null
    var lastPosition = 0

    //切换选择商会
    interface OnListener {
        //切换回调
        fun onSelectChamber(chamberInfo: ChamberInfo, hadChange: Boolean)

        //隐藏弹窗
        fun onDismiss()
    }

    var joinChambers: List<ChamberInfo> = arrayListOf<ChamberInfo>()

    override fun initLayout() {
        `$`(R.id.rv_join_chambers)
            ?.marginTopPx(ResUtils.statusBarHeight + ResUtils.dpToPx(44))
        `$`(R.id.rv_join_chambers)?.linearManager(true)
        `$`(R.id.rv_join_chambers)?.adapter(chamberAdapter)
        chamberAdapter.layout(JoinChamberSelectorView::class.java)
    }

    override fun initEvent() {
        f(R.id.v_bottom_holder)?.setOnClickListener {
            dismiss()
        }

        chamberAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClickListener(itemView: View, position: Int, item: Any) {
                switchChamber(position)
            }
        })
    }

    override fun initData() {}

    override fun show() {
        super.show()
        chamberAdapter.putItems(true, joinChambers)
    }

    override fun dismiss() {
        super.dismiss()
        listener?.onDismiss()
    }

    private fun switchChamber(position: Int) {
        joinChambers.forEach { it.isSelect = false }
        joinChambers[position].isSelect = true
        listener?.onSelectChamber(joinChambers[position],lastPosition != position)
        lastPosition = position

        dismiss()
    }
}
