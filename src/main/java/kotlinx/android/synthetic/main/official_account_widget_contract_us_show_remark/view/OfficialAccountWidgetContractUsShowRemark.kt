/*
 * Gives View-level access to tv_title and tv_answer. Each read calls KaceViewUtils.findViewById on
 * the receiver View, with no Activity or Fragment cast.
 */
package kotlinx.android.synthetic.main.official_account_widget_contract_us_show_remark.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import net.vellarex.club.officialaccount.R

val View.tv_title: TextView
get() {
	 return KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
}

val View.tv_answer: TextView
get() {
	 return KaceViewUtils.findViewById(this, R.id.tv_answer, TextView::class.java)
}
