/*
 * Names each live request. LivePresenter passes one of these strings to get() to tag the call, so
 * it is the string value that identifies the request, not the constant's name.
 */
package net.vellarex.club.commonlive.data;

public interface LiveApis {
    String Get_Live_List = "Get_Live_List";
    String Get_Living_Room_List = "Get_Living_Room_List";
    String Get_Live_Slice_List = "Get_Live_Slice_List";
    /**
     * The constant name is spelled Gut, and LivePresenter uses it under that name for the slice
     * share request.
     */
    String Gut_Live_Slice_Share = "Gut_Live_Slice_Share";
    String Search_Live_Slice_List = "Search_Live_Slice_List";
    String Get_Follow_Live_Slice_List = "Get_Follow_Live_Slice_List";
    String Get_Live_Info = "Get_Live_Info";
    String Get_Live_Comment_List = "Get_Live_Comment_List";
    String Write_Live_Comment = "Write_Live_Comment";
    String Delete_Live_Comment = "Delete_Live_Comment";
    String Get_Live_Comment_Reply_List = "Get_Live_Comment_Reply_List";
    String Get_Live_Comment_Count = "Get_Live_Comment_Count";
    String Get_Live_Slice_Like_And_Comment_Nums = "Get_Live_Slice_Like_And_Comment_Nums";
    /** 直播回放追剧 */
    String Follow_Tab_Video_Log = "Recommend_Tab_Video_Log";
    String Recommend_Tab_Video_Log = "Recommend_Tab_Video_Log";
}
