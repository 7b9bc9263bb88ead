package net.kd.baseadapter.listener;

import android.view.View;

@Deprecated
public interface OnAdapterLongListener extends OnAdapterListener {

    /**
     * The Boolean result reports whether the long click was consumed.
     */
    boolean onLongClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView);

    boolean onLongClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView);

}
