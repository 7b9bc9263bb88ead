/*
 * Acts both as a page wrapper (totalPages, totalRows, list) and as one classmate (name, avatar,
 * post, unit, card level), so the list elements are this same type.
 */
package net.vellarex.club.commonscommon.bean;

import java.util.List;

/**
 * 课程同学分页列表（list 为同学）
 */
public class CourseClassmateInfo {
    private String userId;
    private int totalPages;
    private List<CourseClassmateInfo> list;
    private String userAvatar;
    private int totalRows;
    private String userName;
    private String post;
    private String unit;
    private CardVODTO cardVO;

    public String getUserId() {
        return userId;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<CourseClassmateInfo> getList() {
        return list;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public String getUserName() {
        return userName;
    }

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }

    public CardVODTO getCardVO() {
        return cardVO;
    }

    /**
     * Holds only the card level. cardVO stays null unless filled, so check it before calling
     * getLevel.
     */
    public static class CardVODTO {
        private String level;

        public String getLevel() {
            return level;
        }
    }
}
