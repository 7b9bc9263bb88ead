/*
 * Callback that receives the Aliyun ErrorInfo together with a refreshVideo flag.
 */
package net.kd.modelbossinvideo;

import com.aliyun.player.bean.ErrorInfo;

public interface OnVideoErrorListener {
    void onError(ErrorInfo errorInfo, boolean refreshVideo);
}
