/*
 * A streaming scene that can be launched from an Activity with its parameters and login data.
 * Beauty, bitrate and setting-panel configs are set in chains through the inherited handlers, each
 * of which returns the scene.
 */
package net.kd.polyvlivebase.listener;

import android.app.Activity;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.feature.login.model.PLVLoginVO;

public interface IStreamerScene
        extends IBeautyHandler<IStreamerScene>,
        IBitrateHandler<IStreamerScene>,
        ISettingLayoutHandler<IStreamerScene> {
    /**
     * 推流场景
     */
    int getSceneType();

    /**
     * 启动推流场景
     */
    PLVLaunchResult launchStreamer(Activity ctx,
                                   IStreamerParams params,
                                   PLVLoginVO loginVO);
}
