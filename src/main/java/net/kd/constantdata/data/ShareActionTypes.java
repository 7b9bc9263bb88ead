/*
 * String values for share actions, one constant per action type, written as Unicode escapes;
 * Long_Picture's value holds a literal '|' between two escaped parts, so splitting on '|' yields
 * two pieces.
 */
package net.kd.constantdata.data;

public interface ShareActionTypes {
    
    String Share                    = "\u5206\u4eab";
    String Font_Setting             = "\u5b57\u4f53\u8bbe\u7f6e";
    String Copy_Link                = "\u590d\u5236\u94fe\u63a5";
    String Save_To_Album            = "\u4fdd\u5b58\u5230\u76f8\u518c";
    String Collect                  = "\u6536\u85cf";
    String Night_Mode               = "\u591c\u95f4\u6a21\u5f0f";
    String Report                   = "\u4e3e\u62a5";
    String Not_Interest             = "\u4e0d\u611f\u5174\u8da3";
    String Give_A_Reward            = "\u6253\u8d4f";

    /**
     * 长图
     */
    String Long_Picture             = "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab";
}
