package net.kd.baseadapter.listener;

import android.view.View;

/**
 * 列表中子View的长按事件
 */
public interface OnItemChildLongClickListener {

    /**
     * @return 是否消费了长按
     */
    boolean onItemChildLongClickListener(View v, int position, Object data);
}
