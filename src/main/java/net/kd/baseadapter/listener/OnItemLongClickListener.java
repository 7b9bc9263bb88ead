package net.kd.baseadapter.listener;

import android.view.View;

/**
 * 列表中View的长按事件
 */
public interface OnItemLongClickListener {

    /**
     * @return 是否消费了长按
     */
    boolean onItemLongClickListener(View v, int position, Object data);
}
