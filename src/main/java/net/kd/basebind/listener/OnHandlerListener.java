/*
 * Receives each Message that a Handler delivers to its owner.
 */
package net.kd.basebind.listener;

import android.os.Message;

/**
 * Handler消息监听
 */
public interface OnHandlerListener {

    void onHandler(Message msg);
}
