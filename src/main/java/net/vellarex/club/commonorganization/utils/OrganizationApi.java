/*
 * Exposes the Retrofit implementation of OrganizationImpl held by NetWorkManager's shared
 * instance.
 */
package net.vellarex.club.commonorganization.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonorganization.service.OrganizationImpl;

public class OrganizationApi {

    public static OrganizationImpl get(){
        return  NetWorkManager.getInstance().getApi(OrganizationImpl.class);
    }
}
