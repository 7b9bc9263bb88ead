/*
 * Fetches the MapApiImpl service from the shared network manager singleton and casts its untyped
 * return.
 */
package net.belretia.commonmap.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.belretia.commonmap.service.MapApiImpl;

public class MapApi {

    public static MapApiImpl get(){
        return (MapApiImpl) NetWorkManager.getInstance().getApi(MapApiImpl.class);
    }
}
