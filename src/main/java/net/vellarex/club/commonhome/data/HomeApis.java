/*
 * Names the home module's network requests as string constants. Most are plain literals, and a few
 * come from NetWorkApiFactory.create called with this interface's class and a name. Callers pass
 * these constants as request identifiers, so each value must stay unique and match whatever lookup
 * consumes it. Changing a value, and not just a field name, changes which request is meant. The
 * set covers home feeds, King Kong tool areas, banners, search lists, video detail and comment
 * actions, and counters for posters and messages.
 */
package net.vellarex.club.commonhome.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface HomeApis {

    /**
     * Interface fields are implicitly public static final, so this explicit modifier list and the
     * bare declarations below behave the same.
     */
    public static final String Get_Recommend_Pos_Content = "Get_Recommend_Pos_Content";
    String Get_Recommend_Pos_Content_Card = "Get_Recommend_Pos_Content_Card";
    String Get_Content_List = "Get_Content_List";
    String Get_All_King_Kong_Tools = "Get_All_King_Kong_Tools";
    String Get_King_Kong_Areas = "Get_King_Kong_Areas";
    String Get_Four_King_Kong_Tools = "Get_Four_King_Kong_Tools";
    String Get_Nine_King_Kong_Tools = "Get_Nine_King_Kong_Tools";
    String Get_King_Kong_List = "Get_King_Kong_List";
    String Get_Banner_List = "Get_Banner_List";
    String Get_Home_Banner_List = "Get_Home_Banner_List";
    /**
     * The string carries a Home_ infix that the field name lacks, and so do
     * Get_Business_School_List and Get_Supply_Demand_List. Code that matches on raw text must use
     * Get_Home_Mall_List, not the field name.
     */
    String Get_Mall_List = "Get_Home_Mall_List";
    String Get_Business_School_List = "Get_Home_Business_School_List";
    /**
     * Unlike the plain literals around it, this value comes from NetWorkApiFactory.create keyed by
     * HomeApis.class. Its final text is whatever that factory returns, not necessarily the literal
     * argument. The same holds for Get_Activity_Live_List, Get_Social_Organization_List and
     * Get_Home_Mall_Banner_List.
     */
    String Get_Interpersonal_List = NetWorkApiFactory.create(HomeApis.class, "Get_Home_Interpersonal_List");
    String Get_Supply_Demand_List = "Get_Home_Supply_Demand_List";
    String Get_Activity_Live_List = NetWorkApiFactory.create(HomeApis.class, "Get_Activity_Live_List");
    String Get_Popular_Activity_List = "Get_Popular_Activity_List";
    String Get_Search_Activity_List = "Get_Search_Activity_List";
    String Get_New_Home_Tab_List = "Get_New_Home_Tab_List";
    String Get_Home_Top_Content_List = "Get_Home_Top_Content_List";
    String Get_Label_Tab_Content_List = "Get_Label_Tab_Content_List";
    String Get_Home_Recommend_Video_List = "Get_Home_Recommend_Video_List";
    /*社会组织*/
    String Get_Social_Organization_List = NetWorkApiFactory.create(HomeApis.class, "Get_Social_Organization_List");
    String Get_Home_Page_Dynamic_List = "Get_Home_Page_Dynamic_List";
    String Get_Home_Page_Bossin_List = "Get_Home_Page_Bossin_List";
    String Get_Home_Page_Recommend_List = "Get_Home_Page_Recommend_List";
    String Get_Hot_Recommend_Page = "Get_Hot_Recommend_Page";
    String Get_Search_Focus_Content_List = "Get_Search_Focus_Content_List";
    String Get_Search_Platform_Consulting_List = "Get_Search_Platform_Consulting_List";
    String Get_Search_Popular_Dynamic_List = "Get_Search_Popular_Dynamic_List";
    String Get_Search_Friend_List = "Get_Search_Friend_List";
    String Get_Search_Supply_Demand_List = "Get_Search_Supply_Demand_List";
    String Get_Search_Popular_Recommendation_List = "Get_Search_Popular_Recommendation_List";
    String Save_My_King_Kong = "Save_My_King_Kong";
    String Get_Recommend_Activity = "Get_Recommend_Activity";
    String Get_Module_List = "Get_Module_List";
    String Get_Module_Version_List = "Get_Module_Version_List";
    String Get_Home_Interpersonal_Info = "Get_Home_Interpersonal_Info";
    String Get_Home_Activity_Info = "Get_Home_Activity_Info";
    String Get_Home_Tab_List = "Get_Home_Tab_List";
    String Get_Home_Content_List = "Get_Home_Content_List";
    String Get_Label_Tab_List = "Get_Label_Tab_List";
    String Get_Home_Bg = "Get_Home_Bg";
    String Get_Chamber_Recommend_Friend_List = "Get_Chamber_Recommend_Friend_List";
    String Get_Chamber_Home_List = "Get_Chamber_Home_List";
    String Get_Activity_Card = "Get_Activity_Card";

    //刷短视频
    String Get_Home_Page_Recommend_List_V2 = "Get_Home_Page_Recommend_List_V2";
    String Get_Video_List_Info = "Get_Video_List_Info";

    String Get_Home_Chat_List = "Get_Home_Chat_List";
    String Get_Home_Page_Video_List_Info = "Get_Home_Page_Video_List_Info";
    String Get_Home_Page_Video_Detail = "Get_Home_Page_Video_Detail";
    String Get_Home_Banner_Interval_Time = "Get_Home_Banner_Interval_Time";

    String Get_Video_Detail_Info = "Get_Video_Detail_Info";
    String Get_Video_Reply_List = "Get_Video_Reply_List";
    String Post_Video_Comment = "Post_Video_Comment";
    String Delete_Video_Comment = "Delete_Video_Comment";
    String Get_Video_Comment_List = "Get_Video_Comment_List";
    String Post_Video_Share = "Post_Video_Share";
    String Get_Video_Share_Image = "Get_Video_Share_Image";
    String Get_Concern_Content = "Get_Concern_Content";
    String Article_Of_Follow = "Article_Of_Follow";

    String Get_Poster_Generation_Count = "Get_Poster_Generation_Count";
    String Get_Message_Count = "Get_Message_Count";
    String Get_Policy_Entrance = "Get_Policy_Entrance";
    String Get_Poster_Upper_Limit = "Get_Poster_Upper_Limit";

    /**
     * Built through the factory like Get_Interpersonal_List, so do not compare it against the
     * literal "Get_Home_Mall_Banner_List".
     */
    String Get_Home_Mall_Banner_List = NetWorkApiFactory.create(HomeApis.class, "Get_Home_Mall_Banner_List");
    String Post_One_Key_Say = "Post_One_Key_Say";
    String Post_Init = "Post_Init";
}
