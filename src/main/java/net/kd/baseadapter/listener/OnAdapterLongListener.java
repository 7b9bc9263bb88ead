/*
 * Deprecated long-click counterparts for the item view and its child views, added on top of the
 * inherited click callbacks; each returns a boolean.
 */
package net.kd.baseadapter.listener;

import android.view.View;

@Deprecated
public interface OnAdapterLongListener extends OnAdapterListener {

    boolean onLongClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView);

    boolean onLongClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView);

}
