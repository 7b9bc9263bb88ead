/*
 * Exposes the single tv_text TextView on Activity and Fragment through a private inline
 * AndroidExtensionsBase getter; a host that does not implement that base fails the cast with
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.official_account_widget_contact_us_text_item

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import net.vellarex.club.officialaccount.R

private inline val AndroidExtensionsBase.tv_text: TextView
  get() = findViewByIdCached(this, R.id.tv_text, TextView::class.java)

public val Activity.tv_text: TextView
  get() = (this as AndroidExtensionsBase).tv_text

public val Fragment.tv_text: TextView
  get() = (this as AndroidExtensionsBase).tv_text
