/*
 * Declares cache keys for the current chamber, its CKey and two counts, each built once by
 * CacheKeyFactory.create from this interface and a name.
 */
package net.vellarex.commonchamber.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface ChamberKey {
    String CurrentChamber = CacheKeyFactory.create(ChamberKey.class, "CurrentChamber");
    String Current_CKey = CacheKeyFactory.create(ChamberKey.class, "Current_CKey");
    String Chamber_Num = CacheKeyFactory.create(ChamberKey.class, "Chamber_Num");
    String Member_Num = CacheKeyFactory.create(ChamberKey.class, "Member_Num");
}
