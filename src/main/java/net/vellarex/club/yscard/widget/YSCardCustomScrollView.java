/*
 * A HorizontalScrollView that reports each scroll position change to at most one listener. It does
 * so after the platform's own handling has run.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class YSCardCustomScrollView extends HorizontalScrollView {

    private ScrollViewListener mScrollViewListener;

    public YSCardCustomScrollView(Context context) {
        super(context);
    }

    public YSCardCustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YSCardCustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener is optional. With none set, scrolling behaves like a plain
        // HorizontalScrollView.
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        // Replaces any earlier listener, and passing null stops the forwarding.
        this.mScrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onScrollChanged(YSCardCustomScrollView scrollView,
                             int x, int y, int oldX, int oldY);
    }
}
