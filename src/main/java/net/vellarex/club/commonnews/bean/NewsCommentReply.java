/*
 * Paged reply result that carries totalPages and a list of package-level ListDTO records twice,
 * once directly and once inside CommentListDTO; no code here ties the two copies together.
 */
package net.vellarex.club.commonnews.bean;

import java.util.List;

public class NewsCommentReply {
    private NewsCommentReply.CommentListDTO commentList;
    private Integer totalPages;
    private List<ListDTO> list;

    public NewsCommentReply.CommentListDTO getCommentList() {
        return commentList;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Page wrapper with the same two fields as the outer object.
     */
    public static class CommentListDTO {
        private Integer totalPages;
        private List<ListDTO> list;

        public Integer getTotalPages() {
            return totalPages;
        }

        public List<ListDTO> getList() {
            return list;
        }
    }
}
