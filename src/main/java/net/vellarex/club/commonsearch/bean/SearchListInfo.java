/*
 * Integer view-type codes for search result list items, from 0 to 3.
 */
package net.vellarex.club.commonsearch.bean;

public class SearchListInfo {
    //搜索列表条目类型
    public static final int Show_More = 0;                  //查看更多选项
    public static final int Supply_Demand = 1;
    public static final int Chamber = 2;
    public static final int Title = 3;
}
