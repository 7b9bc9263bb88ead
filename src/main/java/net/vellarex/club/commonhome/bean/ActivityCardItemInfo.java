/*
 * Plain public field holder for one activity card; type, status and inOverlapTime are int codes,
 * and address and label objects nest under it.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

public class ActivityCardItemInfo {

    public String id;
    public int type;
    public String applyStartTime;
    public String applyEndTime;
    public String headImage;
    public String activityName;
    public String activityType;
    public int inOverlapTime;
    public int status;
    public YshAddressVO yshAddressVO;
    public List<InvestmentLabelInfo> invesLabelVOList;

}
