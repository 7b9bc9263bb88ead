package kotlinx.android.synthetic.main.official_account_activity_contact_us_show.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils

import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.officialaccount.R

/** @return the [View] with ID [R.id.nbv_bar] as [NavBarView]. */
val View.nbv_bar: NavBarView
    get() = KaceViewUtils.findViewById(this, R.id.nbv_bar, NavBarView::class.java)

/** @return the [View] with ID [R.id.rv] as [RecyclerView]. */
val View.rv: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv, RecyclerView::class.java)
