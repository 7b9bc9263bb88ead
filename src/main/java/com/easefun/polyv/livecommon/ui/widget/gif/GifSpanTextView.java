/*
 * AppCompatTextView subclass with only the code and XML constructors; spans are displayed by the
 * standard text view.
 */
package com.easefun.polyv.livecommon.ui.widget.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示带表情 span 的文字
 */
public class GifSpanTextView extends AppCompatTextView {

    public GifSpanTextView(Context context) {
        super(context);
    }

    public GifSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
