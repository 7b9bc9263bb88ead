/*
 * Exposes the views of the official_account_widget_dynamic layout as extension properties on any
 * View. Each getter resolves its child by resource id through KaceViewUtils.findViewById, passing
 * the expected class, so callers can write itemView.tv_content instead of a manual lookup. The
 * getters keep no state of their own. The receiver must be a view whose hierarchy contains that
 * id.
 */
package kotlinx.android.synthetic.main.official_account_widget_dynamic.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils

import net.vellarex.club.commonwidget.RichMoreTextView
import net.vellarex.club.commonwidget.RoundImageTextView
import net.vellarex.club.officialaccount.R

public val View.tv_content: RichMoreTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, RichMoreTextView::class.java)

public val View.rv: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv, RecyclerView::class.java)

public val View.tv_sgin_out: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_sgin_out, TextView::class.java)

public val View.cl_operate: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_operate, ConstraintLayout::class.java)

public val View.tv_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_time, TextView::class.java)

/**
 * mitv, ritv_comment and ritv_like share the RoundImageTextView type, so only the resource id
 * tells them apart.
 */
public val View.mitv: RoundImageTextView
    get() = KaceViewUtils.findViewById(this, R.id.mitv, RoundImageTextView::class.java)

public val View.ritv_comment: RoundImageTextView
    get() = KaceViewUtils.findViewById(this, R.id.ritv_comment, RoundImageTextView::class.java)

public val View.ritv_like: RoundImageTextView
    get() = KaceViewUtils.findViewById(this, R.id.ritv_like, RoundImageTextView::class.java)
