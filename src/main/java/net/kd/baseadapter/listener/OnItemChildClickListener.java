/*
 * Callback fired when a child view inside a list item is clicked.
 */
package net.kd.baseadapter.listener;

import android.view.View;

/**
 * 列表中子View的点击事件
 */
public interface OnItemChildClickListener {

    void onItemChildClickListener(View v, int position, Object data);
}
