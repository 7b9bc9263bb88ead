/*
 * Holds one page of the video feed and hands it to generic paging code through IPageData, where
 * getData returns the same list as getList. Each ListDTO is a feed item that also implements
 * IVideoListData, and its play id is read through the nested VodInfoDTO. Its comment count, like
 * count, like flag and expanded-description flag have setters, so a shown item can be updated in
 * place.
 */
package net.vellarex.club.commonhome.bean;

import net.kd.basedata.IPageData;
import net.kd.modelbossinvideo.IVideoListData;

import java.util.Collection;
import java.util.List;

/**
 * 视频流分页列表
 */
public class HomeVideoListInfo implements IPageData<HomeVideoListInfo.ListDTO> {
    private List<ListDTO> list;
    private int page;
    private int totalPages;
    /**
     * Paging state comes in several forms: page numbers, a hasMore flag, and the nextCursor and
     * nextId strings. This class only stores them.
     */
    private boolean hasMore;
    private String nextCursor;
    private String nextId;

    public List<ListDTO> getList() {
        return list;
    }

    @Override
    public Collection<ListDTO> getData(Object... args) {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public String getNextId() {
        return nextId;
    }

    public static class ListDTO implements IVideoListData {
        private String id;
        private String title;
        private String content;
        private String videoCover;
        private String coverImg;
        /**
         * The counts are strings, so bumping one means parsing it, changing it and writing a new
         * string back through the setter.
         */
        private String comments;
        private String likes;
        private boolean like;
        /** 简介是否展开 */
        private boolean unfold;
        private VodInfoDTO vodInfo;

        /**
         * 播放用的视频id，取自vodInfo
         */
        @Override
        public String getVid() {
            // With no vodInfo the item has no vid, and null is returned instead of throwing.
            return vodInfo == null ? null : vodInfo.getVid();
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public boolean isUnfold() {
            return unfold;
        }

        public void setUnfold(boolean unfold) {
            this.unfold = unfold;
        }

        public VodInfoDTO getVodInfo() {
            return vodInfo;
        }

        public void setVodInfo(VodInfoDTO vodInfo) {
            this.vodInfo = vodInfo;
        }
    }

    /**
     * Holds only the vid. setVid and setVodInfo let an item's play id be filled in locally.
     */
    public static class VodInfoDTO {
        private String vid;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }
}
