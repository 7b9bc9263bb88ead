/*
 * Holds the string tags that SDEPPresenter passes to get(...) to label each network request, so a
 * shared callback can tell which call a result came from. Most constants hold their own name as
 * their value. Two_Have_Activity holds a slash-separated path instead. A tag can only tell calls
 * apart while its value differs from every other tag here.
 */
package net.vellarex.club.commonsdep.data;

public interface SDEPApis {
    String Get_Guest_Tab_List = "Get_Guest_Tab_List";
    String Get_New_Guest_Tab_List = "Get_New_Guest_Tab_List";
    String Get_Guest_Classify_List = "Get_Guest_Classify_List";
    /**
     * 嘉宾推荐列表
     */
    String Get_Recommend_Guest_List = "Get_Recommend_Guest_List";
    /**
     * Both getGuestList overloads in SDEPPresenter use this tag, so their results cannot be told
     * apart by tag alone.
     */
    String Get_Guest_List = "Get_Guest_List";
    String Get_Guest_List_Search = "Get_Guest_List_Search";
    String Get_Guest_Details = "Get_Guest_Details";
    String Theme_One_Level = "Theme_One_Level";
    String Theme_Two_Level = "Theme_Two_Level";
    String Get_Live_List = "Get_Live_List";
    String Topic_Banners = "Topic_Banners";
    String Topic_Introductions = "Topic_Introductions";
    String Topic_Partners = "Topic_Partners";
    String Topic_Medium = "Topic_Medium";
    String Post_Live_Booking = "Post_Live_Booking";
    String Post_Search_Guests = "Post_Search_Guests";
    String Get_Live_Cover = "Get_Live_Cover";
    String Get_Config = "Get_Config";
    String One_Have_Activity = "One_Have_Activity";
    /**
     * Unlike its neighbours, the value here is a path string; in the shown code it is used only as
     * a request tag.
     */
    String Two_Have_Activity = "/ecological-topic/theme/two-have-activity";
    String Expert_Think_Tank_Tab = "Expert_Think_Tank_Tab";
    String Get_United_Meeting_List = "Get_United_Meeting_List";
    String Get_Special_Detail = "Get_Special_Detail";
    String Get_Special_United_Meeting = "Get_Special_United_Meeting";
    String Get_Special_Empower_Plan = "Get_Special_Empower_Plan";
    String Get_Special_Media_List = "Get_Special_Media_List";
    String Get_Special_Partner_List = "Get_Special_Partner_List";
    String Get_Special_Guest_Tab_List = "Get_Special_Guest_Tab_List";
    String Get_Special_Guest_List = "Get_Special_Guest_List";
    String Get_Special_Live_List = "Get_Special_Live_List";
    String Get_Special_Menu_List = "Get_Special_Menu_List";
}
