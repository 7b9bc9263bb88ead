/*
 * Exposes the search filter popup's root container, list, and reset and complete text views as
 * properties on Activity and Fragment. Each public getter casts its receiver to
 * AndroidExtensionsBase and forwards to a private inline getter, which calls findViewByIdCached
 * with the id and the expected class.
 */
package kotlinx.android.synthetic.main.official_account_popup_search_filter

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import net.vellarex.club.officialaccount.R

/**
 * root reads the layout id R.id.root as a ConstraintLayout, not the window's root view.
 */
private inline val AndroidExtensionsBase.root: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.root, ConstraintLayout::class.java)
val Activity.root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).root
val Fragment.root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).root
/**
 * This rv uses the same R.id.rv as the home content rv but lives in a different package, so the
 * import decides which extension applies.
 */
private inline val AndroidExtensionsBase.rv: RecyclerView
    get() = this.findViewByIdCached(this, R.id.rv, RecyclerView::class.java)
val Activity.rv: RecyclerView
    get() = (this as AndroidExtensionsBase).rv
val Fragment.rv: RecyclerView
    get() = (this as AndroidExtensionsBase).rv
private inline val AndroidExtensionsBase.tv_reset: TextView
    get() = this.findViewByIdCached(this, R.id.tv_reset, TextView::class.java)
val Activity.tv_reset: TextView
    get() = (this as AndroidExtensionsBase).tv_reset
val Fragment.tv_reset: TextView
    get() = (this as AndroidExtensionsBase).tv_reset
private inline val AndroidExtensionsBase.tv_complete: TextView
    get() = this.findViewByIdCached(this, R.id.tv_complete, TextView::class.java)
val Activity.tv_complete: TextView
    get() = (this as AndroidExtensionsBase).tv_complete
val Fragment.tv_complete: TextView
    get() = (this as AndroidExtensionsBase).tv_complete
