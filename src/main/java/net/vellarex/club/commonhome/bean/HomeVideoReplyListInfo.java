/*
 * One page of replies to a video comment, reusing HomeVideoCommentListInfo items. totalPages is a
 * boxed Integer and may be null.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

/**
 * 视频评论的回复分页列表
 */
public class HomeVideoReplyListInfo {
    private List<HomeVideoCommentListInfo> list;
    private Integer totalPages;

    public List<HomeVideoCommentListInfo> getList() {
        return list;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
