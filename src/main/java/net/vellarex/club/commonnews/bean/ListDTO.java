/*
 * Holds one comment-like record: content, like counts, author fields, and ids for the article, the
 * root comment and the parent comment. The list field holds records of the same type, so nesting
 * can go to any depth. Next to these, init, loadMore, expand and currentPage are mutable
 * view-state fields with setters, which lets code track paging and expansion for each record on
 * the same object. The author fields and identityVO have getters only.
 */
package net.vellarex.club.commonnews.bean;

import java.util.List;

public class ListDTO {
    private String id;
    /**
     * like is a String with a setter, so a caller can change it locally; its allowed values are
     * not defined here.
     */
    private String like;
    private String rootCommentId;
    /**
     * init, loadMore and expand all default to false until set.
     */
    private boolean init;
    /**
     * commentNums and commentLikeNums are Strings, so changing a count means parse, adjust and
     * format, e.g. "3" becomes 3, plus one gives 4, written back as "4".
     */
    private String commentNums;
    private boolean loadMore;
    private boolean expand;
    /**
     * Child records of the same type; null until set, so check before iterating or adding.
     */
    private List<ListDTO> list;
    private String articleId;
    /**
     * An Integer that may be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer currentPage;
    private String commentLikeNums;
    private String commentContent;
    /**
     * memberId and parentCommentId have setters but no getters in this class.
     */
    private String memberId;
    private String parentCommentId;
    private String uavatar;
    private String wxId;
    private String twxNickName;
    private String uname;
    private String publishTs;
    private String userType;
    private IdentityVODTO identityVO;

    public String getId() {
        return id;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getRootCommentId() {
        return rootCommentId;
    }

    public void setRootCommentId(String rootCommentId) {
        this.rootCommentId = rootCommentId;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public String getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(String commentNums) {
        this.commentNums = commentNums;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Replaces the child list reference with the given one; the list is not copied.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public String getCommentLikeNums() {
        return commentLikeNums;
    }

    public void setCommentLikeNums(String commentLikeNums) {
        this.commentLikeNums = commentLikeNums;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getUavatar() {
        return uavatar;
    }

    public String getWxId() {
        return wxId;
    }

    public String getTwxNickName() {
        return twxNickName;
    }

    public String getUname() {
        return uname;
    }

    public String getPublishTs() {
        return publishTs;
    }

    public String getUserType() {
        return userType;
    }

    public IdentityVODTO getIdentityVO() {
        return identityVO;
    }
}
