/*
 * Exposes the views of the search screen layout as extension properties on any View, each typed to
 * the widget class expected for its ID. Every getter calls KaceViewUtils.findViewById with the
 * receiver, the R.id constant and that class. No backing field holds the result, so the lookup
 * runs again on each read. The receiver must be a view whose hierarchy contains these IDs, such as
 * the inflated root of this layout. Callers that read one property many times can keep the result
 * in a local.
 */
package kotlinx.android.synthetic.main.official_account_activity_search.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils

import net.kd.functionwidget.common.widget.refresh.RefreshLayout2
import net.kd.functionwidget.nav.widget.NavBarView
import net.vellarex.club.officialaccount.R

public val View.nbv_bar: NavBarView
    get() = KaceViewUtils.findViewById(this, R.id.nbv_bar, NavBarView::class.java)

public val View.v_search_bg: View
    get() = KaceViewUtils.findViewById(this, R.id.v_search_bg, View::class.java)

public val View.v_search: View
    get() = KaceViewUtils.findViewById(this, R.id.v_search, View::class.java)

public val View.iv_search: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_search, ImageView::class.java)

/**
 * Typed as EditText so callers can use text-input members without a cast of their own.
 */
public val View.et_search: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_search, EditText::class.java)

public val View.iv_delete: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_delete, ImageView::class.java)

public val View.view_spilt_line: View
    get() = KaceViewUtils.findViewById(this, R.id.view_spilt_line, View::class.java)

public val View.tv_search: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_search, TextView::class.java)

public val View.tv_filter: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_filter, TextView::class.java)

public val View.iv_filter: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_filter, ImageView::class.java)

public val View.fl: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl, FrameLayout::class.java)

public val View.arl: RefreshLayout2
    get() = KaceViewUtils.findViewById(this, R.id.arl, RefreshLayout2::class.java)

public val View.rv: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv, RecyclerView::class.java)
