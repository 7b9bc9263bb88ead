package kotlinx.android.synthetic.main.official_account_activity_follow_searcht.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils

import net.kd.functionwidget.common.widget.refresh.RefreshLayout2
import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.commonwidget.SearchView
import net.vellarex.club.officialaccount.R

/** @return the [View] with ID [R.id.nbv_bar] as [NavBarView]. */
val View.nbv_bar: NavBarView
    get() = KaceViewUtils.findViewById(this, R.id.nbv_bar, NavBarView::class.java)

/** @return the [View] with ID [R.id.sv_search] as [SearchView]. */
val View.sv_search: SearchView
    get() = KaceViewUtils.findViewById(this, R.id.sv_search, SearchView::class.java)

/** @return the [View] with ID [R.id.rl_refresh] as [RefreshLayout2]. */
val View.rl_refresh: RefreshLayout2
    get() = KaceViewUtils.findViewById(this, R.id.rl_refresh, RefreshLayout2::class.java)

/** @return the [View] with ID [R.id.rv_follow] as [RecyclerView]. */
val View.rv_follow: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_follow, RecyclerView::class.java)

/** @return the [View] with ID [R.id.tv_select_finish] as [TextView]. */
val View.tv_select_finish: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_select_finish, TextView::class.java)
