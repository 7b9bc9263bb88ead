/*
 * Getter and setter for a Callback of net.kd's own ItemTouchHelper, not the androidx one. The
 * setter returns A.
 */
package net.kd.baseadapter.listener;

import net.kd.baseadapter.widget.ItemTouchHelper;

/**
 * 持有自定义的ItemTouchHelper.Callback
 */
public interface IBaseCustomItemTouchHelperCallbackData<A> {

    A setCustomCallBack(ItemTouchHelper.Callback callBack);

    ItemTouchHelper.Callback getCustomCallBack();
}
