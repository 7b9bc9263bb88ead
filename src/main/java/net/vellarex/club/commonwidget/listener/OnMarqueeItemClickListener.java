/*
 * Generic item-click callback passing the view, item and its position.
 */
package net.vellarex.club.commonwidget.listener;

import android.view.View;

public interface OnMarqueeItemClickListener<V extends View, E extends Object> {
    void onItemClickListener(V view, E item, int position);
}
