/*
 * Holds two lookups between display names of third-party platforms and their internal codes. get
 * turns a display name into a code, and getThirdPlatformType turns a code back into a display
 * name. Both return null for unknown input. The tables are not exact inverses: the Ai_Dou code has
 * a display name, but get on that name returns null.
 */
package net.kd.modelnvwathirdplatform.data;

import java.util.HashMap;

public class ThirdPartyTargetTypes {
    private static final HashMap<String, String> thirdPartyTargetTypesMap;
    private static final HashMap<String, String> thirdPlatformTypesMap;
    static {
        thirdPartyTargetTypesMap = new HashMap<>();
        thirdPartyTargetTypesMap.put("微信", ThirdPartyTargetTypes.We_Chat);
        thirdPartyTargetTypesMap.put("QQ", ThirdPartyTargetTypes.QQ);
        thirdPartyTargetTypesMap.put("新浪微博", ThirdPartyTargetTypes.Wei_Bo);
        thirdPartyTargetTypesMap.put("移动运营商", ThirdPartyTargetTypes.One_Click);

        thirdPlatformTypesMap = new HashMap<>();
        thirdPlatformTypesMap.put(ThirdPartyTargetTypes.We_Chat, "微信");
        thirdPlatformTypesMap.put(ThirdPartyTargetTypes.QQ, "QQ");
        thirdPlatformTypesMap.put(ThirdPartyTargetTypes.Wei_Bo, "新浪微博");
        thirdPlatformTypesMap.put(ThirdPartyTargetTypes.Ai_Dou, "爱豆");
        thirdPlatformTypesMap.put(ThirdPartyTargetTypes.One_Click, "移动运营商");
    }
    public static String get(String targetType){
        return thirdPartyTargetTypesMap.get(targetType);
    }

    /**
     * Expects an internal code such as We_Chat, not a display name.
     */
    public static String getThirdPlatformType(String targetType){
        return thirdPlatformTypesMap.get(targetType);
    }

    public static final String We_Chat = "weChat";
    public static final String QQ = "QQ";
    public static final String Wei_Bo = "weiBo";
    public static final String Ai_Dou = "aiDou";
    public static final String One_Click = "oneClick";
}
