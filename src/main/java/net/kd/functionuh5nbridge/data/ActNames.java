/*
 * Action names grouped by feature into nested interfaces; ActInfos pairs them with the ids in
 * ActIds.
 */
package net.kd.functionuh5nbridge.data;

public interface ActNames {

    interface Init {
        String Init_UH5NBridge = "initUH5NBridge";
    }

    interface Account {
        String Get_Token = "getToken";
        String Set_Token = "setToken";
        String Success_Cancel_Account = "successCancelAccount";
        String Go_Login_Page = "goLoginPage";
        /**
         * The string value differs from the constant's name, and the string is what gets paired
         * with act2005.
         */
        String Bind_Third_Party_Account = "bindingThirdPartyAccount";
    }

    interface Share {
        String Show_Share_Dialog = "showShareDialog";
    }

    interface PageControl {
        String Go_Back_Page = "goBackPage";
        String Go_New_WebView_Page = "goNewWebViewPage";
    }

    interface Project {
        String To_Pro_Info = "toProInfo";
    }
}
