/*
 * Extends any View with tv_title, tv_answer and rv lookups by id; nothing is stored, so each read
 * repeats the search through KaceViewUtils.
 */
package kotlinx.android.synthetic.main.official_account_widget_contact_us_form_show.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import net.vellarex.club.officialaccount.R

public val View.tv_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.tv_answer: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_answer, TextView::class.java)

public val View.rv: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv, RecyclerView::class.java)
