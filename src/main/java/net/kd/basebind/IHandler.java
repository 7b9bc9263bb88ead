/*
 * Gives access to a main-thread Handler and records whether one was ever created.
 */
package net.kd.basebind;

import android.os.Handler;

/**
 * 持有主线程Handler
 */
public interface IHandler {

    Handler getHandler();

    /**
     * 是否已创建过Handler(清除后不再创建)
     */
    boolean isHadInitHandler();
}
