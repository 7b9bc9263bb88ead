/*
 * Gives any View its v_bg and rv children by id; every read calls KaceViewUtils.findViewById
 * again, with no Activity or Fragment cast.
 */
package kotlinx.android.synthetic.main.official_account_popup_window_top_label.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import net.vellarex.club.officialaccount.R

public val View.v_bg: View
  get() = KaceViewUtils.findViewById(this, R.id.v_bg, View::class.java)

public val View.rv: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv, RecyclerView::class.java)
