/*
 * Holds a GridLayoutManager.SpanSizeLookup, which decides how many columns each position spans.
 * The setter returns A for chaining.
 */
package net.kd.baseadapter.listener;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 持有GridLayoutManager的SpanSizeLookup
 */
public interface IBaseSpanSizeLookupData<A> {

    A setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup);

    GridLayoutManager.SpanSizeLookup getSpanSizeLookup();
}
