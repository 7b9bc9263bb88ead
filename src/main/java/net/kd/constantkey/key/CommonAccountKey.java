/*
 * Two cache keys built by CacheKeyFactory.create with this class: account manager info, and
 * whether a phone number is bound.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 账号的缓存键
 */
public interface CommonAccountKey {

    String Account_Manager_Info = CacheKeyFactory.create(CommonAccountKey.class, "Account_Manager_Info");

    String Had_Bind_Phone_Number = CacheKeyFactory.create(CommonAccountKey.class, "Had_Bind_Phone_Number");
}
