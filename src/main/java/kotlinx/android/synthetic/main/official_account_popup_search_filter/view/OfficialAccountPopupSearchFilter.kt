/*
 * Gives any View the popup's four ids, each access calling KaceViewUtils.findViewById on the
 * receiver.
 */
package kotlinx.android.synthetic.main.official_account_popup_search_filter.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import net.vellarex.club.officialaccount.R

/**
 * root searches for R.id.root under the receiver and does not return the receiver itself.
 */
val View.root: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.root, ConstraintLayout::class.java)

val View.rv: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv, RecyclerView::class.java)

val View.tv_reset: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_reset, TextView::class.java)

val View.tv_complete: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_complete, TextView::class.java)
