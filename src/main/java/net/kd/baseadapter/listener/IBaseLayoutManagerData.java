/*
 * Holds a RecyclerView LayoutManager. The setter returns the implementing type A for chaining.
 */
package net.kd.baseadapter.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有RecyclerView的LayoutManager
 */
public interface IBaseLayoutManagerData<A> {

    A setManager(RecyclerView.LayoutManager manager);

    RecyclerView.LayoutManager getManager();
}
