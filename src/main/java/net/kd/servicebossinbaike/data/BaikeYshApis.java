/*
 * Request identifiers for praise, personal-code, chamber-membership and friendship calls, each
 * created by NetWorkApiFactory.create from this interface and a name matching the constant; the
 * abstract methods of BaikeYshPresenter cover the same operations.
 */
package net.kd.servicebossinbaike.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface BaikeYshApis {
    String Praise_Up = NetWorkApiFactory.create(BaikeYshApis.class, "Praise_Up");
    String Praise_Cancel = NetWorkApiFactory.create(BaikeYshApis.class, "Praise_Cancel");
    String Praise_Up_Or_Not = NetWorkApiFactory.create(BaikeYshApis.class, "Praise_Up_Or_Not");
    String Get_Praise_Count = NetWorkApiFactory.create(BaikeYshApis.class, "Get_Praise_Count");
    String Get_Praise_Page = NetWorkApiFactory.create(BaikeYshApis.class, "Get_Praise_Page");
    String Get_My_Code = NetWorkApiFactory.create(BaikeYshApis.class, "Get_My_Code");
    String Get_Join_Chamber_Status = NetWorkApiFactory.create(BaikeYshApis.class, "Get_Join_Chamber_Status");
    String Get_Friend_Ship = NetWorkApiFactory.create(BaikeYshApis.class, "Get_Friend_Ship");
}
