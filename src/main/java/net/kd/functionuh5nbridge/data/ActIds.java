/*
 * Constant action ids in numbered blocks that follow the ActNames groups: act1xxx init, act2xxx
 * account, act3xxx share, act4xxx page control and act5xxx project.
 */
package net.kd.functionuh5nbridge.data;

public interface ActIds {
    String UnRegister = "act1000";
    String Init_UH5N_Bridge = "act1001";
    String Get_Token = "act2001";
    String Set_Token = "act2002";
    String Success_Cancel_Account = "act2003";
    String Go_Login_Page = "act2004";
    String Bind_Third_Party_Account = "act2005";
    String Show_Share_Dialog = "act3001";
    String Go_Back_Page = "act4001";
    String Go_New_WebView_Page = "act4002";
    String To_Pro_Info = "act5001";
    String Local = "act9999";
}
