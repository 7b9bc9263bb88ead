/*
 * Callback fired when a whole list item view is clicked.
 */
package net.kd.baseadapter.listener;

import android.view.View;

/**
 * 列表中View的点击事件
 */
public interface OnItemClickListener {

    void onItemClickListener(View v, int position, Object data);
}
