package net.vellarex.club.officialaccount.page.follow.page

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.official_account_fragment_follow_list.*
import net.kd.appcommon.adapter.CommonAdapter
import net.kd.appcommon.widget.CommonHolderView
import net.kd.appjetpack.fragment.BaseFragment2
import net.kd.appjetpack.viewmodel.collectStateInLaunch
import net.kd.baseutils.utils.ResUtils
import net.kd.functionwidget.common.widget.refresh.listener.OnRefreshLoadMoreListener2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowBean
import net.vellarex.club.commonysh.utils.DialogUtils
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.follow.mvi.FollowIntent
import net.vellarex.club.officialaccount.page.follow.mvi.FollowRepository
import net.vellarex.club.officialaccount.page.follow.mvi.FollowState
import net.vellarex.club.officialaccount.page.follow.mvi.FollowViewModel
import net.vellarex.club.officialaccount.page.follow.view.FollowItemView
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils

/**官方号关注列表页面*/
class FollowListFragment : BaseFragment2(), AndroidExtensions by AndroidExtensionsImpl() {
    private lateinit var viewModel: FollowViewModel
    private var contentAdapter: CommonAdapter<OfficialAccountFollowBean>? = CommonAdapter()

    override fun initPage(): Any {
        return R.layout.official_account_fragment_follow_list
    }

    override fun initViews(value: Any?) {
        val refreshLayout = arl_refresh
        refreshLayout.setOnRefreshLoadMoreListener2(object : OnRefreshLoadMoreListener2() {
            override fun onRefreshLoadMore(isRefresh: Boolean) {
                viewModel.sendIntentInLaunch(FollowIntent.GetFollowList(isRefresh))
            }
        })
        //关注列表
        val contentList = rv_list
        contentList.layoutManager = LinearLayoutManager(contentList.context, LinearLayoutManager.VERTICAL, false)
        contentList.adapter = contentAdapter
        contentAdapter?.layout(FollowItemView::class.java)
        contentAdapter?.setOnAdapterListener(this)
        contentAdapter?.setOnItemListeners()
        contentAdapter?.addChildClickViewIds(R.id.cfv)
    }

    override fun initViewModel() {
        //初始化viewModel
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return FollowViewModel(FollowRepository()) as T
            }
        }
        viewModel = ViewModelProvider(this, factory).get(FollowViewModel::class.java)
        viewModel.collectStateInLaunch(this) {
            when (it) {
                is FollowState.Loading -> {
                    //加载中
                }
                is FollowState.GetFollowListSuccess -> {
                    //获取列表成功
                    contentAdapter?.putItems(it.isReload, it.followList)
                    val refreshLayout = arl_refresh
                    refreshLayout.finish(it.isReload, true, it.isNoMore)
                }
                is FollowState.Empty, is FollowState.LoadFailed -> {
                    if (it is FollowState.Empty) setEmptyStatus()
                    val refreshLayout = arl_refresh
                    refreshLayout.finish(true, false, false)
                    refreshLayout.finish(false, false, false)
                }
                else -> {
                }
            }
        }

        //加载列表
        viewModel.sendIntentInLaunch(FollowIntent.GetFollowList(true))
    }

    /**界面空数据展示*/
    private fun setEmptyStatus() {
        `$`(CommonHolderView::class.java)!!.show(2)
        `$`(CommonHolderView::class.java)!!.`$`(
            2,
            R.id.iv_load
        )!!.image(
            ResUtils.getDrawable(R.drawable.common_ic_interpersonal_empty)
        )
        `$`(CommonHolderView::class.java)!!.`$`(
            2,
            R.id.tv_tip
        )!!.text(
            R.string.official_account_follow_list_empty
        )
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
        if (item is OfficialAccountFollowBean) OfficialAccountRoutesUtils.goHomeActivity(context, item.otherId.toString())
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
        if (item is OfficialAccountFollowBean && view.id == R.id.cfv) {
            DialogUtils.show(activity, R.string.official_account_cancel_follow_tip)
        }
    }
}
