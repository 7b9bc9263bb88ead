/*
 * Adds nothing to AppRefreshFooter; its distinct type lets RefreshLayout2.getRefreshFooter2
 * recognise it.
 */
package net.kd.functionwidget.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

public class RefreshFooter2 extends AppRefreshFooter {

    public RefreshFooter2(Context context) {
        super(context);
    }

    public RefreshFooter2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
