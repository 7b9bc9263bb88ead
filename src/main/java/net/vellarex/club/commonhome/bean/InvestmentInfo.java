/*
 * Holds one chamber investment listing as public fields with no behaviour: identifiers, title,
 * logo, schedule, status codes, an address and a list of labels.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

///商会招商
public class InvestmentInfo {
    /**
     * Null until filled in; the nested AddressDTO keeps each region name next to its code.
     */
    public AddressDTO addressDTO;
    public String id;
    ///招商地址
    public String invesAddress;
    public String invesId;
    public String invesKey;
    ///招商类型：1传统招商0商会创新
    public String investmentType;
    public String logoUrl;
    ///招商状态 : 0 正常 -1 删除
    public int phaseStatus;
    /// 发布结束时间:格式：yyyy-MM-dd HH:mm:ss
    public String publicEndTs;
    ///发布开始时间：格式：yyyy-MM-dd HH:mm:ss
    public String publicStartTs;
    public String score;
    ///审核状态: 0 待审核 1 发布成功 2 审核拒绝
    public int status;
    public String title;
    ///是否置顶
    public int topStatus;
    ///权重
    public int wight;
    /**
     * Null until set; each element describes one label together with its group.
     */
    public List<InvestmentLabelInfo> yshInvesLabelDTOS;

    public static class AddressDTO {
        ///详细地址
        public String addressInfo;
        public String area;
        public String areaCode;
        public String city;
        public String cityCode;
        public String province;
        public String provinceCode;
    }
}
