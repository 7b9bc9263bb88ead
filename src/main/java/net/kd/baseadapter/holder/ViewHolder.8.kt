package net.kd.baseadapter.holder

import android.media.MediaPlayer
import android.os.Build
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.AbsListView
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import net.kd.basedata.IClear
import net.kd.baseutils.utils.ResUtils

// Fluent helpers that scroll, animate, add tabs and attach listeners to the wrapped view,
// and add child views to it.
@Deprecated(message = "已废弃")
open class ViewHolder<T : View, H : ViewHolder<T, H>> : BaseViewHolder<H>, IClear {

    private var mTextWatcher: TextWatcher? = null
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null
    private var mPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var mScrollListener: RecyclerView.OnScrollListener? = null
    private var mAttachStateChangeListener: View.OnAttachStateChangeListener? = null

    open fun smoothScrollBy(dx: Int, dy: Int): H {
        // RecyclerView and NestedScrollView both scroll relative to the current offset; other view
        // types are ignored.
        if (view is RecyclerView) {
            (view as RecyclerView).smoothScrollBy(dx, dy)
        } else if (view is NestedScrollView) {
            (view as NestedScrollView).smoothScrollBy(dx, dy)
        }
        // Unchecked cast that relies on every subclass passing itself as H, which keeps the calls
        // chainable.
        return this as H
    }

    open fun smoothScrollTo(dx: Int, dy: Int): H {
        // Only NestedScrollView supports an absolute smooth scroll here; any other view is left as
        // is.
        if (view is NestedScrollView) {
            (view as NestedScrollView).smoothScrollTo(dx, dy)
        }
        return this as H
    }

    open fun scrollToPosition(position: Int): H {
        if (view is RecyclerView) {
            (view as RecyclerView).scrollToPosition(position)
        }
        return this as H
    }

    open fun animationStart(): H {
        // Does nothing when no animation is attached to the view.
        itemView.animation?.start()
        return this as H
    }

    open fun animationCancel(): H {
        itemView.animation?.cancel()
        return this as H
    }

    open fun animationReset(): H {
        itemView.animation?.reset()
        return this as H
    }

    open fun clearAnimation(): H {
        itemView.clearAnimation()
        return this as H
    }

    open fun animation(): Animation? = itemView.animation

    open fun setupViewPager(viewPager: Any?, autoRefresh: Boolean): H {//设置与viewpager关联
        // Anything other than a ViewPager, including null, is ignored.
        if (viewPager != null && viewPager is ViewPager) {
            (itemView as TabLayout).setupWithViewPager(viewPager, autoRefresh)
        }
        return this as H
    }

    open fun currentItem(index: Int): H {
        if (itemView is ViewPager2) {
            (itemView as ViewPager2).currentItem = index
        } else if (itemView is ViewPager) {
            (itemView as ViewPager).currentItem = index
        }
        return this as H
    }

    open fun setupTabLayout(tabLayout: Any?, autoRefresh: Boolean): H {//设置与viewpager关联
        if (tabLayout !is TabLayout) {
            return this as H
        }
        // Fails with ClassCastException if the wrapped view is not a ViewPager.
        tabLayout.setupWithViewPager(itemView as ViewPager, autoRefresh)
        return this as H
    }

    open fun addTab(value: Any?): H {
        // With no position given, the tab is appended, since tabCount is one past the last index.
        if (itemView !is TabLayout) return this as H
        return addTab(value, (itemView as TabLayout).tabCount)
    }

    open fun addTab(value: Any?, position: Int): H {
        if (itemView !is TabLayout) return this as H
        return addTab(value, position, false)
    }

    open fun addTab(value: Any?, position: Int, select: Boolean): H {
        if (itemView !is TabLayout) return this as H
        if (value is TabLayout.Tab) {
            (itemView as TabLayout).addTab(value, position, select)
        } else if (value is String) {
            val tab = (itemView as TabLayout).newTab().apply {
                text = value
            }
            (itemView as TabLayout).addTab(tab, position, select)
        } else if (value is Int) {
            val tab = (itemView as TabLayout).newTab().apply {
                text = ResUtils.getString(value)
            }
            (itemView as TabLayout).addTab(tab, position, select)
        } else if (value is Array<*>) {
            // Array items go through the single-argument overload, so each is appended at the end
            // and not selected; the position and select arguments are ignored.
            value.forEach {
                addTab(it)
            }
        }
        return this as H
    }

    open fun selectedTabPosition(): Int {
        // -1 also means no tab is selected, so callers can't tell a missing TabLayout from an
        // empty one.
        if (itemView !is TabLayout) return -1
        return (itemView as TabLayout).selectedTabPosition
    }

    open fun getTabAt(index: Int): TabLayout.Tab? {
        if (itemView !is TabLayout) return null
        return (itemView as TabLayout).getTabAt(index)
    }

    open fun tabCount(): Int {
        // 0 when the view is not a TabLayout, so addTab's append position stays valid.
        if (itemView !is TabLayout) return 0
        return (itemView as TabLayout).tabCount
    }

    open fun post(runnable: Runnable) {
        itemView.post(runnable)
    }

    open fun postDelayed(runnable: Runnable, delay: Long) {
        itemView.postDelayed(runnable, delay)
    }

    open fun listener(listener: Any?): H {
        when {
            // A non-matching listener, or null, leaves the view untouched and still returns the
            // holder.
            listener is View.OnClickListener -> {
                itemView.setOnClickListener(listener)
            }
            listener is View.OnLongClickListener -> {
                itemView.setOnLongClickListener(listener)
            }
            listener is View.OnTouchListener -> {
                itemView.setOnTouchListener(listener)
            }
            listener is View.OnFocusChangeListener -> {
                itemView.onFocusChangeListener = listener
            }
            // Branches are tried in order and only the first match runs, so a listener
            // implementing several of these interfaces is attached only as the earliest one listed
            // here.
            Build.VERSION.SDK_INT > 23 && listener is View.OnScrollChangeListener -> {
                itemView.setOnScrollChangeListener(listener)
            }
            // The cast throws ClassCastException when the wrapped view is not a ViewPager; the
            // other non-null casts below behave the same.
            listener is ViewPager.OnPageChangeListener -> {
                // Listeners added with add/register calls are kept in fields so the same instance
                // can be detached later; the holder is flagged before the reference is stored.
                setClear(false)
                mPageChangeListener = listener.apply {
                    (itemView as ViewPager).addOnPageChangeListener(this)
                }
            }
            listener is ViewPager2.OnPageChangeCallback -> {
                setClear(false)
                mPageChangeCallback = listener.apply {
                    (itemView as ViewPager2).registerOnPageChangeCallback(this)
                }
            }
            listener is NestedScrollView.OnScrollChangeListener -> {
                (itemView as NestedScrollView).setOnScrollChangeListener(listener)
            }
            listener is TextWatcher -> {
                setClear(false)
                // The nullable cast avoids a null receiver but still throws if the view is a
                // different type.
                mTextWatcher = listener.apply {
                    (itemView as EditText?)?.addTextChangedListener(this)
                }
            }
            listener is TabLayout.OnTabSelectedListener -> {
                (itemView as TabLayout?)?.addOnTabSelectedListener(listener)
            }
            listener is RecyclerView.OnScrollListener -> {
                setClear(false)
                mScrollListener = listener.apply {
                    (itemView as RecyclerView?)?.setOnScrollListener(this)
                }
            }
            listener is RecyclerView.OnFlingListener -> {
                (itemView as RecyclerView?)?.onFlingListener = listener
            }
            listener is AbsListView.OnScrollListener -> {
                (itemView as AbsListView?)?.setOnScrollListener(listener)
            }
            listener is View.OnAttachStateChangeListener -> {
                setClear(false)
                mAttachStateChangeListener = listener.apply {
                    itemView.addOnAttachStateChangeListener(this)
                }
            }
            listener is RadioGroup.OnCheckedChangeListener -> {
                (itemView as RadioGroup).setOnCheckedChangeListener(listener)
            }
            listener is AppBarLayout.OnOffsetChangedListener -> {
                (itemView as AppBarLayout).addOnOffsetChangedListener(listener)
            }
            listener is SeekBar.OnSeekBarChangeListener -> {
                (itemView as SeekBar).setOnSeekBarChangeListener(listener)
            }
            listener is MediaPlayer.OnSeekCompleteListener -> {
                (itemView as MediaPlayer).setOnSeekCompleteListener(listener)
            }
        }
        return this as H
    }

    open fun addView(child: View?, vararg params: Any?): H {
        // A null child or a non-ViewGroup view is a no-op.
        if (itemView !is ViewGroup || child == null) return this as H
        // Params are matched by count and type: none; one index or LayoutParams; index plus
        // LayoutParams; or two Ints passed to ViewGroup.addView as width and height.
        if (params.isNullOrEmpty()) {
            (itemView as ViewGroup).addView(child)
        } else if (params.size == 1) {
            if (params[0] is Int) {
                (itemView as ViewGroup).addView(child, params[0] as Int)
            } else if (params[0] is ViewGroup.LayoutParams) {
                child.layoutParams = params[0] as ViewGroup.LayoutParams
                (itemView as ViewGroup).addView(child)
            }
        } else if (params.size == 2) {
            if (params[0] is Int && params[1] is ViewGroup.LayoutParams) {
                child.layoutParams = params[1] as ViewGroup.LayoutParams
                (itemView as ViewGroup).addView(child, params[0] as Int)
            } else if (params[0] is Int && params[1] is Int) {
                (itemView as ViewGroup).addView(child, params[0] as Int, params[1] as Int)
            }
        } else if (params.size == 3) {
            if (params[0] is Int && params[1] is Int && params[2] is ViewGroup.LayoutParams) {
                child.layoutParams = params[2] as ViewGroup.LayoutParams
                (itemView as ViewGroup).addView(child, params[0] as Int, params[1] as Int)
            }
        }
        // Runs even when no pattern matched and the child was not added.
        child.requestLayout()
        return this as H
    }

    open fun addViewId(child: View?, id: Int): H {
        if (itemView !is ViewGroup || child == null) return this as H
        // The id is set before adding, so it is in place when the child is attached.
        child.id = id
        (itemView as ViewGroup).addView(child)
        child.requestLayout()
        return this as H
    }

}
