/*
 * Holds one benefit entry in ten public fields with no accessors, so values are read and written
 * directly. toString lists every field for logging.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardBenefitItemVO {

    /**
     * benefitCode : PRB1918863359649382401
     * benefitCreatedTs : 2025-05-06 11:25:20
     * benefitName : 线下权益
     * benefitStatus : 0
     * benefitSubTitle : 国民美容护理
     * cardCode : PCC1878374703521996801
     * createdTs : 2025-04-02 17:29:00
     * iconUrl : https://img.example/icon1
     * iconUrlDisable : https://img.example/icon2
     * id : 1908023961189445538
     */

    public String benefitCode;
    public String benefitCreatedTs;
    public String benefitName;
    /**
     * An absent value leaves the int at 0, which this field's comment reads as not opened.
     */
    public int benefitStatus; // 0：用户未开通（决定显示点亮状态）
    public String benefitSubTitle;
    public String cardCode;
    public String createdTs;
    public String iconUrl;  // 点亮图
    public String iconUrlDisable; // 置灰图
    public String id;

    @Override
    public String toString() {
        // String fields print inside single quotes, so a null name shows as benefitName='null'.
        // benefitStatus prints without quotes, for example benefitStatus=0.
        return "YSCardBenefitItemVO{" +
                "benefitCode='" + benefitCode + '\'' +
                ", benefitCreatedTs='" + benefitCreatedTs + '\'' +
                ", benefitName='" + benefitName + '\'' +
                ", benefitStatus=" + benefitStatus +
                ", benefitSubTitle='" + benefitSubTitle + '\'' +
                ", cardCode='" + cardCode + '\'' +
                ", createdTs='" + createdTs + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", iconUrlDisable='" + iconUrlDisable + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
