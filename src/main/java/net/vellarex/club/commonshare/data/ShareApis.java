/*
 * Request keys for share calls, each built by NetWorkApiFactory from this interface and a name;
 * SharePresenter passes one to get() before starting each call.
 */
package net.vellarex.club.commonshare.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface ShareApis {
    String Put_Share = NetWorkApiFactory.create(ShareApis.class, "Put_Share");
    String Put_Custom_Share = NetWorkApiFactory.create(ShareApis.class, "Put_Custom_Share");
    String Post_Supply_Demand_Share = NetWorkApiFactory.create(ShareApis.class, "Post_Supply_Demand_Share");
    String Get_Chamber_Qr_Code = NetWorkApiFactory.create(ShareApis.class, "Get_Chamber_Qr_Code");
}
