/*
 * RecyclerView subclass that only adds the code and XML constructors; all behavior is
 * RecyclerView's.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 聊天消息列表
 */
public class PLVMessageRecyclerView extends RecyclerView {

    public PLVMessageRecyclerView(Context context) {
        super(context);
    }

    public PLVMessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
