/*
 * Typed accessors for the views of the compilation layout, declared as extensions on any View.
 * Each one passes its receiver, an R.id and the expected class to KaceViewUtils.findViewById. The
 * receiver must be the inflated layout or a view that contains it. The properties have no backing
 * field, so every read calls the lookup again.
 */
package kotlinx.android.synthetic.main.official_account_activity_compilation.view

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.KaceViewUtils
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout
import net.kd.functionwidget.nav.widget.NavBarView
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.officialaccount.R

public val View.abl: AppBarLayout
  get() = KaceViewUtils.findViewById(this, R.id.abl, AppBarLayout::class.java)

public val View.ctl: CollapsingToolbarLayout
  get() = KaceViewUtils.findViewById(this, R.id.ctl, CollapsingToolbarLayout::class.java)

public val View.cl_top: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cl_top, ConstraintLayout::class.java)

public val View.iv_bg: RoundSketchImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_bg, RoundSketchImageView::class.java)

public val View.iv: RoundSketchImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv, RoundSketchImageView::class.java)

/**
 * This property is typed as plain View, so callers get only View members unless they cast it.
 */
public val View.v_line: View
  get() = KaceViewUtils.findViewById(this, R.id.v_line, View::class.java)

public val View.tb_toolbar: Toolbar
  get() = KaceViewUtils.findViewById(this, R.id.tb_toolbar, Toolbar::class.java)

public val View.nbv_bar: NavBarView
  get() = KaceViewUtils.findViewById(this, R.id.nbv_bar, NavBarView::class.java)

public val View.arl: AppRefreshLayout
  get() = KaceViewUtils.findViewById(this, R.id.arl, AppRefreshLayout::class.java)

/**
 * R.id values are shared across the module's layouts, so this rv and the rv in the contact form's
 * view package look up the same id. Which view comes back depends on the receiver's tree, and the
 * import decides which extension applies.
 */
public val View.rv: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv, RecyclerView::class.java)
