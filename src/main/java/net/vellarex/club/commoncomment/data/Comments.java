package net.vellarex.club.commoncomment.data;

/**
 * 评论模块数据
 */
public interface Comments {
    /**
     * 评论类型
     */
    interface Type {
        int Content = 1;//资讯
        int Supply_Demand = 2;//供需
        int Comment = 3;//评论
        int Video_Column = 4;//视频专栏
        int Live_Activity = 5;//直播活动评论
        /**
         * Unlike the other types, Course is a String, so it cannot be compared with the int
         * constants directly.
         */
        String Course = "20";//课程评论
    }

}
