/*
 * Exposes the refresh layout and list of the home content screen as properties on Activity and
 * Fragment. Each property looks up its view by id and expected class through
 * AndroidExtensionsBase.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.official_account_fragment_home_content

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout
import net.vellarex.club.officialaccount.R

private inline val AndroidExtensionsBase.arl: AppRefreshLayout
    get() = this.findViewByIdCached(this, R.id.arl, AppRefreshLayout::class.java)
/**
 * The Activity must implement AndroidExtensionsBase, or this cast throws ClassCastException on
 * first access.
 */
val Activity.arl: AppRefreshLayout
    get() = (this as AndroidExtensionsBase).arl
val Fragment.arl: AppRefreshLayout
    get() = (this as AndroidExtensionsBase).arl
private inline val AndroidExtensionsBase.rv: RecyclerView
    get() = this.findViewByIdCached(this, R.id.rv, RecyclerView::class.java)
val Activity.rv: RecyclerView
    get() = (this as AndroidExtensionsBase).rv
val Fragment.rv: RecyclerView
    get() = (this as AndroidExtensionsBase).rv
