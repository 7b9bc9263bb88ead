/*
 * Lists the encyclopedia request identifiers. Each constant is built once, when the interface is
 * first initialized, by NetWorkApiFactory.create from this interface and a name string equal to
 * the constant's own name. BaiKePresenter passes these to get(...) to select the request handle
 * for each call.
 */
package net.kd.servicebossinbaike.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface BaikeApis {
    String Encyclopedia_Report = NetWorkApiFactory.create(BaikeApis.class, "Encyclopedia_Report");
    String Get_Related_Entry_List = NetWorkApiFactory.create(BaikeApis.class, "Get_Related_Entry_List");
    String Get_Entry_Detail_By_Id = NetWorkApiFactory.create(BaikeApis.class, "Get_Entry_Detail_By_Id");
    String Get_Entry_Detail_By_Code = NetWorkApiFactory.create(BaikeApis.class, "Get_Entry_Detail_By_Code");
    String Get_Company_And_Association_By_Id = NetWorkApiFactory.create(BaikeApis.class, "Get_Company_And_Association_By_Id");
    String Get_Company_And_Association_By_Code = NetWorkApiFactory.create(BaikeApis.class, "Get_Company_And_Association_By_Code");
    String Get_Company_And_Organization_By_Id = NetWorkApiFactory.create(BaikeApis.class, "Get_Company_And_Organization_By_Id");
    String Show_Report_By_Id = NetWorkApiFactory.create(BaikeApis.class, "Show_Report_By_Id");
    String Show_Report_By_Code = NetWorkApiFactory.create(BaikeApis.class, "Show_Report_By_Code");

    /**
     * These two are grouped apart and serve BaiKePresenter.getDefaultText and getEncyclopediaName.
     */
    String Get_Default_Text = NetWorkApiFactory.create(BaikeApis.class, "Get_Default_Text");
    String Get_Encyclopedia_Name = NetWorkApiFactory.create(BaikeApis.class, "Get_Encyclopedia_Name");
}
