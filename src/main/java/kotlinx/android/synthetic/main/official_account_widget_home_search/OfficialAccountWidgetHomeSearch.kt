/*
 * Exposes the views of the home search layout as properties on Activity and Fragment. Each id has
 * a private getter on AndroidExtensionsBase that calls findViewByIdCached. Two public getters cast
 * the Activity or Fragment to AndroidExtensionsBase and delegate to that private getter, so each
 * id's lookup is written once.
 */
package kotlinx.android.synthetic.main.official_account_widget_home_search

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import net.vellarex.club.officialaccount.R

/**
 * Private, so only the Activity and Fragment getters below can reach it; this
 * AndroidExtensionsBase is passed to findViewByIdCached as the owner of the lookup.
 */
private val AndroidExtensionsBase.ll_top_root: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_top_root, LinearLayout::class.java)

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the lookups
public val Activity.ll_top_root: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_top_root

/**
 * The as-cast is not checked at compile time, so reading this from a Fragment that does not
 * implement AndroidExtensionsBase throws ClassCastException instead of returning null.
 */
public val Fragment.ll_top_root: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_top_root

private val AndroidExtensionsBase.iv_back: ImageView
  get() = findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

public val Activity.iv_back: ImageView
  get() = (this as AndroidExtensionsBase).iv_back

public val Fragment.iv_back: ImageView
  get() = (this as AndroidExtensionsBase).iv_back

private val AndroidExtensionsBase.ll_search: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_search, LinearLayout::class.java)

public val Activity.ll_search: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_search

public val Fragment.ll_search: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_search

private val AndroidExtensionsBase.iv_delete: ImageView
  get() = findViewByIdCached(this, R.id.iv_delete, ImageView::class.java)

public val Activity.iv_delete: ImageView
  get() = (this as AndroidExtensionsBase).iv_delete

public val Fragment.iv_delete: ImageView
  get() = (this as AndroidExtensionsBase).iv_delete

private val AndroidExtensionsBase.tv_search: TextView
  get() = findViewByIdCached(this, R.id.tv_search, TextView::class.java)

public val Activity.tv_search: TextView
  get() = (this as AndroidExtensionsBase).tv_search

public val Fragment.tv_search: TextView
  get() = (this as AndroidExtensionsBase).tv_search
