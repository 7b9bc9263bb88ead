/*
 * Holds the registration form data for one activity: applicant details, address, business card and
 * lists of SignKeyVOSDTOInfo entries holding answers, plus int codes that name each field kind.
 */
package net.vellarex.club.commoninvestment.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * class 描述：投资活动报名实体
 */
public class ChamberInvestmentPromotionRegisterInfo {
    /**
     * This field is private and starts at -1, the same value as No_More; within this class only
     * toString reads it.
     */
    private int customType = -1;
    public String applyTime;
    public String signNeedCard;
    /**
     * 描述：没有更多了
     */
    public static final int No_More = -1;
    /**
     * 描述：自定义标题
     */
    public static final int Title = 1;
    /**
     * 描述：自定义文本类型    (TextView 展示不可编辑状态的文本内容) 描述：
     */
    public static final int Text = 2;
    /**
     * 描述：自定义数字类型    (EditText 可编辑状态的Number类型内容) 类型：Number
     */
    public static final int Number = 3;
    /**
     * 描述：自定义单选类型    (RecyclerViewView 展示的内容为复选框 或者 圆点 每一项的数据：相对于Text类型的属性多了一个bool值) 属性：Boolean
     */
    public static final int Single_Choice = 4;
    /**
     * 描述：自定义多选类型
     */
    public static final int Multiple_Choice = 5;
    /**
     * 描述：业务名片
     */
    public static final int Business_Card = 6;
    /**
     * 描述：上传文件
     */
    public static final int Upload_File = 7;
    /**
     * 描述：下拉选择
     */
    public static final int Pulldown_Select = 8;
    /**
     * 描述：输入框
     */
    public static final int Input_Text = 9;
    /**
     * 描述：实名参会者
     */
    public static final int Real_Name_Participant = 10;
    /**
     * 描述：无需报名和实名
     */
    public static final int No_Apply_And_Real_Name = 11;

    /**
     * activityName through attendance are plain public strings, set and read directly with no
     * validation.
     */
    public String activityName;//活动名称
    public String activityStartTime;//活动时间
    public String applyPower;//申请资格
    public String arriveType;//何时到达
    public String email;//邮箱
    public String extraSeat;//需要额外加座
    public String listImage;//活动图片
    public String name;//姓名
    public String noAuthReason;//未申请特权身份申请理由
    public String phone;//获取验证码的手机号
    /**
     * signKeyVOS (an ArrayList) and vos (a List) both hold SignKeyVOSDTOInfo entries, but they are
     * separate fields, so filling one leaves the other null.
     */
    public ArrayList<SignKeyVOSDTOInfo> signKeyVOS;//用户输入的数据集合
    public YshAddressVODTOInfo yshAddressVO;//地址
    public List<SignKeyVOSDTOInfo> vos;
    /**
     * The business card type is nested inside ChamberInvestmentPromotionActivitiesInfo.ListDTO, so
     * this bean depends on that class's shape.
     */
    public ChamberInvestmentPromotionActivitiesInfo.ListDTO.YshInvestmentInfoCardVODTO yshInvestmentInfoCardVO;//业务名片
    public String signType;
    public String userName;
    public String userPhone;
    public String wechat;
    public String attendance;//是否参加报告会参数

    //------------------------------------------扫描二维码到活动报名界面使用的参数---------------------------------------------
    public String headImage;
    /**
     * headImage, province, city and ipCardId are left out of toString, as are applyTime and
     * signNeedCard.
     */
    public String province;
    public String city;
    public String ipCardId;

    @Override
    public String toString() {
        // Builds a debug string. String fields are wrapped in single quotes, so a null shows as
        // 'null', while lists and nested objects print through their own toString; for
        // SignKeyVOSDTOInfo that lists each entry's key, title and values.
        return "ChamberInvestmentPromotionRegisterInfo{" +
                "customType=" + customType +
                ", activityName='" + activityName + '\'' +
                ", activityStartTime='" + activityStartTime + '\'' +
                ", applyPower='" + applyPower + '\'' +
                ", arriveType='" + arriveType + '\'' +
                ", email='" + email + '\'' +
                ", extraSeat='" + extraSeat + '\'' +
                ", listImage='" + listImage + '\'' +
                ", name='" + name + '\'' +
                ", noAuthReason='" + noAuthReason + '\'' +
                ", phone='" + phone + '\'' +
                ", signKeyVOS=" + signKeyVOS +
                ", yshAddressVO=" + yshAddressVO +
                ", vos=" + vos +
                ", yshInvestmentInfoCardVO=" + yshInvestmentInfoCardVO +
                ", signType='" + signType + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", wechat='" + wechat + '\'' +
                ", attendance='" + attendance + '\'' +
                '}';
    }
}
