/*
 * Models a share outcome as one of three status constants. Each public factory sets the extra
 * field that matches its status: data for success, throwable for error, neither for cancel. All
 * three call one private builder for the fields every outcome shares.
 */
package net.kd.modelshare.bean;

import java.util.HashMap;

/**
 * 分享结果：成功、取消或失败，连同平台返回的结果码
 */
public class ShareResultInfo {
    /**
     * Status codes stored in status; code separately holds the platform's own result code.
     */
    public static final int Status_Success = 0;
    public static final int Status_Cancel = 1;
    public static final int Status_Error = 2;

    public int status;
    /** 平台返回的结果码 */
    public int code;
    /** 分享平台 */
    public String mediaType;
    /** 成功时平台返回的数据 */
    public HashMap<String, Object> data;
    /** 失败原因 */
    public Throwable throwable;

    public static ShareResultInfo buildSuccess(int code, String mediaType, HashMap<String, Object> data) {
        ShareResultInfo info = build(Status_Success, code, mediaType);
        info.data = data;
        return info;
    }

    public static ShareResultInfo buildCancel(int code, String mediaType) {
        return build(Status_Cancel, code, mediaType);
    }

    public static ShareResultInfo buildError(int code, String mediaType, Throwable throwable) {
        ShareResultInfo info = build(Status_Error, code, mediaType);
        info.throwable = throwable;
        return info;
    }

    /**
     * Sets the three fields shared by every outcome; the public factories then add their own extra
     * field.
     */
    private static ShareResultInfo build(int status, int code, String mediaType) {
        ShareResultInfo info = new ShareResultInfo();
        info.status = status;
        info.code = code;
        info.mediaType = mediaType;
        return info;
    }

    @Override
    public String toString() {
        // Leaves out data and throwable, so an error's cause does not appear in this string.
        return "ShareResultInfo{" +
                "status=" + status +
                ", code=" + code +
                ", mediaType='" + mediaType + '\'' +
                '}';
    }
}
