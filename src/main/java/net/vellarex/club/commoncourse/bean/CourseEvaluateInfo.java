/*
 * Represents a course evaluation, and through its own list field it also represents a page of
 * evaluations, so one class serves as both wrapper and item. Each entry carries the commenter's
 * name, avatar, ids, level, content, time and a nested identity with post and unit.
 */
package net.vellarex.club.commoncourse.bean;

import java.util.List;

public class CourseEvaluateInfo {
    private String fromWxId;
    private String id;
    private Integer totalPages;
    /**
     * Elements have this same type, so the structure can nest. A null list means that none was
     * set.
     */
    private List<CourseEvaluateInfo> list;
    private String fromUavatar;
    private String fromUname;
    private CourseEvaluateInfo.UserIdentityDTO userIdentity;
    private String level;
    private String commentContent;
    /**
     * The time is kept as a String, so the caller does any parsing or formatting.
     */
    private String createdTs;

    public String getFromWxId() {
        return fromWxId;
    }

    public String getId() {
        return id;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<CourseEvaluateInfo> getList() {
        return list;
    }

    public String getFromUavatar() {
        return fromUavatar;
    }

    public String getFromUname() {
        return fromUname;
    }

    public CourseEvaluateInfo.UserIdentityDTO getUserIdentity() {
        return userIdentity;
    }

    public String getLevel() {
        return level;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    /**
     * Holds the commenter's post and unit as plain strings.
     */
    public static class UserIdentityDTO {
        private String post;
        private String unit;

        public String getPost() {
            return post;
        }

        public String getUnit() {
            return unit;
        }
    }
}
