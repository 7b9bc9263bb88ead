/*
 * Contract for the live room popover layer, which carries the interaction layout and the reward
 * view. An implementation is set up by init with the scene and room data, takes the reward and
 * inside-web-view listeners, and receives the host's back key and activity results. destroy is
 * called when it is finished with.
 */
package com.easefun.polyv.livecommon.module.modules.popover;

import android.content.Intent;

import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.interact.PLVInteractLayout2;
import com.easefun.polyv.livecommon.module.modules.reward.OnPointRewardListener;

/**
 * 直播间弹层：互动和打赏
 */
public interface IPLVPopoverLayout {

    void init(PLVLiveScene liveScene, IPLVLiveRoomDataManager liveRoomDataManager);

    void setOnPointRewardListener(OnPointRewardListener listener);

    void setOnOpenInsideWebViewListener(PLVInteractLayout2.OnOpenInsideWebViewListener listener);

    PLVInteractLayout2 getInteractLayout();

    IRewardView getRewardView();

    /**
     * 返回键，弹层处理了返回 true
     */
    boolean onBackPress();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void destroy(boolean destroyInteract);

    interface IRewardView {
        /**
         * 显示积分打赏弹窗，userClick 表示是否由用户点击打开
         */
        void showPointRewardDialog(boolean userClick);
    }
}
