/*
 * Generic selection callback that hands back one chosen value.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnPopupWindowListener<T>{
    void onSelect(T t);
}
