/*
 * Holds an androidx ItemTouchHelper.Callback. The setter returns the implementing type A so calls
 * chain.
 */
package net.kd.baseadapter.listener;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 持有ItemTouchHelper.Callback
 */
public interface IBaseItemTouchHelperCallbackData<A> {

    A setCallBack(ItemTouchHelper.Callback callBack);

    ItemTouchHelper.Callback getCallBack();
}
