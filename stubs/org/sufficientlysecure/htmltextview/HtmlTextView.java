// Stand-in for html-textview (org.sufficientlysecure.htmltextview): the TextView type that the code names (no HTML
// call reaches it).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
