/*
 * Holds the cache keys for the signed-in person's profile: app tag, avatar, email, ID, whole info,
 * nick name and phone, each built by CacheKeyFactory from this interface and the field's name.
 */
package net.kd.constantkey.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 个人信息的缓存键
 */
public interface CommonPersonKey {

    String App_Tag = CacheKeyFactory.create(CommonPersonKey.class, "App_Tag");

    String Avatar = CacheKeyFactory.create(CommonPersonKey.class, "Avatar");

    String Email = CacheKeyFactory.create(CommonPersonKey.class, "Email");

    String Id = CacheKeyFactory.create(CommonPersonKey.class, "Id");

    String Info = CacheKeyFactory.create(CommonPersonKey.class, "Info");

    String Nick_Name = CacheKeyFactory.create(CommonPersonKey.class, "Nick_Name");

    String Phone = CacheKeyFactory.create(CommonPersonKey.class, "Phone");
}
