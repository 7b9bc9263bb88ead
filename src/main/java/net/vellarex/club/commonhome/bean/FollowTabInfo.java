/*
 * Int row-type codes from 0 to 10 for the follow tab list, covering chamber title and item rows, a
 * guide row, content rows and a divider.
 */
package net.vellarex.club.commonhome.bean;

public class FollowTabInfo {

    public static final int FollowChamberTitle = 0 ;
    public static final int FollowChamber = 1 ;

    public static final int JoinChamberTitle = 2 ;
    public static final int JoinChamber = 3 ;

    public static final int GuideFollowChamber = 4 ;

    public static final int ImageText = 5 ;
    public static final int MultiImage = 6 ;
    public static final int SupplyDemand = 7;

    public static final int Divider = 8;
    public static final int Video_Article = 9;
    public static final int Text = 10;

}
