/*
 * Holds net.kd's own ItemTouchHelper, not the androidx one. The setter returns A.
 */
package net.kd.baseadapter.listener;

import net.kd.baseadapter.widget.ItemTouchHelper;

/**
 * 持有自定义的ItemTouchHelper
 */
public interface IBaseCustomItemTouchHelperData<A> {

    A setCustomHelper(ItemTouchHelper helper);

    ItemTouchHelper getCustomHelper();
}
