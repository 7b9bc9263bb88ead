/*
 * Cache keys for the two Has_Show renew-dialog entries, both made by CacheKeyFactory from this
 * interface's class.
 */
package net.vellarex.club.commonyscard.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface YSCardKey {
    String Has_Show_15_Renew_Dialog = CacheKeyFactory.create(YSCardKey.class, "Has_Show_15_Renew_Dialog");
    String Has_Show_7_Renew_Dialog = CacheKeyFactory.create(YSCardKey.class, "Has_Show_7_Renew_Dialog");
}
