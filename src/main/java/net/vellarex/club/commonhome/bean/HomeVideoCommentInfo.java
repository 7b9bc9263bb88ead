/*
 * Wraps a video's comment page in a nested CommentListDTO, which holds the items and the total
 * page count.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

/**
 * 视频评论分页列表
 */
public class HomeVideoCommentInfo {
    private CommentListDTO commentList;

    public CommentListDTO getCommentList() {
        return commentList;
    }

    public static class CommentListDTO {
        /**
         * A boxed Integer, so it is null when unset, and unboxing it to int then throws
         * NullPointerException.
         */
        private Integer totalPages;
        private List<HomeVideoCommentListInfo> list;

        public Integer getTotalPages() {
            return totalPages;
        }

        public List<HomeVideoCommentListInfo> getList() {
            return list;
        }
    }
}
