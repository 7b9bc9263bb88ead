/*
 * Holds one comment on a video: its author, its reply target, its counters, an optional nested
 * list of replies of the same type, and paging flags for the view. Almost every server value is
 * kept as a String, including the counts and the creation time, so a caller must parse commentNums
 * or commentLikeNums before doing arithmetic. The nested IdentityVODTO carries the commenter's
 * identity attributes and is reached through getIdentityVO and setIdentityVO. The boolean
 * accessors follow the JavaBeans rule for "is" fields, so isInit and setInit expose a property
 * named init rather than isInit.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

public class HomeVideoCommentListInfo {
    private String commentContent;
    private String commentLikeId;
    /**
     * Held as a String, so a count of "12" is the server's text, and adding one to it needs
     * Integer.parseInt first.
     */
    private String commentLikeNums;
    private String commentNums;
    private String createdTs;
    private String fromUavatar;
    private String fromUname;
    private String fromWxId;
    private String id;
    private IdentityVODTO identityVO;
    private String like;
    private String parentCommentId;
    private String rootCommentId;
    private String tarId;
    private String toUname;
    private String toWxAvatar;
    private String toWxId;
    private String type;
    /**
     * Starts false and is only stored and returned; no method here acts on it.
     */
    private boolean isInit;
    /**
     * Starts false; like isInit, it is only stored for a caller and has no effect inside the
     * class.
     */
    private boolean isExpand;
    /**
     * Starts true, so a new comment reports that more replies may be loaded until a caller calls
     * setLoadMore(false).
     */
    private boolean isLoadMore = true;
    /**
     * Boxed and preset to 1, so paging starts at 1, not 0. setCurrentPage accepts null, and
     * unboxing a null result of getCurrentPage into an int throws NullPointerException.
     */
    private Integer currentPage = 1;
    /**
     * Replies use this same class, so a reply tree of any depth can be built. The field starts
     * null, so getList returns null until setList is called.
     */
    private List<HomeVideoCommentListInfo> list;

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Returns the stored reference itself, so any change a caller makes to the returned list also
     * shows up in this object.
     */
    public List<HomeVideoCommentListInfo> getList() {
        return list;
    }

    public void setList(List<HomeVideoCommentListInfo> list) {
        this.list = list;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentLikeId() {
        return commentLikeId;
    }

    public void setCommentLikeId(String commentLikeId) {
        this.commentLikeId = commentLikeId;
    }

    public String getCommentLikeNums() {
        return commentLikeNums;
    }

    public void setCommentLikeNums(String commentLikeNums) {
        this.commentLikeNums = commentLikeNums;
    }

    public String getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(String commentNums) {
        this.commentNums = commentNums;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    public String getFromUavatar() {
        return fromUavatar;
    }

    public void setFromUavatar(String fromUavatar) {
        this.fromUavatar = fromUavatar;
    }

    public String getFromUname() {
        return fromUname;
    }

    public void setFromUname(String fromUname) {
        this.fromUname = fromUname;
    }

    public String getFromWxId() {
        return fromWxId;
    }

    public void setFromWxId(String fromWxId) {
        this.fromWxId = fromWxId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public IdentityVODTO getIdentityVO() {
        return identityVO;
    }

    public void setIdentityVO(IdentityVODTO identityVO) {
        this.identityVO = identityVO;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getRootCommentId() {
        return rootCommentId;
    }

    public void setRootCommentId(String rootCommentId) {
        this.rootCommentId = rootCommentId;
    }

    public String getTarId() {
        return tarId;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public String getToUname() {
        return toUname;
    }

    public void setToUname(String toUname) {
        this.toUname = toUname;
    }

    public String getToWxAvatar() {
        return toWxAvatar;
    }

    public void setToWxAvatar(String toWxAvatar) {
        this.toWxAvatar = toWxAvatar;
    }

    public String getToWxId() {
        return toWxId;
    }

    public void setToWxId(String toWxId) {
        this.toWxId = toWxId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Groups the commenter's identity attributes. All seven fields are Strings, including
     * cardShowSort, so sorting on it compares text unless a caller parses it first.
     */
    public static class IdentityVODTO {
        private String auditStatus;
        private String cardShow;
        private String cardShowSort;
        private String post;
        private String source;
        private String type;
        private String unit;

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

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

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
