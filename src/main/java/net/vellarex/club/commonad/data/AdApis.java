package net.vellarex.club.commonad.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * 广告的Api
 */

public interface AdApis {
    /**获取推荐图文*/
    public static final String Get_Recommend_ImageText_List = NetWorkApiFactory.create(AdApis.class, "Get_Recommend_ImageText_List");
    /**获取推荐课程*/
    public static final String Get_Recommend_Course_List = NetWorkApiFactory.create(AdApis.class, "Get_Recommend_Course_List");

    /**获取推荐图文的Banner设置*/
    public final String Get_ImageText_Banner_Setting = NetWorkApiFactory.create(AdApis.class, "Get_ImageText_Banner_Setting");
}
