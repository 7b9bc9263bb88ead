package kotlinx.android.synthetic.main.official_account_fragment_follow_list.view

/**
 * 刷新控件
 */
val android.view.View.arl_refresh : net.kd.functionwidget.common.widget.refresh.RefreshLayout2
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.arl_refresh, net.kd.functionwidget.common.widget.refresh.RefreshLayout2::class.java)

/**
 * 列表
 */
val android.view.View.rv_list : androidx.recyclerview.widget.RecyclerView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, net.vellarex.club.officialaccount.R.id.rv_list, androidx.recyclerview.widget.RecyclerView::class.java)
