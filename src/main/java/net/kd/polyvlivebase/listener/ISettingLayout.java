/*
 * Contract for the settings panel shown before going live. The host passes in room data through
 * init and a config through setSettingLayoutConfig, then registers an OnViewActionListener. The
 * panel reports mirror, camera, bitrate and mix choices back through that listener, and it pulls
 * the current bitrate, mix level and network quality from the same listener.
 */
package net.kd.polyvlivebase.listener;

import android.util.Pair;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.streamer.contract.IPLVStreamerContract;
import com.plv.linkmic.PLVLinkMicConstant;

public interface ISettingLayout {


    void showAlertDialogNoNetwork();

    /**
     * 开播前设置View
     */
    public interface OnViewActionListener {
        /**
         * 点击镜像模式，true为开镜像，false为关镜像
         */
        void setMirrorMode(boolean mirrorMode);

        /**
         * 点击开启前后摄像头，true为前置，false为后置
         */
        void setCameraDirection(boolean isOpenFrontCamera);

        /**
         * 点击进入直播
         */
        void onEnterLiveAction();

        /**
         * 点击开始直播
         */
        void onStartLiveAction();

        /**
         * 点击切换推流码率
         */
        void onBitrateClick(int level);

        /**
         * 点击混音
         */
        void onMixClick(int level);

        /**
         * 获取码率档位信息
         */
        Pair<Integer, Integer> getBitrateInfo();

        /**
         * 获取混音档位信息
         */
        int getMixInfo();

        /**
         * 获取当前网络质量
         */
        PLVLinkMicConstant.NetworkQuality getCurrentNetworkQuality();

        /**
         * Gives the panel direct access to the streamer presenter held by whoever implements the
         * listener.
         */
        IPLVStreamerContract.IStreamerPresenter getStreamerPresenter();
    }

    void init(IPLVLiveRoomDataManager liveRoomDataManager);


    boolean isShown();

    void liveStart();

    void setFrontCameraStatus(boolean isOpenFrontCamera);

    void setMirrorModeStatus(boolean isOpenMirrorMode);

    void setSettingLayoutConfig(ISettingLayoutConfig config);

    void setOnViewActionListener(OnViewActionListener onViewActionListener);

    /**
     * Returns a boolean so the host can tell whether the panel handled the back press.
     */
    boolean onBackPressed();
}
