/*
 * Static lookup from a platform label to its ThirdPartyTargetTypes value, filled once in the
 * static initializer. Three keys are written as Unicode escapes and one is the plain label QQ.
 * Looking up a label that is not present returns null.
 */
package net.kd.servicenvwalogin.data;

import java.util.HashMap;

public class ThirdPlatformTargetTypeMaps {

    public static final HashMap<String, String> TargetType_Map = new HashMap<>();

    static {
        TargetType_Map.put("\u5fae\u4fe1", ThirdPartyTargetTypes.We_Chat);
        TargetType_Map.put("QQ", ThirdPartyTargetTypes.QQ);
        TargetType_Map.put("\u65b0\u6d6a\u5fae\u535a", ThirdPartyTargetTypes.Wei_Bo);
        TargetType_Map.put("\u79fb\u52a8\u8fd0\u8425\u5546", ThirdPartyTargetTypes.One_Click);
    }
}
