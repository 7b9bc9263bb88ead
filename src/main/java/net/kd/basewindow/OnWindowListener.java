/*
 * Callback that carries an event together with the view and the popup window it concerns.
 */
package net.kd.basewindow;

import android.view.View;

import net.kd.baseevent.IEvent;

/**
 * 弹出窗口的事件监听
 */
public interface OnWindowListener {

    void onWindow(IEvent event, View view, IWindow window);
}
