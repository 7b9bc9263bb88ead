package net.kd.baseadapter.holder

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import net.kd.baseadapter.widget.ItemTouchHelper
import net.kd.basedata.IClear

@Deprecated("已废弃")
open class ViewHolder<T : View?, H : ViewHolder<T?, H?>?> : BaseViewHolder<H?>(), IClear {
    private var mAttachStateChangeListener: OnAttachStateChangeListener? = null
    private var mTextWatcher: TextWatcher? = null
    private var mPageChangeListener: OnPageChangeListener? = null
    private var mPageChangeCallback: OnPageChangeCallback? = null
    private var mScrollListener: OnScrollListener? = null
    private var mItemTouchHelper: androidx.recyclerview.widget.ItemTouchHelper? = null
    private var mCustomItemTouchHelper: ItemTouchHelper? = null

    /**
     * Swaps the child at index for child; a null child or a non-ViewGroup itemView does nothing.
     */
    fun  replaceView(child: View?, index: Int): H{
        if (this.itemView is ViewGroup && child != null){
            // An out-of-range index leaves the children unchanged instead of letting removeViewAt
            // throw.
            if((this.itemView as ViewGroup).childCount <= index){
                return this as H
            }
            (this.itemView as ViewGroup).removeViewAt(index)
            (this.itemView as ViewGroup).addView(child, index)
            return this as H
        }
        return this as H
    }

    // Puts child at the position oldChild had, removing oldChild
    fun replaceView(child: View?, oldChild: View?): H {
        if (this.itemView is ViewGroup && child != null && oldChild != null) {
            var index = -1
            var i = 0
            while (i < (this.itemView as ViewGroup).childCount) {
                // Compares by equality, so only the exact view instance oldChild is matched; the
                // loop index becomes the insert slot for child.
                if ((this.itemView as ViewGroup).getChildAt(i) == oldChild) {
                    (this.itemView as ViewGroup).removeView(oldChild)
                    index = i
                    break
                }
                i++
            }
            // index stays -1 when oldChild is not a direct child of itemView; nothing is removed
            // or added then.
            if (index < 0) {
                return this as H
            }
            (this.itemView as ViewGroup).addView(child, index)
            return this as H
        }
        return this as H
    }
    
    /**
     * Detaches one listener by its type; a TextWatcher, page listener or scroll listener is only
     * removed when itemView is the matching widget, otherwise the call does nothing.
     */
    fun remove(listener: Any?): H{
        if (listener is View.OnAttachStateChangeListener) {
            this.itemView.removeOnAttachStateChangeListener(listener)
            mAttachStateChangeListener = null
        } else if (listener is TextWatcher && this.itemView is EditText) {
            (this.itemView as EditText).removeTextChangedListener(listener)
            mTextWatcher = null
        } else if (listener is OnPageChangeListener && this.itemView is ViewPager) {
            (this.itemView as ViewPager).removeOnPageChangeListener(listener)
            mPageChangeListener = null
        } else if (listener is OnPageChangeCallback && this.itemView is ViewPager2) {
            (this.itemView as ViewPager2).unregisterOnPageChangeCallback(listener)
            mPageChangeCallback = null
        } else if (listener is OnScrollListener && this.itemView is RecyclerView) {
            (this.itemView as RecyclerView).removeOnScrollListener(listener)
            mScrollListener = null
        } else if (listener is androidx.recyclerview.widget.ItemTouchHelper) {
            // Attaching to null detaches the helper from whatever RecyclerView it was on.
            listener.attachToRecyclerView(null)
            mItemTouchHelper = null
        } else if (listener is ItemTouchHelper) {
            listener.attachToRecyclerView(null)
            mCustomItemTouchHelper = null
        }
        return this as H
    }

    /**
     * An Int is taken as a view id and looked up under itemView, then removed through the View
     * branch; a view with no ViewGroup parent is left in place.
     */
    fun removeChild(viewOrId: Any?) : H{
        if (viewOrId is View && viewOrId.parent is ViewGroup) {
            (viewOrId.parent as ViewGroup).removeView(viewOrId)
        } else if (viewOrId is Int) {
            removeChild(this.itemView.findViewById<View?>(viewOrId))
        }
        return  this as H
    }

    fun removeChildAt(index: Int) : H{
        if (this.itemView is ViewGroup) {
            // Indices at or past childCount are ignored rather than throwing.
            if ((this.itemView as ViewGroup).childCount > index) {
                (this.itemView as ViewGroup).removeViewAt(index)
            }
        }
        return  this as H
    }

    fun removeAll() : H{
        if (this.itemView is ViewGroup) {
            (this.itemView as ViewGroup).removeAllViews()
        }
        return  this as H
    }

    fun removeSelf() : H{
        if (this.itemView.parent != null) {
            val parent = this.itemView.parent as ViewGroup?
            parent?.removeView(this.itemView)
        }
        return  this as H
    }

    /**
     * An Int removes by tab position and a Tab removes that tab; any other value, or an itemView
     * that is not a TabLayout, does nothing.
     */
    fun removeTab(value: Any) : H{
        if (this.itemView is TabLayout) {
            if (value is Int) {
                (this.itemView as TabLayout).removeTabAt((value as Int?)!!)
            } else if (value is Tab) {
                (this.itemView as TabLayout).removeTab(value)
            }
        }
        return  this as H
    }

    fun removeAllTab() : H{
        if (this.itemView is TabLayout) {
            (this.itemView as TabLayout).removeAllTabs()
        }
        return  this as H
    }

    fun isClickable(isClickable: Boolean) : H{
        if (this.itemView != null) {
            this.itemView.isClickable = isClickable
        }
        return  this as H
    }

    fun isEnabled(isEnabled: Boolean): H{
        if (this.itemView != null) {
            this.itemView.isEnabled = isEnabled
        }
        return  this as H
    }

    fun isFocusable(isFocusable: Boolean) : H{
        if (this.itemView != null) {
            this.itemView.isFocusable = isFocusable
        }
        return  this as H
    }

    /**
     * The Int is given to EditText.focusable, so it takes the View focusable constants; other
     * views are left unchanged.
     */
    fun focusable(focusable: Int): H{
        if (this.itemView is EditText) {
            (this.itemView as EditText).focusable = focusable
        }
        return  this as H
    }

    fun isClickable(): Boolean {
        return if (this.itemView != null) this.itemView.isClickable else false
    }

    fun isEnabled(): Boolean {
        return if (this.itemView != null) this.itemView.isEnabled else false
    }

    fun hasFocus(): Boolean {
        return if (this.itemView != null) this.itemView.hasFocus() else false
    }

    fun clearFocus() : H{
        if (this.itemView != null) {
            this.itemView.clearFocus()
        }
        return  this as H
    }

    fun isEmpty() : Boolean{
        return TextUtils.isEmpty(text())
    }

    fun isEmptyTrim(): Boolean {
        return TextUtils.isEmpty(textTrim())
    }

    fun text() : String?{
        return textDefault(null)
    }

    /**
     * Returns default only when itemView is not a TextView; an empty TextView gives "" and not
     * default.
     */
    fun textDefault(default: String?): String? {
        // AppCompatTextView extends TextView, so both branches read the same text.
        return if (this.itemView is AppCompatTextView) {
            (this.itemView as AppCompatTextView).text.toString()
        } else if (this.itemView is TextView) {
            (this.itemView as TextView).text.toString()
        } else default
    }


    fun textTrim() : String?{
        return textTrimDefault(null)
    }

    /**
     * Only the default is trimmed with a null-safe call; a null default stays null.
     */
    fun textTrimDefault(default: String?): String? {
        return if (this.itemView is AppCompatTextView) {
            return (this.itemView as AppCompatTextView).text.toString().trim()
        } else if (this.itemView is TextView) {
            return (this.itemView as TextView).text.toString().trim()
        } else  default?.trim()
    }

    fun visible() : Boolean{
        return this.itemView.visibility == VISIBLE
    }

    fun visibility() : Int {
        return this.itemView.visibility
    }

    fun isFocusable() : Boolean {
        return this.itemView.isFocusable
    }

    /**
     * Throws ClassCastException when itemView is not a SeekBar.
     */
    fun progress() : Int {
        return (this.itemView as SeekBar).progress
    }

    /**
     * Returns 0 both for the first page or tab and for views without a position, so callers cannot
     * tell the two apart.
     */
    fun position(): Int {
        if (this.itemView is ViewPager) {
            return (this.itemView as ViewPager).currentItem
        } else if (this.itemView is ViewPager2) {
            return (this.itemView as ViewPager2).currentItem
        } else if (this.itemView is TabLayout) {
            // selectedTabPosition is -1 when no tab is selected.
            return (this.itemView as TabLayout).selectedTabPosition
        }
        return 0
    }

    fun parent(): ViewGroup?{
        return  (if (this.itemView != null) this.itemView.parent else null) as ViewGroup?
    }

    /**
     * clazz is not used at runtime; the cast to L is unchecked, so a wrong type fails only where
     * the result is used.
     */
    fun <L : ViewGroup.LayoutParams> params(clazz: Class<L>): L {
        return this.itemView.layoutParams as L
    }

    /**
     * These casts throw when the view sits in a parent of another layout type or has no layout
     * params yet.
     */
    fun relativeLayoutParams(): RelativeLayout.LayoutParams {
        return this.itemView.layoutParams as RelativeLayout.LayoutParams
    }

    fun linearLayoutParams(): LinearLayout.LayoutParams {
        return this.itemView.layoutParams as LinearLayout.LayoutParams
    }

    fun frameLayoutParams(): FrameLayout.LayoutParams {
        return this.itemView.layoutParams as FrameLayout.LayoutParams
    }

    fun marginLayoutParams(): ViewGroup.MarginLayoutParams {
        return this.itemView.layoutParams as ViewGroup.MarginLayoutParams
    }

    fun viewGroupParams(): ViewGroup.LayoutParams {
        return this.itemView.layoutParams
    }

    fun getTag(key: Int): Any? {
        return this.itemView.getTag(key)
    }

    /**
     * A stored tag of null and a missing tag both give default.
     */
    fun getTag(key: Int, default: Any): Any? {
        val m = this.itemView.getTag(key)
        return if (m != null) m else default
    }

    fun width() : Int{
        return this.itemView.width
    }

    fun height() : Int {
        return this.itemView.height
    }

    fun x(): Float {
        return this.itemView.x
    }

    fun y(): Float {
        return this.itemView.y
    }

    /**
     * Coordinates are window-relative, not screen-relative.
     */
    fun xLocation(): Int {
        val location = IntArray(2)
        this.itemView.getLocationInWindow(location)
        return location[0]
    }

    fun yLocation(): Int {
        val location = IntArray(2)
        this.itemView.getLocationInWindow(location)
        return location[1]
    }

    fun linearManager() : LinearLayoutManager?{
        // The cast throws when the layout manager is neither null nor a LinearLayoutManager.
        return if (this.itemView is RecyclerView) (this.itemView as RecyclerView).layoutManager as LinearLayoutManager? else null
    }

    fun gridManager() : GridLayoutManager? {
        // The cast throws when the layout manager is neither null nor a GridLayoutManager.
        return if (this.itemView is RecyclerView) (this.itemView as RecyclerView).layoutManager as GridLayoutManager? else null
    }

    fun gradientDrawable():GradientDrawable{
        // Throws when the background is not a GradientDrawable; a null background also throws
        // because the cast is non-null.
        return this.itemView.background as GradientDrawable
    }



    /**
     * Left empty, so clearing this holder releases none of the listeners stored in the fields
     * above.
     */
    override fun disposeHoldersViewClear() {
    }
}
