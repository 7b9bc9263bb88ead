package net.vellarex.club.officialaccount.page.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.kd.appbase.window.BasePopUpWindow
import net.kd.appcommon.adapter.CommonAdapter
import net.kd.appcommon.holder.CommonHolder
import net.kd.baseutils.utils.ResUtils
import net.vellarex.club.commonhome.bean.HomeTopLabelInfo
import net.vellarex.club.commonwidget.GridSpacingItemDecoration
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.home.listener.OfficialAccountTopLabelPopupWindowListener

class HomeTopLabelPopupWindow(context: Context?) : BasePopUpWindow<CommonHolder>(context), View.OnClickListener {

    private var mTopLabelPopupWindowListener: OfficialAccountTopLabelPopupWindowListener ?= null
    private var mPosition = 0

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): Any = R.layout.official_account_popup_window_top_label

    override fun initLayout() {
        super.initLayout()
        super.initLayout()
        isTouchable = true
        width = ResUtils.screenWidth

        `$`(R.id.rv)!!.gridManager(true, 4).adapter(`$`(CommonAdapter::class.java))
        `$`(R.id.rv)!!.addItemDecoration(GridSpacingItemDecoration(4,
            ResUtils.dpToPx(12).toInt(), true))
        `$`(CommonAdapter::class.java)!!.layout(HomeTopLabelView::class.java)
    }

    override fun initEvent() {
        `$`(CommonAdapter::class.java)!!.setOnItemListeners()
        `$`(R.id.v_bg)!!.listener(this)
    }

    override fun initData() {

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.v_bg -> {
                dismiss()
            }
            else -> {}
        }
    }

    override fun onClickItemView(position: Int, item: Any, viewType: Int, itemView: View, adapter: Any, listView: View?) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView)
        if (position == mPosition) {
            dismiss()
            return
        }

        if (mTopLabelPopupWindowListener != null) {
            notifyDataSetChanged(position)
            mTopLabelPopupWindowListener?.onHomeTopLabelClick(position)
            dismiss()
        }
    }

    fun setList(list: List<HomeTopLabelInfo>?): HomeTopLabelPopupWindow {
        (`$`(CommonAdapter::class.java) as CommonAdapter<HomeTopLabelInfo>).addItems(list)
        return this
    }

    fun setHomeTopLabelPopupWindowListener(homeTopLabelPopupWindowListener: OfficialAccountTopLabelPopupWindowListener) {
        mTopLabelPopupWindowListener = homeTopLabelPopupWindowListener
    }

    fun show(view: View, position: Int) {
        if (position != mPosition) {
            notifyDataSetChanged(position)
        }
        show(view)
    }

    private fun notifyDataSetChanged(position: Int) {
        (`$`(CommonAdapter::class.java)!!.getItem(mPosition) as HomeTopLabelInfo).isSelect = false

        mPosition = position
        (`$`(CommonAdapter::class.java)!!.getItem(mPosition) as HomeTopLabelInfo).isSelect = true
        `$`(CommonAdapter::class.java)!!.notifyDataSetChanged()
    }
}
