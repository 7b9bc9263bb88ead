/*
 * Turns pager scroll callbacks into a pair of neighbouring pages plus the fraction scrolled
 * between them. A subclass supplies pageCount, receives each pair through the abstract
 * onPageScrolled, and gets resetPosition calls for pages that have left the pair. The last pair is
 * kept so close can reset only what changed.
 */
package net.kd.librarydotsindicator.listener

import androidx.recyclerview.widget.RecyclerView

internal abstract class OnPageChangeListenerHelper {
    private var lastLeftPosition = RecyclerView.NO_POSITION
    private var lastRightPosition = RecyclerView.NO_POSITION

    open fun onPageScrolled(position: Int, positionOffset: Float) {
        var offset = position + positionOffset
        val lastPageIndex = pageCount - 1.toFloat()

        // Keep the offset just below the last page so that it still has a right neighbour.
        if (offset == lastPageIndex) {
            offset = lastPageIndex - .0001f
        }
        // Example with pageCount 5: position 2 and offset 0.3 give offset 2.3, left 2, right 3 and
        // a fraction of about 0.3; position 4 and offset 0 are clamped to 3.9999, giving left 3
        // and right 4.
        val leftPosition = offset.toInt()
        val rightPosition = if (leftPosition == pageCount - 1) 0 else leftPosition + 1
        // With zero pages, lastPageIndex is -1 and right becomes 1, so the call returns here.
        if (rightPosition.toFloat() > lastPageIndex || leftPosition == RecyclerView.NO_POSITION) {
            return
        }
        onPageScrolled(leftPosition, rightPosition, offset % 1)
        close(leftPosition, rightPosition)
    }
    /**
     * The first call resets nothing. Later calls reset each index skipped by the left page moving
     * forward, for example 1 and 2 when left goes from 1 to 3, and every index above the new right
     * page up to the old right page.
     */
    private fun close(leftPosition: Int, rightPosition: Int) {
        if (lastLeftPosition != RecyclerView.NO_POSITION) {
            if (leftPosition > lastLeftPosition) {
                for (i in lastLeftPosition until leftPosition) resetPosition(i)
            }

            // Reset the positions on the right that are no longer in range
            if (rightPosition < lastRightPosition) {
                resetPosition(lastRightPosition)
                for (i in rightPosition + 1..lastRightPosition) resetPosition(i)
            }
        }
        lastLeftPosition = leftPosition
        lastRightPosition = rightPosition
    }

    internal abstract fun onPageScrolled(
        selectedPosition: Int,
        nextPosition: Int,
        positionOffset: Float
    )
    internal abstract val pageCount: Int
    internal abstract fun resetPosition(position: Int)
}
