/*
 * Integer codes. The three Identifier_ constants share values 1 to 3 with Active, Interpersonal
 * and Text, so a bare int cannot tell which group it came from.
 */
package net.vellarex.club.commondynamic.bean;

public class DynamicInterestInfo {
    public static final int Identifier_Active = 1;
    public static final int Identifier_Interpersonal = 2;
    public static final int Identifier_Content = 3;
    public static final int Active = 1;
    public static final int Interpersonal = 2;
    public static final int Text = 3;
    public static final int Image_Text = 4;
    public static final int Multi_Image = 5;
    public static final int Video_Article = 6;
    public static final int Dynamic = 7;
    public static final int Supply_Demand = 8;

    /**
     * Split_Line is 99, outside the 1 to 8 run of the other codes.
     */
    public static final int Split_Line = 99;
}
