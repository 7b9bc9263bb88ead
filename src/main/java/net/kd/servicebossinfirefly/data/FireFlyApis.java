/*
 * Request keys for the content feed and details. Each constant is built by
 * NetWorkApiFactory.create from this interface and the field's own name. FireFlyPresenter passes
 * these keys to get to select a request. When adding a key, pass the new field's exact name as its
 * string.
 */
package net.kd.servicebossinfirefly.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface FireFlyApis {
    String Get_Detail_By_Id = NetWorkApiFactory.create(FireFlyApis.class,"Get_Detail_By_Id");

    String Get_Content_Channel_Show = NetWorkApiFactory.create(FireFlyApis.class,"Get_Content_Channel_Show");

    String Get_Channel_Data_First = NetWorkApiFactory.create(FireFlyApis.class,"Get_Channel_Data_First");

    String Get_Channel_Data_Next = NetWorkApiFactory.create(FireFlyApis.class,"Get_Channel_Data_Next");

    String Get_Channel_Data_Map = NetWorkApiFactory.create(FireFlyApis.class,"Get_Channel_Data_Map");

    String Get_Recommend_Data = NetWorkApiFactory.create(FireFlyApis.class,"Get_Recommend_Data");

    String Query_Recommend_By_Article_Detail = NetWorkApiFactory.create(FireFlyApis.class,"Query_Recommend_By_Article_Detail");

    String Get_Content_Detail = NetWorkApiFactory.create(FireFlyApis.class,"Get_Content_Detail");
}
