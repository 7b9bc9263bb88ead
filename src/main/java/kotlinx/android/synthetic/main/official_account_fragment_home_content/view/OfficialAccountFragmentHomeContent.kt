/*
 * Lets any View, such as an inflated home content root, reach the arl and rv ids by calling
 * KaceViewUtils.findViewById on itself.
 */
package kotlinx.android.synthetic.main.official_account_fragment_home_content.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout
import net.vellarex.club.officialaccount.R

val View.arl: AppRefreshLayout
    get() = KaceViewUtils.findViewById(this, R.id.arl, AppRefreshLayout::class.java)

val View.rv: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv, RecyclerView::class.java)
