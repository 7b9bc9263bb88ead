package net.vellarex.club.commontopic.data;

/**
 * Description: 话题相关常量
 */

public interface Topics {

    /**
     * 是否热门标签
     */
    interface IsHot {

        /**
         * 热门标签
         */
        String Yes = "1";
    }

    /**
     * 关注状态
     */
    interface FollowStatus {
        /**
         * 已关注
         */
        String Follow = "1";

        /**
         * 未关注
         */
        String UnFollow = "0";
    }

    /**
     * 附件类型（0：富文本， 1: 图片，2：视频）
     */
    interface AttachType {

        /**
         * 富文本
         */
        String Text = "0";

        /**
         * 图片
         */
        String Image = "1";

        /**
         * 视频
         */
        String Video = "2";
    }
}
