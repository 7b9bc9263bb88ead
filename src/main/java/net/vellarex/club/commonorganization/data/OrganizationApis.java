/*
 * String keys naming each organization request; the presenters pass them to get(...) to tag a
 * call, and all three member-list methods share Get_Member_List.
 */
package net.vellarex.club.commonorganization.data;

public interface OrganizationApis {

    String Get_Organization_List = "Get_Organization_List";
    String Member_Post_List = "Member_Post_List";
    String Get_Member_List = "Get_Member_List";
    String Member_List = "Member_List";
    String Get_Interpersonal = "Get_Interpersonal";
    String Entrance_Pass_Purview = "Entrance_Pass_Purview";
    String Get_Chamber_Member_List = "Get_Chamber_Member_List";
    String Get_My_Invite_Count = "Get_My_Invite_Count";
    String Get_My_Invite_List = "Get_My_Invite_List";
}
