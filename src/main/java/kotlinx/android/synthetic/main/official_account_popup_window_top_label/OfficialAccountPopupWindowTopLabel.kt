/*
 * Exposes the v_bg View and rv RecyclerView of this layout as Activity and Fragment properties.
 * Each property is routed through one private AndroidExtensionsBase getter that looks the view up
 * by its id.
 */
package kotlinx.android.synthetic.main.official_account_popup_window_top_label

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import net.vellarex.club.officialaccount.R

private inline val AndroidExtensionsBase.v_bg: View
  get() = findViewByIdCached(this, R.id.v_bg, View::class.java)

/**
 * Casts the receiver, so an Activity that does not implement AndroidExtensionsBase throws
 * ClassCastException here.
 */
public val Activity.v_bg: View
  get() = (this as AndroidExtensionsBase).v_bg

public val Fragment.v_bg: View
  get() = (this as AndroidExtensionsBase).v_bg

private inline val AndroidExtensionsBase.rv: RecyclerView
  get() = findViewByIdCached(this, R.id.rv, RecyclerView::class.java)

public val Activity.rv: RecyclerView
  get() = (this as AndroidExtensionsBase).rv

public val Fragment.rv: RecyclerView
  get() = (this as AndroidExtensionsBase).rv
