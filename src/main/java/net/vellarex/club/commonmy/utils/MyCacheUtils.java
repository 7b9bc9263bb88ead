/*
 * Persists one boolean flag through MMKVManager; the setter and getter share the key
 * MyKeys.Skip_Wechat_MiniProgram_Upload_File.
 */
package net.vellarex.club.commonmy.utils;

import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonmy.key.MyKeys;

public class MyCacheUtils {

    public static void setSkipWechatMiniProgramUploadFile(boolean isSkip) {
        MMKVManager.put(MyKeys.Skip_Wechat_MiniProgram_Upload_File, isSkip);
    }

    /**
     * Returns false until the setter has stored a value.
     */
    public static boolean isSkipWechatMiniProgramUploadFile() {
        return MMKVManager.get(MyKeys.Skip_Wechat_MiniProgram_Upload_File, false);
    }
}
