/*
 * Defines integer view-type codes 0 to 5 for contacts list rows, plus a myInviteCount field.
 */
package net.vellarex.club.commonorganization.bean;

public class ContactsInfo {
    public static final int Chamber_Type = 0;

    public static final int Invite_Friend = 1;
    public static final int Follow_Chamber_Type = 2;
    public static final int Data_Title = 3;
    public static final int Friend_Type = 4;
    public static final int No_More_Type = 5;

    public int myInviteCount;

}
