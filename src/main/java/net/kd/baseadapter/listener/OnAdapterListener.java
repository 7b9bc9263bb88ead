/*
 * Deprecated callbacks for a click on a list item's view or a child view, given position, item and
 * view type.
 */
package net.kd.baseadapter.listener;

import android.view.View;

@Deprecated
public interface OnAdapterListener {

    void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView);

    void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView);

}
