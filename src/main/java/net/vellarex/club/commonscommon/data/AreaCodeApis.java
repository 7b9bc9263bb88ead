package net.vellarex.club.commonscommon.data;

/**
 * 地区数据接口
 */
public interface AreaCodeApis {
    /**
     * 行政区域
     */
    String Get_Area_Code_Tree = "Get_Area_Code_Tree";
}
