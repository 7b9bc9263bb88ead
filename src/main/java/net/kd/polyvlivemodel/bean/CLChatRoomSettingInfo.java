/*
 * Chat-room settings whose switches arrive as "Y"/"N" strings and are read through boolean
 * helpers.
 */
package net.kd.polyvlivemodel.bean;

public class CLChatRoomSettingInfo extends LiveBasicInfo{

    /**
     * Only an exact "Y" counts as enabled. Because the constant is the receiver of equals, a null
     * or any other value reads as off.
     */
    public static final String Open = "Y";
    public static final String Close = "N";

    public String chat; //是否允许聊天。
    public String praise; //是否允许聊天点赞。
    public String welcome; //是否显示欢迎语。
    public String customLikesPrompt; //是否启用自定义点赞提示文字
    public String sendFlowersEnabled; //是否启用送花
    public String consultingMenu; //启用咨询菜单
    public String filterManagerMsgEnabled; //过滤管理员消息

    //是否允许聊天。
    public boolean openChat(){
        return Open.equals(chat);
    }
    //是否允许聊天点赞。
    public boolean openPraise(){
        return Open.equals(praise);
    }

    //启用咨询菜单
    public boolean openConsultingMenu(){
        return Open.equals(consultingMenu);
    }

    //过滤管理员消息
    public boolean openFilterManagerMsgEnabled(){
        return Open.equals(filterManagerMsgEnabled);
    }
}
