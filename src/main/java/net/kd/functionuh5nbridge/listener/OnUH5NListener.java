/*
 * Receives page messages that UH5NJavascriptInterface has parsed into UH5NInfo.
 */
package net.kd.functionuh5nbridge.listener;

import net.kd.modeluh5nbridge.bean.UH5NInfo;

public interface OnUH5NListener {
    void h5ToNative(UH5NInfo info);
}
