/*
 * Holds one investment label and the group it belongs to, as five public String fields.
 */
package net.vellarex.club.commonhome.bean;

public class InvestmentLabelInfo {
    public String ckey;
    ///商会招商id
    public String groupId;
    ///商会招商分组名称
    public String groupLabel;
    ///商会招商标签
    public String label;
    ///商会招商标签id
    public String labelId;
}
