/*
 * Carries one identity record and formats it for display, where getIdentity joins the post and
 * unit fields into a single line.
 */
package net.vellarex.club.commonnews.bean;

import android.text.TextUtils;

/**
 * 身份信息
 */
public class IdentityVODTO {
    //名片展示 "0"否 ，"1"是
    private String cardShow;
    //种类编号
    private String cardShowSort;
    private String idStr;
    //职务
    private String post;
    //类型:0个人1机构
    private Integer type;
    //机构信息
    private String unit;

    public String getCardShow() {
        return cardShow;
    }

    public void setCardShow(String cardShow) {
        this.cardShow = cardShow;
    }

    public String getCardShowSort() {
        return cardShowSort;
    }

    public void setCardShowSort(String cardShowSort) {
        this.cardShowSort = cardShowSort;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    /**
     * Boxed Integer, so it is null when never set and unboxing it directly throws.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Treats null and "" alike through TextUtils.isEmpty. With post "Director" and unit "Sales"
     * the result is "Director ｜ Sales", a full-width bar with spaces; with only one of them set,
     * just that one; with neither, an empty string, never null.
     */
    public String getIdentity() {
        StringBuilder identity = new StringBuilder();
        if (!TextUtils.isEmpty(post)) {
            identity.append(post);
            if (!TextUtils.isEmpty(unit)) {
                identity.append(" ｜ ").append(unit);
            }
        } else if (TextUtils.isEmpty(post) && !TextUtils.isEmpty(unit)) {
            identity.append(unit);
        }

        return identity.toString();
    }
}
