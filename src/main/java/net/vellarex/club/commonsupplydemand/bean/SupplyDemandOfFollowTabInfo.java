/*
 * One page of recommended supply-demand items, with total row and page counts as ints.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.util.ArrayList;

import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;

public class SupplyDemandOfFollowTabInfo {
    public int totalRows;
    public int totalPages;
    public ArrayList<SupplyDemandRecommendListInfo> list;
}
