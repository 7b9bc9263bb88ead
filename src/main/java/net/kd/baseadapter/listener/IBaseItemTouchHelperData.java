/*
 * Holds an androidx ItemTouchHelper. The setter returns A for chaining.
 */
package net.kd.baseadapter.listener;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 持有ItemTouchHelper
 */
public interface IBaseItemTouchHelperData<A> {

    A setHelper(ItemTouchHelper helper);

    ItemTouchHelper getHelper();
}
