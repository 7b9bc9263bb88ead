/*
 * Null-tolerant wrappers over Handler messaging: each method forwards to the matching Handler call
 * only when the handler is non-null, and otherwise the message is dropped without error.
 */
package net.kd.baseutils.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Handler工具，handler为null时不处理
 */
public class HandlerUtils {

    public static void send(Handler handler, int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    public static void send(Handler handler, int what, Object obj) {
        if (handler != null) {
            // obtainMessage takes a Message from the shared pool, with this handler as its target.
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }

    public static void send(Handler handler, Message message) {
        // The message is sent as given, so it must not already be queued elsewhere.
        if (handler != null && message != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * delayMillis is measured in uptime, so time the device spends in deep sleep does not count
     * toward the delay.
     */
    public static void delay(Handler handler, int what, long delayMillis) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    public static void delay(Handler handler, int what, Object obj, long delayMillis) {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(what, obj), delayMillis);
        }
    }

    /**
     * 移除未处理的消息
     */
    public static void remove(Handler handler, int what) {
        if (handler != null) {
            // Removes every pending message with this what, delayed ones included, but not one
            // that is already being handled.
            handler.removeMessages(what);
        }
    }
}
