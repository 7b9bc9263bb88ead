/*
 * Measures a staggered-grid RecyclerView to fit its content when a dimension is not fixed, so it
 * can size itself inside wrap-content or scrolling parents. onMeasure seeds fallback item sizes
 * and measures each adapter item with measureChild. In vertical mode it packs item heights into
 * columns, each later item going to the shortest, and takes the tallest column as content height;
 * in horizontal mode it sums item widths. childDimensions is shared scratch state: measureChild
 * overwrites it per item, initChildDimensions seeds it only while it is all zero, and
 * setOrientation and setChildSize zero it.
 */
package net.vellarex.club.commonysh.manager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;

/**
 * 自定义StaggeredGridLayoutManager - 自动计算RV 的height
 * */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private int spanCount = 0;
    /**
     * Scratch pair indexed by CHILD_WIDTH and CHILD_HEIGHT. It holds the last measured item's
     * size, including margins and decorations, and is read back after each measureChild call.
     */
    private final int[] childDimensions = new int[2];
    /**
     * Fallback main-axis size in pixels, used by initChildDimensions before any item has been
     * measured. It starts at DEFAULT_CHILD_SIZE.
     */
    private int childSize = 100;
    /**
     * When true, onMeasure skips measuring items and uses the seeded childDimensions for every
     * item.
     */
    private boolean hasChildSize;
    private final Rect tmpRect = new Rect();

    /**
     * Per-item heights from the latest vertical measure pass, indexed by adapter position. It is
     * reallocated on each pass that does not return early.
     */
    private int[] childColumnDimensions;
    private static final int DEFAULT_CHILD_SIZE = 100;
    private static final int CHILD_WIDTH = 0;
    private static final int CHILD_HEIGHT = 1;

    /**
     * Cached reflective handle to the mInsetsDirty field of RecyclerView.LayoutParams, shared by
     * all instances. canMakeInsetsDirty turns false after a lookup or write fails, and later
     * attempts are then skipped.
     */
    private static Field insetsDirtyField;
    private static boolean canMakeInsetsDirty = true;

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        this.spanCount = spanCount;
    }

    public FullyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Reads the span count after the superclass has applied the XML attributes, so the column
        // math in onMeasure uses it.
        this.spanCount = getSpanCount();
    }


    /**
     * A zero-size UNSPECIFIED spec lets an item take whatever size it wants along that axis.
     */
    public static int makeUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        final boolean widthIsBounded = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean hasHeightBounded = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
        final boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
        final int unspecified = makeUnspecifiedSpec();

        // If we are exact in both directions, there is no reason to do any measuring!
        if (exactWidth && exactHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        final boolean vertical = getOrientation() == VERTICAL;
        // Seeds fallback sizes so an item that is not measured still contributes a value.
        initChildDimensions(widthSize, heightSize, vertical);
        recycler.clear();
        // Positions at or past the state's item count are not measured. They reuse whatever
        // childDimensions already holds, either from the previous item or from the seed.
        final int stateItemCount = state.getItemCount();
        final int itemCount = getItemCount();

//        view高度处理
        childColumnDimensions = new int[itemCount];

        int width = 0;
        int height = 0;
        final int hPadding = getPaddingLeft() + getPaddingRight();
        // Each column gets an equal share of the inner width, and the padding is added back
        // because getChildMeasureSpec subtracts it again. Width 1000, padding 20 + 20 and two
        // spans give 960 / 2 + 40 = 520, which leaves 480 for the item.
        final int columnWidthSize = (widthSize - hPadding) / spanCount + hPadding;
        for (int i=0; i<itemCount; i++) {
            if (vertical) {
//                竖向
                if (!hasChildSize) {
                    if (i < stateItemCount) {
                        measureChild(recycler, i,columnWidthSize, unspecified, childDimensions);
                    } else {
                        logMeasureWarning(i);
                    }
                }
                // In vertical mode only the first child's width, times the span count, is used as
                // the content width; every item contributes its height.
                childColumnDimensions[i] = childDimensions[CHILD_HEIGHT];
                if (i == 0) {
                    width = childDimensions[CHILD_WIDTH] * spanCount;
                }
                if (hasHeightBounded && height >= heightSize) {
                    break;
                }
            } else {
//                横向
                if (!hasChildSize) {
                    if (i < stateItemCount) {
                        // Horizontal items get the full height and are free in width. Widths add
                        // up until the bounded width is reached, and the first item's height
                        // becomes the content height.
                        measureChild(recycler, i,unspecified, heightSize, childDimensions);
                    } else {
                        logMeasureWarning(i);
                    }
                }
                width += childDimensions[CHILD_WIDTH];
                if (i == 0) {
                    height = childDimensions[CHILD_HEIGHT];
                }
                if (widthIsBounded && width >= widthSize) {
                    break;
                }
            }
        }

        // 将每个子项累加到当前最短的列
        int [] groupChildColumnDimensions = new int[spanCount];
        // The first spanCount items seed one column each; later items go to the shortest column,
        // with ties going to the lowest index. Heights 100, 60, 50, 80 over two spans: the columns
        // start at 100 and 60, then 50 joins column 1 (110), then 80 joins column 0 (180).
        for (int i=0;i<itemCount;i++){
            int index = i%spanCount;//0,1,2,3,0,1,2,3
            if (i<spanCount) {
                groupChildColumnDimensions[index]+=childColumnDimensions[i];
            }else {
                if (index<spanCount) {
                    int lowin = groupChildColumnDimensions[0];int ll=0;
                    for (int j = 0; j < spanCount; j++) {
                        if (lowin>groupChildColumnDimensions[j]) {
                            lowin=groupChildColumnDimensions[j];
                            ll=j;
                        }
                    }
                    groupChildColumnDimensions[ll] +=childColumnDimensions[i];
                }
            }
        }

        // 降序排序，取最高的列
        for(int i=0;i<spanCount;i++){
            for(int j=0;j<spanCount-i-1;j++){
                if (groupChildColumnDimensions[j]<groupChildColumnDimensions[j+1]) {
                    int temp = groupChildColumnDimensions[j];
                    groupChildColumnDimensions[j]=groupChildColumnDimensions[j+1];
                    groupChildColumnDimensions[j+1]=temp;
                }
            }
        }
        // In vertical mode the height is the tallest column sum; in horizontal mode the first
        // child's height is kept.
        if (vertical) {
            height = groupChildColumnDimensions[0];
        }

        // Unless the width is given EXACTLY, padding is added and an AT_MOST limit caps the
        // result; an UNSPECIFIED width keeps the summed value. Height follows the same rule below.
        if (!exactWidth) {
            width += getPaddingLeft() + getPaddingRight();
            if (widthIsBounded) {
                width = Math.min(width, widthSize);
            }
        } else {
            width = widthSize;
        }
        if (!exactHeight) {
            height += getPaddingTop() + getPaddingBottom() ;
            if (hasHeightBounded) {
                height = Math.min(height, heightSize);
            }
        } else {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Fills childDimensions only while both entries are zero. The cross axis takes the full
     * available size and the main axis takes childSize; for example, vertical with width 1000
     * gives 1000 by 100.
     */
    private void initChildDimensions(int width, int height, boolean vertical) {
        if (childDimensions[CHILD_WIDTH] != 0 || childDimensions[CHILD_HEIGHT] != 0) {
            return;
        }
        if (vertical) {
//            竖向数值
            childDimensions[CHILD_WIDTH] = width;
            childDimensions[CHILD_HEIGHT] = childSize;
        } else {
            childDimensions[CHILD_WIDTH] = childSize;
            childDimensions[CHILD_HEIGHT] = height;
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // Zeroing makes the next onMeasure re-seed for the new axis. The null check covers a call
        // that comes before this class's field initializers have run, such as one from the
        // superclass constructor.
        if (childDimensions != null && getOrientation() != orientation) {
            childDimensions[CHILD_WIDTH] = 0;
            childDimensions[CHILD_HEIGHT] = 0;
        }
        super.setOrientation(orientation);
    }

    /**
     * Restores the fallback size to DEFAULT_CHILD_SIZE through setChildSize.
     */
    public void clearChildSize() {
        hasChildSize = false;
        setChildSize(DEFAULT_CHILD_SIZE);
    }

    /**
     * Zeroes childDimensions so the next measure pass re-seeds with the new size, and requests a
     * layout only when the size actually changes.
     */
    public void setChildSize(int childSize) {
        hasChildSize = true;
        childDimensions[CHILD_WIDTH] = 0;
        childDimensions[CHILD_HEIGHT] = 0;
        if (this.childSize != childSize) {
            this.childSize = childSize;
            requestLayout();
        }
    }

    /**
     * Measures one item under the given parent sizes, minus padding, margins and decoration
     * insets. It then stores the decorated size plus margins in dimensions and returns the view to
     * the recycler. For a position out of range, dimensions is left unchanged.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position,int widthSpec, int heightSpec,
                              int[] dimensions) {
        final View view;
        try {
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();
        final int hMargin = lp.leftMargin + lp.rightMargin;
        final int vMargin = lp.topMargin + lp.bottomMargin;
        // Marking the insets dirty first makes calculateItemDecorationsForChild recompute
        // decorations instead of reusing cached insets.
        makeInsetsDirty(lp); // just in case
        calculateItemDecorationsForChild(view, tmpRect);
        final int hDecoration = getRightDecorationWidth(view) + getLeftDecorationWidth(view);
        final int vDecoration = getTopDecorationHeight(view) + getBottomDecorationHeight(view);
        final int childWidthSpec = getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration,
                lp.width, canScrollHorizontally());
        final int childHeightSpec = getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration,
                lp.height, canScrollVertically());
        view.measure(childWidthSpec, childHeightSpec);
        dimensions[CHILD_WIDTH] = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
        dimensions[CHILD_HEIGHT] = getDecoratedMeasuredHeight(view) + lp.bottomMargin + lp.topMargin;
        // Marked dirty again so the later real layout pass recomputes the insets rather than
        // reusing values from this measure.
        makeInsetsDirty(lp);
        recycler.recycleView(view);
    }

    private static void makeInsetsDirty(RecyclerView.LayoutParams lp) {
        if (!canMakeInsetsDirty) {
            return;
        }
        try {
            if (insetsDirtyField == null) {
                insetsDirtyField = RecyclerView.LayoutParams.class
                        .getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(lp, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            onMakeInsertDirtyFailed();
        }
    }

    private static void onMakeInsertDirtyFailed() {
        canMakeInsetsDirty = false;
    }

    private void logMeasureWarning(int child) {
    }
}
