/*
 * Cache keys for area-code trees, each built by CacheKeyFactory from this interface and a name.
 */
package net.vellarex.club.commonscommon.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface AreaCodeKey {
    /**
     * 地区树
     */
    String Area_Code_Tree = CacheKeyFactory.create(AreaCodeKey.class, "Area_Code_Tree");

    String Area_Code_Tree_2 = CacheKeyFactory.create(AreaCodeKey.class, "Area_Code_Tree_2");


}
