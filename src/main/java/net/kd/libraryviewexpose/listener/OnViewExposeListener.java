/*
 * Callback that ViewExposeTask fires when a view first reaches its exposure time, and again when
 * that view is later lost from view.
 */
package net.kd.libraryviewexpose.listener;

import android.view.View;

import net.kd.libraryviewexpose.task.ViewExposeTask;

public interface OnViewExposeListener {


    void onExpose(boolean isExposure, View view, ViewExposeTask exposureTask);//isExposure 为true表示已经达到了目标的曝光时间
}
