/*
 * Gives any View a tv_text TextView property, found by id each time it is read.
 */
package kotlinx.android.synthetic.main.official_account_widget_contact_us_text_item.view

import android.view.View
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import net.vellarex.club.officialaccount.R

public val View.tv_text: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_text, TextView::class.java)
