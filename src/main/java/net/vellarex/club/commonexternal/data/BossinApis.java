/*
 * Declares the key for the code-by-user-id request, which NetWorkApiFactory produces from this
 * interface and the request's name.
 */
package net.vellarex.club.commonexternal.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface BossinApis {

    String Get_Code_By_User_Id = NetWorkApiFactory.create(BossinApis.class, "Get_Code_By_User_Id");

}
