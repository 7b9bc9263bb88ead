/*
 * Feed entry holding int row-type codes and the data one row may need: a banner list, an article
 * list, a new-count, top and share-follow flags, a nullable follow value and a cKey. All fields
 * are private behind getters and setters except isBanner and bannerInfos.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

import net.vellarex.club.commonscommon.bean.ContentListInfo;

public class ContentInfo {

    /**
     * No_More is -1, so it cannot collide with any of the non-negative codes that follow.
     */
    public static final int No_More = -1 ;
    public static final int Top = 0 ;
    public static final int Image_Text = 1 ;
    public static final int Multi_Image = 2 ;
    public static final int Banner = 3 ;
    public static final int Supply_Demand = 4 ;
    public static final int King_Kong = 5 ;
    public static final int Chat_Message = 6 ;
    public static final int Hot_Supply_Demand_Head = 7 ;
    public static final int Video_Article = 8;

    public static final int Share_Follow = 9;
    public static final int Split_Line = 10;
    public static final int Pgc_Card = 11;
    public static final int Text = 12;

    public static final int Dynamic = 13;
    public static final int Activity_Chamber = 14;

    public static final int Online_Users = 15;

    public static final int Hot_Activity = 15;
    public static final int Investment = 16;

    public boolean isBanner ;
    public List<ContentBannerInfo> bannerInfos ;


    private List<ContentListInfo> articleLst ;

    public List<ContentListInfo> getArticleLst() {
        return articleLst;
    }

    public void setArticleLst(List<ContentListInfo> articleLst) {
        this.articleLst = articleLst;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    // 人气榜单新增人数
    private int newCount ;
    private boolean isTop;

    /**
     * The getter is named isTop after the private field, while the setter is setTop and takes the
     * plain value.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isShareFollow() {
        return isShareFollow;
    }

    public void setShareFollow(boolean shareFollow) {
        isShareFollow = shareFollow;
    }

    private boolean isShareFollow;
    /**
     * Boxed Boolean, so getFollow returns null when the follow state was never set, unlike the
     * primitive flags, which default to false.
     */
    private Boolean follow;

    public Boolean getFollow() {
        return follow;
    }

    public void setFollow(Boolean follow) {
        this.follow = follow;
    }

    public String getCKey() {
        return cKey;
    }

    public void setCKey(String cKey) {
        this.cKey = cKey;
    }

    /**
     * The accessors spell this field CKey, so getCKey and setCKey are the names callers use.
     */
    private String cKey;




}
