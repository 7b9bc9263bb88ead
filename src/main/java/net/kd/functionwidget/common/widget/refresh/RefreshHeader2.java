/*
 * Adds nothing to AppRefreshHeader; its distinct type lets RefreshLayout2.getRefreshHeader2
 * recognise it.
 */
package net.kd.functionwidget.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

public class RefreshHeader2 extends AppRefreshHeader {

    public RefreshHeader2(Context context) {
        super(context);
    }

    public RefreshHeader2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
