/*
 * Persists account-management info and a phone-binding flag in MMKV under CommonAccountKey
 * entries. setInfo writes the info as JSON through GsonUtils, and getInfo parses that JSON back
 * into whatever class the caller names, so writer and reader must agree on the concrete type.
 */
package net.kd.serviceaccount.utils;

import android.text.TextUtils;

import net.kd.constantkey.key.CommonAccountKey;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelaccount.listener.IAccountInfo;
import net.kd.modelaccount.listener.IAccountManagerInfo;

@Deprecated
public class AccountsManagerMMKV {
    public static IAccountManagerInfo<? extends IAccountInfo> getInfo(Class<? extends IAccountManagerInfo<? extends IAccountInfo>> classOfT) {
        String json = MMKVManager.getString(CommonAccountKey.Account_Manager_Info);
        // A missing or empty stored string yields null without any parse attempt.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        IAccountManagerInfo<? extends IAccountInfo> info =
                GsonUtils.creatObject(json, classOfT);
        return info;
    }

    public static void setInfo(IAccountManagerInfo<? extends IAccountInfo> info) {
        // A null argument is ignored, so previously stored JSON stays in place.
        if (info == null) {
            return;
        }

        String json =
                GsonUtils.creatJsonString(info);
        MMKVManager.put(CommonAccountKey.Account_Manager_Info, json);
    }

    public static void setHadBindPhoneNumber(boolean hadBind) {
        MMKVManager.put(CommonAccountKey.Had_Bind_Phone_Number, hadBind);
    }

    public static boolean hadBindPhoneNumber() {
        return MMKVManager.getBoolean(CommonAccountKey.Had_Bind_Phone_Number);
    }
}
