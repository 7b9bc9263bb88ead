/*
 * Declares the contract of the link-mic control bar. The host pushes state into it through
 * setters: queue position, whether the teacher opened link-mic, camera and microphone state,
 * joining and leaving, audio-only width, show and hide, and display style. The bar reports user
 * taps back through the single OnPLCLinkMicControlBarListener it is given. LinkShowType names the
 * three display styles the bar can be set to and queried for.
 */
package com.easefun.polyv.livecloudclass.modules.linkmic;

/**
 * 连麦控制条接口
 */
public interface IPLVLCLinkMicControlBar {

    /**
     * 设置控制条按钮的点击监听
     */
    void setOnPLCLinkMicControlBarListener(OnPLCLinkMicControlBarListener onPLCLinkMicControlBarListener);

    /**
     * 更新连麦排队序号
     */
    void updateLinkMicQueueOrder(int queueIndex);

    /**
     * 讲师是否开启了连麦
     */
    void setIsTeacherOpenLinkMic(boolean isTeacherOpenLinkMic);

    void setCameraOpenOrClose(boolean isOpen);

    void setMicrophoneOpenOrClose(boolean isOpen);

    /**
     * 上麦成功
     */
    void setJoinLinkMicSuccess();

    /**
     * 按是否音频连麦更新控制条宽度（音频连麦不显示摄像头按钮）
     */
    void updateIsAudioWidth(boolean isAudio);

    void setAudioState(boolean isAudio);

    /**
     * 退出连麦
     */
    void setLeaveLinkMic();

    void show();

    void hide();

    /**
     * 连麦界面是否展开
     */
    boolean isExpand();

    void setLinkShowType(LinkShowType showType);

    LinkShowType getLinkShowType();

    /**
     * 连麦显示样式
     */
    enum LinkShowType {
        // 窄屏（歌手样式悬浮窗）
        Singer,
        // 竖屏宽屏
        Port_List,
        // 横屏宽屏
        Land_List
    }

    /**
     * 控制条按钮的点击回调
     */
    interface OnPLCLinkMicControlBarListener {
        /**
         * 点击申请连麦
         */
        void onClickRingUpLinkMic();

        /**
         * 点击挂断连麦或取消申请
         */
        void onClickRingOffLinkMic();

        void onClickCameraOpenOrClose(boolean toClose);

        /**
         * @param toFront true 前置摄像头，false 后置摄像头
         */
        void onClickCameraFrontOfBack(boolean toFront);

        void onClickMicroPhoneOpenOrClose(boolean toClose);
    }
}
