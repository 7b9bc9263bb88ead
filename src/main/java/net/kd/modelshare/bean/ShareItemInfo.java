/*
 * One entry in the share panel, built through the static factory rather than field by field.
 */
package net.kd.modelshare.bean;

/**
 * 分享面板中的一项：分享平台、动作类型、图标与名称
 */
public class ShareItemInfo {
    /** 分享平台，如 微信、微信朋友圈、其它 */
    public String mediaType;
    /** 动作类型，如 分享、复制链接、海报|长图分享 */
    public String actionType;
    /** 图标资源 */
    public int imgRes;
    /** 名称资源 */
    public int textRes;

    /**
     * Makes a new instance on every call, so no two items share state; no argument is checked, so
     * null types pass through.
     */
    public static ShareItemInfo build(String mediaType, String actionType, int imgRes, int textRes) {
        ShareItemInfo info = new ShareItemInfo();
        info.mediaType = mediaType;
        info.actionType = actionType;
        info.imgRes = imgRes;
        info.textRes = textRes;
        return info;
    }

    /**
     * Leaves out the two resource ids and prints only the two type strings.
     */
    @Override
    public String toString() {
        return "ShareItemInfo{" +
                "mediaType='" + mediaType + '\'' +
                ", actionType='" + actionType + '\'' +
                '}';
    }
}
