/*
 * A determinate horizontal ProgressBar that is styled in code, so no XML style has to be given.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条，进度0到100
 */
public class BGAProgressBar extends ProgressBar {

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style attribute is passed as defStyleAttr, so attributes set in XML still
        // override it.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }
}
