package net.vellarex.club.commontopic.data;

/**
 * Description: 话题接口
 */

public interface TopicApis {

    /**
     * 获取话题详情信息
     */
    String Topic_Details_Info = "Topic_Details_Info";

    /**
     * 关注话题
     */
    String Follow_Topic = "Follow_Topic";

    /**
     * 话题动态列表信息
     */
    String Topic_Dynamic_List_Info = "Topic_Dynamic_List_Info";

    /**
     * 获取话题附件信息
     */
    String Topic_Details_Attach_File = "Topic_Details_Attach_File";

    /**
     * 我参与的话题
     */
    String Get_Topic_My_Participated = "Get_Topic_My_Participated";

    /**
     * 我关注的话题
     */
    String Get_Topic_My_Follow = "Get_Topic_My_Follow";

}
