/*
 * Exposes the home screen layout's views as read-only extension properties on any View. Each
 * getter asks KaceViewUtils.findViewById for the view under the receiver with the layout's id and
 * the expected class. Nothing is stored in this file, so every read repeats the lookup from the
 * receiver it is called on.
 */
package kotlinx.android.synthetic.main.official_account_activity_home.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.KaceViewUtils

import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout
import net.vellarex.club.commonwidget.SlideNavigationView
import net.vellarex.club.officialaccount.R

/**
 * The result type is non-null AppRefreshLayout, so callers rely on the receiver containing a view
 * with this id of that class.
 */
public val View.arl: AppRefreshLayout
    get() = KaceViewUtils.findViewById(this, R.id.arl, AppRefreshLayout::class.java)

public val View.abl_layout: AppBarLayout
    get() = KaceViewUtils.findViewById(this, R.id.abl_layout, AppBarLayout::class.java)

public val View.ctbl_layout: CollapsingToolbarLayout
    get() = KaceViewUtils.findViewById(this, R.id.ctbl_layout, CollapsingToolbarLayout::class.java)

public val View.tb_head_search: Toolbar
    get() = KaceViewUtils.findViewById(this, R.id.tb_head_search, Toolbar::class.java)

public val View.ll_navigation: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_navigation, LinearLayout::class.java)

public val View.snv: SlideNavigationView
    get() = KaceViewUtils.findViewById(this, R.id.snv, SlideNavigationView::class.java)

public val View.iv_search: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_search, ImageView::class.java)

/**
 * Returned as a plain View, so only base View operations are available without a cast.
 */
public val View.view_spilt_line: View
    get() = KaceViewUtils.findViewById(this, R.id.view_spilt_line, View::class.java)

public val View.vp: ViewPager
    get() = KaceViewUtils.findViewById(this, R.id.vp, ViewPager::class.java)

public val View.v_empty: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.v_empty, FrameLayout::class.java)

/**
 * Like every property here, this is evaluated on each read, so a caller that uses it repeatedly
 * can keep the result in a local.
 */
public val View.iv_contact_us: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_contact_us, ImageView::class.java)
