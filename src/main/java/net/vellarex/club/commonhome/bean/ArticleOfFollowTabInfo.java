/*
 * Response shape for the follow tab: a page wrapper holding the content list, plus a dynamicNum
 * count kept as a private String behind a getter and setter.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

import net.vellarex.club.commonscommon.bean.ContentListInfo;

/**
 * 关注tab接口返回结构
 */
public class ArticleOfFollowTabInfo {

    public ArticleRespCommonPageInfo articleRespCommonPage;
    private String dynamicNum;

    public String getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(String dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public static class ArticleRespCommonPageInfo {

        public List<ContentListInfo> list;

    }
}
