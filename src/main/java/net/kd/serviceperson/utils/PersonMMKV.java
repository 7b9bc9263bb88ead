/*
 * Saves the current person's profile into MMKV as separate string keys plus a whole parcelable
 * copy, and reads each back by key. setInfo writes every profile key in one pass, so a null person
 * resets them all together. setAppTag writes its own key, which setInfo never touches. The getters
 * only read stored values, and getInfo needs the concrete class to rebuild the parcelable.
 */
package net.kd.serviceperson.utils;

import net.kd.constantkey.key.CommonPersonKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelperson.listener.IPersonInfo;

public class PersonMMKV {
    public static void setInfo(IPersonInfo person) {
        // A null person blanks the plain string fields and clears the stored Info parcelable.
        if (person == null) {
            MMKVManager.put(CommonPersonKey.Id, "");
            MMKVManager.put(CommonPersonKey.Nick_Name, "");
            MMKVManager.put(CommonPersonKey.Avatar, "");
            MMKVManager.put(CommonPersonKey.Phone, "");
            MMKVManager.put(CommonPersonKey.Email, "");
            MMKVManager.putParcelable(CommonPersonKey.Info, (IPersonInfo) null);
            return;
        }
        MMKVManager.put(CommonPersonKey.Id, person.getId());
        MMKVManager.put(CommonPersonKey.Nick_Name, person.getNickName());
        MMKVManager.put(CommonPersonKey.Avatar, person.getAvatar());
        MMKVManager.put(CommonPersonKey.Phone, person.getPhone());
        // Email is written as an empty string on this path too, rather than taken from the person.
        MMKVManager.put(CommonPersonKey.Email, "");
        MMKVManager.putParcelable(CommonPersonKey.Info, person);
    }

    public static void setAppTag(String appTag) {
        MMKVManager.put(CommonPersonKey.App_Tag, appTag);
    }

    public static String getId() {
        return MMKVManager.getString(CommonPersonKey.Id);
    }

    /**
     * The caller must pass the concrete class that was saved, since the parcelable is rebuilt from
     * that class.
     */
    public static IPersonInfo getInfo(Class<? extends IPersonInfo> clazz) {
        return MMKVManager.getParcelable(CommonPersonKey.Info, clazz);
    }

    public static String getNickName() {
        return MMKVManager.getString(CommonPersonKey.Nick_Name);
    }

    public static String getAvatar() {
        return MMKVManager.getString(CommonPersonKey.Avatar);
    }

    public static String getPhone() {
        return MMKVManager.getString(CommonPersonKey.Phone);
    }

    public static String getEmail() {
        return MMKVManager.getString(CommonPersonKey.Email);
    }

    public static String getAppTag() {
        return MMKVManager.getString(CommonPersonKey.App_Tag);
    }
}
