package net.kd.baseadapter.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import net.kd.baseadapter.widget.BaseItemDecoration
import net.kd.basedata.IClear

@Deprecated(message = "已废弃")
@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
open class ViewHolder<T : View, out H : ViewHolder<T, H>>
/**
 * H is the concrete subclass type. Every builder returns this cast to H, which is unchecked and
 * relies on subclasses passing themselves as H.
 */
protected constructor() : BaseViewHolder<H>(), IClear {

    /*****************************************************manager start**************************************************************/
    //1 linear
    open fun linearManager(vertical: Boolean): H {
        return linearManager(vertical, false)
    }

    open fun linearManager(vertical: Boolean, reverseLayout: Boolean): H {
        // The do/while(false) only provides a break target. Either path ends by returning this
        // cast to H.
        do {
            if (vertical) {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, reverseLayout)
            } else {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, reverseLayout)
            }
            return this as H
        } while (false)
        return this as H
    }

    //2 grid
    open fun gridManager(
        vertical: Boolean,
        count: Int
    ): H {
        return gridManager(vertical, count, false)
    }

    /**
     * This delegates with reverseLayout false, keeping items in normal start-to-end order.
     */
    open fun gridManager(
        vertical: Boolean,
        count: Int,
        loopup: GridLayoutManager.SpanSizeLookup
    ): H {
        return gridManager(vertical, count, false, loopup)
    }

    open fun gridManager(
        vertical: Boolean,
        count: Int,
        reverseLayout: Boolean
    ): H {
        // Non-RecyclerView itemViews are skipped silently. Both exits return this so calls can
        // keep chaining.
        do {
            if (vertical) {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    GridLayoutManager(itemView.context, count, LinearLayoutManager.VERTICAL, reverseLayout)
            } else {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    GridLayoutManager(itemView.context, count, LinearLayoutManager.HORIZONTAL, reverseLayout)
            }
            return this as H
        } while (false)
        return this as H
    }

    open fun gridManager(
        vertical: Boolean,
        count: Int,
        reverseLayout: Boolean,
        lookup: GridLayoutManager.SpanSizeLookup
    ): H {
        // The lookup is set after the manager is assigned. It applies only to this new manager,
        // and any previous lookup is dropped with the old manager.
        do {
            if (vertical) {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    GridLayoutManager(itemView.context, count, LinearLayoutManager.VERTICAL, reverseLayout)
                ((itemView as RecyclerView).layoutManager as GridLayoutManager).spanSizeLookup =
                    lookup
            } else {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    GridLayoutManager(itemView.context, count, LinearLayoutManager.HORIZONTAL, reverseLayout)
                ((itemView as RecyclerView).layoutManager as GridLayoutManager).spanSizeLookup =
                    lookup
            }
            return this as H
        } while (false)
        return this as H
    }

    //3 staggered
    open fun staggeredManager(
        vertical: Boolean,
        count: Int
    ): H {
        // GAP_HANDLING_NONE replaces the StaggeredGridLayoutManager default strategy, so items are
        // not moved to fill gaps.
        return staggeredManager(vertical, count, StaggeredGridLayoutManager.GAP_HANDLING_NONE)
    }

    open fun staggeredManager(
        vertical: Boolean,
        count: Int,
        gapStrategy: Int
    ): H {
        // Both branches differ only in orientation. A non-RecyclerView itemView breaks out and
        // returns this unchanged.
        do {
            if (vertical) {
                if (itemView !is RecyclerView) {
                    // count is passed straight to the manager. Values below 1 make
                    // StaggeredGridLayoutManager throw.
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL)
                ((itemView as RecyclerView).layoutManager as StaggeredGridLayoutManager).gapStrategy =
                    gapStrategy
            } else {
                if (itemView !is RecyclerView) {
                    break
                }
                (itemView as RecyclerView).layoutManager =
                    StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.HORIZONTAL)
                ((itemView as RecyclerView).layoutManager as StaggeredGridLayoutManager).gapStrategy =
                    gapStrategy
            }
            return this as H
        } while (false)
        return this as H
    }

    open fun layoutManager(layoutManager: RecyclerView.LayoutManager?): H {
        do {
            // A null manager leaves the current one in place instead of clearing it.
            if (layoutManager != null && itemView is RecyclerView) {
                (itemView as RecyclerView).layoutManager = layoutManager
            }
            return this as H
        } while (false)
        return this as H
    }

    /**
     * Exactly one of the two managers is applied. A null in the chosen slot is a no-op even if the
     * other slot is non-null.
     */
    open fun layoutManager(
        useFirst: Boolean,
        layoutManager1: RecyclerView.LayoutManager?,
        layoutManager2: RecyclerView.LayoutManager?
    ): H {
        return if (useFirst) layoutManager(layoutManager1) else layoutManager(
            layoutManager2
        )
    }

    /**
     * 查找最后一个可见item的位置
     *
     * @return 位置
     */
    open fun findLastVisibleItemPosition(): Int {
        // When itemView is not a RecyclerView or has no matching manager, the result is
        // NO_POSITION (-1), never a thrown exception.
        return if (itemView !is RecyclerView) {
            RecyclerView.NO_POSITION
        } else when {
            (itemView as RecyclerView).layoutManager is StaggeredGridLayoutManager -> (
                    (itemView as RecyclerView).layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                null
            )[0]
            (itemView as RecyclerView).layoutManager is LinearLayoutManager -> ((itemView as RecyclerView).layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()
            (itemView as RecyclerView).layoutManager is GridLayoutManager -> ((itemView as RecyclerView).layoutManager as GridLayoutManager)
                .findLastVisibleItemPosition()
            else -> RecyclerView.NO_POSITION
        }
    }
    /*****************************************************manager end**************************************************************/

    /*****************************************************addHeader or addFoot start**************************************************************/
    /**
     * 添加头部
     */
    open fun addHeader(
        view: View,
        index: Int = -1,
        orientation: Int = LinearLayout.VERTICAL
    ): H {
        // Headers apply only when itemView is a BaseQuickAdapter. The default index of -1 appends
        // to the existing headers.
        if (itemView is BaseQuickAdapter<*, *>) {
            (itemView as BaseQuickAdapter<*, *>).addHeaderView(view, index, orientation)
        }
        return this as H
    }

    /**
     * This has the same rule as addHeader. Any other itemView type makes the call a no-op.
     */
    open fun addFooter(
        view: View,
        index: Int = -1,
        orientation: Int = LinearLayout.VERTICAL
    ): H {
        if (itemView is BaseQuickAdapter<*, *>) {
            (itemView as BaseQuickAdapter<*, *>).addFooterView(view, index, orientation)
        }
        return this as H
    }
    /*****************************************************addHeader or addFoot end**************************************************************/

    /*****************************************************addItemDecoration or removeItemDecoration start**************************************************************/
    /**
     *
     * @param any [RecyclerView.ItemDecoration] 类型，或 Int类型（使用 [BaseItemDecoration]）
     * @param index 位置
     */
    open fun addItemDecoration(any: Any?, vararg index: Int): H {
        // Only an ItemDecoration or an Int is acted on. Null and any other type fall through and
        // just return this.
        when (any) {
            is RecyclerView.ItemDecoration -> {
                // Only index[0] is used. Further vararg values are ignored, and an empty vararg
                // appends the decoration at the end.
                if (index.isEmpty()) {
                    when (itemView) {
                        is RecyclerView -> {
                            (itemView as RecyclerView).addItemDecoration(
                                any
                            )
                        }
                        is ViewPager2 -> {
                            (itemView as ViewPager2).addItemDecoration(
                                any
                            )
                        }
                        else -> {
                        }
                    }
                } else {
                    when (itemView) {
                        is RecyclerView -> {
                            (itemView as RecyclerView).addItemDecoration(
                                any,
                                index[0]
                            )
                        }
                        is ViewPager2 -> {
                            (itemView as ViewPager2).addItemDecoration(
                                any,
                                index[0]
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
            is Int -> {
                // An Int is turned into a new BaseItemDecoration each call. Calling this twice
                // with the same Int stacks two decorations.
                when (itemView) {
                    is RecyclerView -> {
                        (itemView as RecyclerView).addItemDecoration(
                            BaseItemDecoration(any)
                        )
                    }
                    is ViewPager2 -> {
                        (itemView as ViewPager2).addItemDecoration(
                            BaseItemDecoration(any)
                        )
                    }
                    else -> {
                    }
                }
            }
        }
        return this as H
    }


    /**
     *
     * @param any [RecyclerView.ItemDecoration] 类型，或 Int类型的位置
     */
    open fun removeItemDecoration(any: Any?): H {
        // The meaning of an Int differs from addItemDecoration. Here it is a decoration position
        // for removeItemDecorationAt, not a BaseItemDecoration argument.
        when (any) {
            is RecyclerView.ItemDecoration -> {
                when (itemView) {
                    is RecyclerView -> {
                        (itemView as RecyclerView).removeItemDecoration(
                            any
                        )
                    }
                    is ViewPager2 -> {
                        (itemView as ViewPager2).removeItemDecoration(
                            any
                        )
                    }
                    else -> {
                    }
                }
            }
            is Int -> {
                // The position must be within the current decoration count, or RecyclerView throws
                // IndexOutOfBoundsException.
                when (itemView) {
                    is RecyclerView -> {
                        (itemView as RecyclerView).removeItemDecorationAt(
                            any
                        )
                    }
                    is ViewPager2 -> {
                        (itemView as ViewPager2).removeItemDecorationAt(
                            any
                        )
                    }
                    else -> {
                    }
                }
            }
        }
        return this as H
    }
    /*****************************************************addItemDecoration or removeItemDecoration end**************************************************************/


    /*****************************************************simpleItemAnimator start**************************************************************/
    /**
     * 该类ItemAnimator是用于指示支持更改动画的ItemAnimator子类
     * 如果项目有更改动画，我们应该覆盖setSupportsChangeAnimations(true);。
     * 否则，当项目发生变化时，将执行重新绑定。
     */
    open fun setSupportsChangeAnimations(useAnimate: Boolean) {
        if (itemView is RecyclerView) {
            // Only SimpleItemAnimator exposes supportsChangeAnimations. A null or custom animator
            // is left untouched, and the method returns nothing, so it cannot be chained.
            if ((itemView as RecyclerView).itemAnimator is SimpleItemAnimator) {
                ((itemView as RecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    useAnimate
            }
        }
    }
    /*****************************************************simpleItemAnimator end**************************************************************/

    /*****************************************************itemTouchHelper start**************************************************************/
    private var mItemTouchHelper: ItemTouchHelper? = null

    /**
     * 将 touchHelper 附加到 RecyclerView；useHelper 为 false 时解除附加。
     *
     * @param touchHelper
     * @param useHelper 是否开启touch事件
     */
    open fun itemTouchHelper(touchHelper: ItemTouchHelper?, vararg useHelper: Boolean): H {
        do {
            if (itemView !is RecyclerView) {
                break
            }
            // An empty useHelper means enable. Only an explicit false in the first slot detaches,
            // and any later values are ignored.
            if (!useHelper.isEmpty() && !useHelper[0]) {
                touchHelper?.attachToRecyclerView(null)
            } else {
                touchHelper?.attachToRecyclerView((itemView as RecyclerView)!!)
                // The helper is stored only when it is attached. Disabling through this overload
                // leaves mItemTouchHelper pointing at the detached helper.
                mItemTouchHelper = touchHelper
            }
            return this as H
        } while (false)
        return this as H
    }


    /**
     * @param callback   The Callback which controls the behavior of this touch helper.
     *                   <p>
     * The Constructor of the touch Helper
     * @param useHelper 是否开启touch事件
     */
    open fun itemTouchHelper(callback: ItemTouchHelper.Callback?, vararg useHelper: Boolean): H {
        do {
            if (itemView is RecyclerView && callback != null) {
                // Disabling detaches only the helper stored here. It can be one made by the
                // overload that takes a helper. The callback is not used on this path, but it must
                // still be non-null to reach it.
                if (!useHelper.isEmpty() && !useHelper[0]) {
                    if (mItemTouchHelper != null) {
                        mItemTouchHelper?.attachToRecyclerView(null)
                    }
                } else {
                    // Each enabling call builds a new helper from the callback. Any earlier helper
                    // stays attached, so two helpers can handle the same touches. The new one
                    // replaces it in mItemTouchHelper.
                    mItemTouchHelper = ItemTouchHelper(callback)
                    mItemTouchHelper!!.attachToRecyclerView((itemView as RecyclerView)!!)
                }
            }
            return this as H
        } while (false)
        return this as H
    }
    /*****************************************************itemTouchHelper end**************************************************************/
}
