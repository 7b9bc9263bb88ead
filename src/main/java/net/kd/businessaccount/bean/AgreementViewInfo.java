/*
 * Settings for an agreement line: the texts around and between the agreements, the text styles,
 * the check icons and the agree flag, plus an ordered list of AgreementInfo entries. The list
 * starts empty and grows through the add methods. getAgreementInfos returns the same list object,
 * so changes made through it change this bean.
 */
package net.kd.businessaccount.bean;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseview.bean.ViewInfo;

/**
 * AgreementView 对应的 ViewInfo
 */
public class AgreementViewInfo extends ViewInfo {
    /** 协议前的文本 */
    public Object preText;
    /** 协议后的文本 */
    public Object endText;
    /** 协议之间的连接符 */
    public Object agreementSymbolText;
    public int notAgreementTextSize;
    public Object notAgreementTextColor;
    public Object agreementTextColor;
    public int agreementTextSize;
    public int agreementTextStyle;
    public Object agreeUnSelectIcon;
    public Object agreeSelectIcon;
    /** 是否已同意 */
    public boolean isAgree;

    private final List<AgreementInfo> agreementInfos = new ArrayList<>();

    /**
     * Null entries are accepted; isEmptyAgreementInfo skips them.
     */
    public AgreementViewInfo addAgreementInfo(AgreementInfo info) {
        agreementInfos.add(info);
        return this;
    }

    public AgreementViewInfo addAgreementInfos(List<AgreementInfo> infos) {
        // A null list is ignored and the chain still continues.
        if (infos != null) {
            agreementInfos.addAll(infos);
        }
        return this;
    }

    public List<AgreementInfo> getAgreementInfos() {
        return agreementInfos;
    }

    /**
     * 没有任何带名称的协议
     */
    public boolean isEmptyAgreementInfo() {
        // Example: entries whose names are null and "" count as empty, and a single entry with a
        // non-empty name makes this return false.
        for (AgreementInfo info : agreementInfos) {
            if (info != null && info.name != null && !info.name.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public AgreementViewInfo toggleAgree() {
        isAgree = !isAgree;
        return this;
    }
}
