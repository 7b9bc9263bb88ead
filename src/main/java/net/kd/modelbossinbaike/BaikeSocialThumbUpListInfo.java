package net.kd.modelbossinbaike;

import java.io.Serializable;

/**
 * 点赞百科列表请求回来的item数据
 */
public class BaikeSocialThumbUpListInfo implements Serializable {

    /**
     * Every field is a string as the server sends it. post and unit are filled only when
     * businessType is 1.
     */
    public String userId; // userId
    public String targetId; // 百科对应的公司细判断点赞者是否在商协会
    public String updateTime; // 更新时间
    public String businessType;// 请求内容类型:1为用商协会判断
    public String platform; // 社交平台
    public String source; // 来源内容id
    public String name; // 用户姓名或百科名称
    public String avatar; // 用户头像或百科封面地址
    public String post; // 用户职位，如果业务内容类型是1的话可能有
    public String unit; // 用户公司，如果业务内容类型是1的话可能有
    public long time;
}
