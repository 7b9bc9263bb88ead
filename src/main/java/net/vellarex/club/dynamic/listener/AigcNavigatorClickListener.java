/*
 * Callback reporting the position of the navigator item that was clicked.
 */
package net.vellarex.club.dynamic.listener;

public interface AigcNavigatorClickListener {
     void onItemClick(int position);
}
