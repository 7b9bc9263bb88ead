/*
 * Adapter that, for String items, makes only tv_name report child clicks; every other item type
 * keeps the click ids of CommonAdapter.
 */
package net.vellarex.club.appworkbench.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appworkbench.R;

public class WorkBenchBusinessQuerySearchAdapter<T>  extends CommonAdapter<T> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int position, int viewType, T item) {
        if (item instanceof String) {
            return new Object[]{R.id.tv_name};
        }
        return super.getChildClickViewIds(holder, position, viewType, item);
    }
}
