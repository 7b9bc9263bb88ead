/*
 * Exposes the iv RoundSketchImageView as an Activity and Fragment property; both getters cast the
 * receiver to AndroidExtensionsBase, so hosts that do not implement it throw ClassCastException.
 */
package kotlinx.android.synthetic.main.official_account_widget_compilation_img

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

private inline val AndroidExtensionsBase.iv: RoundSketchImageView
  get() = findViewByIdCached(this, R.id.iv, RoundSketchImageView::class.java)

public val Activity.iv: RoundSketchImageView
  get() = (this as AndroidExtensionsBase).iv

public val Fragment.iv: RoundSketchImageView
  get() = (this as AndroidExtensionsBase).iv
