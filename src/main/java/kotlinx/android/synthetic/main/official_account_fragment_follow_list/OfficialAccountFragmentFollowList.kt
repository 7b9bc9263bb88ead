/*
 * Exposes the refresh layout and the RecyclerView of this layout to an Activity or Fragment. Each
 * property casts the receiver to AndroidExtensionsBase and passes it, with the R.id value and the
 * expected class, to findViewByIdCached. A host that does not implement AndroidExtensionsBase
 * throws ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.official_account_fragment_follow_list

/**
 * 刷新控件
 */
private val com.kanyun.kace.AndroidExtensionsBase.arl_refresh : net.kd.functionwidget.common.widget.refresh.RefreshLayout2
    get() = findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.arl_refresh, net.kd.functionwidget.common.widget.refresh.RefreshLayout2::class.java)

/**
 * 刷新控件
 */
val android.app.Activity.arl_refresh : net.kd.functionwidget.common.widget.refresh.RefreshLayout2
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.arl_refresh, net.kd.functionwidget.common.widget.refresh.RefreshLayout2::class.java)
    }

/**
 * 刷新控件
 */
val androidx.fragment.app.Fragment.arl_refresh : net.kd.functionwidget.common.widget.refresh.RefreshLayout2
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        // The Fragment version uses the same cast and the same cached lookup as the Activity
        // version, so both hosts reach arl_refresh by the same path.
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.arl_refresh, net.kd.functionwidget.common.widget.refresh.RefreshLayout2::class.java)
    }

/**
 * 列表
 */
private val com.kanyun.kace.AndroidExtensionsBase.rv_list : androidx.recyclerview.widget.RecyclerView
    get() = findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.rv_list, androidx.recyclerview.widget.RecyclerView::class.java)

/**
 * 列表
 */
val android.app.Activity.rv_list : androidx.recyclerview.widget.RecyclerView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.rv_list, androidx.recyclerview.widget.RecyclerView::class.java)
    }

/**
 * 列表
 */
val androidx.fragment.app.Fragment.rv_list : androidx.recyclerview.widget.RecyclerView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).run {
        // Only the RecyclerView lookup happens here. Nothing in this getter sets an adapter or a
        // layout manager.
        findViewByIdCached(this, net.vellarex.club.officialaccount.R.id.rv_list, androidx.recyclerview.widget.RecyclerView::class.java)
    }
