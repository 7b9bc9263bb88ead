/*
 * String keys, each equal to its own name, that label the main module's network requests.
 */
package net.vellarex.commonmain.data;

public interface MainApis {
    /** 获取App配置应用版本等信息*/
    String Get_Nvwa_Client_Config = "Get_Nvwa_Client_Config";
    /** 用户在途 */
    String Put_User_Is_Online = "Put_User_Is_Online";
    /** 微信公众号数据 */
    String Get_Platform_Num = "Get_Platform_Num";
}
