/*
 * Result of launching a page, created by success() or error(message). A failure can be tagged with
 * a category by chaining one of the set methods, each of which overwrites errorType and returns
 * the same object.
 */
package com.easefun.polyv.livecommon.module.utils.result;

/**
 * 启动页面的结果：成功，或失败及失败原因
 */
public class PLVLaunchResult {
    private final boolean success;
    private final String errorMessage;
    // 失败的类别，没有类别时为 null
    private String errorType;

    /**
     * Private, so results come only from the two factories; a success always carries a null
     * message.
     */
    private PLVLaunchResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public static PLVLaunchResult success() {
        return new PLVLaunchResult(true, null);
    }

    public static PLVLaunchResult error(String errorMessage) {
        return new PLVLaunchResult(false, errorMessage);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    // 频道号为空
    public PLVLaunchResult setNoneChannelId() {
        // Only the last category setter called remains. For example,
        // error(msg).setNoneChannelId().setLiveRoomBan() leaves "liveRoomBan".
        errorType = "noneChannelId";
        return this;
    }

    // 没有直播间详情
    public PLVLaunchResult setNoneLiveDetail() {
        errorType = "noneLiveDetail";
        return this;
    }

    // 不支持三分屏模板
    public PLVLaunchResult setUnSupportPPTTemplate() {
        errorType = "unSupportPPTTemplate";
        return this;
    }

    // 直播间被禁播
    public PLVLaunchResult setLiveRoomBan() {
        errorType = "liveRoomBan";
        return this;
    }

    @Override
    public String toString() {
        return "PLVLaunchResult{" +
                "success=" + success +
                ", errorMessage='" + errorMessage + '\'' +
                ", errorType='" + errorType + '\'' +
                '}';
    }
}
