/*
 * Carries one live comment or reply with its author and target user fields, like and reply counts,
 * and image lists. It also holds a nested list of the same type, so a root comment and its replies
 * form a two-level tree. The bitmap and its size are set on the client so a view can be filled
 * straight from the object. Every member is a plain getter or setter with no checks, so object
 * fields stay null until set.
 */
package net.vellarex.club.commonlive.bean;

import android.graphics.Bitmap;

import java.util.List;

public class LiveCommentInfo  {

    /**
     * A shared id string; nothing in this class reads it or assigns it.
     */
    public static String Empty_Id = "0";

    /**
     * Int item codes kept apart from the String type field; nothing here sets or checks either
     * code on an instance.
     */
    public static final int Comment = 1;//评论
    public static final int Expand = 2;//展开更多评论

    private String commentContent;
    private List<String> commentImgs;
    //评论点赞id
    private String commentLikeId;
    //评论点赞数
    private long commentLikeNums;
    //评论数量
    private long commentNums;
    /**
     * Stored as a String; the class does no parsing or formatting of it.
     */
    private String createdTs;
    private String fromUavatar;
    private String fromUname;
    private String fromWxId;
    private String id;
    /**
     * A String rather than a boolean, so callers compare its text; no parsing happens here.
     */
    private String like;
    /**
     * miniImgs and commentImgs are separate lists; the class does not keep them the same length or
     * order.
     */
    private List<String> miniImgs;
    /**
     * parentCommentId and rootCommentId are stored as given; nothing here checks them against
     * twoReplyVOS or Empty_Id.
     */
    private String parentCommentId;
    private String rootCommentId;
    private String tarId;
    private String toUname;
    private String toWxAvatar;
    private String toWxId;
    /** 回复的类型 */
    private String type;

    /** 优化img显示，将data下放到控件的时候，可以直接用以下两个做参数设置进去 */
    private Bitmap singleImg;//单张图片
    /**
     * Width and height stay 0 until set, so a view reading them must treat 0 as an unknown size.
     */
    private int singleImgWidth;//单张图片宽度
    private int singleImgHeight;//单张图片高度

    //回复列表
    private List<LiveCommentInfo> twoReplyVOS;

    /**
     * Returns the same Bitmap reference that was stored, so recycling it anywhere affects every
     * holder.
     */
    public Bitmap getSingleImg() {
        return singleImg;
    }
    public void setSingleImg(Bitmap singleImg) {
        this.singleImg = singleImg;
    }
    public int getSingleImgWidth() {
        return singleImgWidth;
    }
    public void setSingleImgWidth(int singleImgWidth) {
        this.singleImgWidth = singleImgWidth;
    }
    public int getSingleImgHeight() {
        return singleImgHeight;
    }
    public void setSingleImgHeight(int singleImgHeight) {
        this.singleImgHeight = singleImgHeight;
    }
    public List<String> getMiniImgs() {
        return miniImgs;
    }
    public void setMiniImgs(List<String> miniImgs) {
        this.miniImgs = miniImgs;
    }
    /**
     * Returns the stored list itself, so adding replies to it changes this comment's replies
     * directly; it is null until setTwoReplyVOS is called.
     */
    public List<LiveCommentInfo> getTwoReplyVOS() {
        return twoReplyVOS;
    }
    public void setTwoReplyVOS(List<LiveCommentInfo> twoReplyVOS) {
        this.twoReplyVOS = twoReplyVOS;
    }
    public String getCommentContent() {
        return commentContent;
    }
    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
    public List<String> getCommentImgs() {
        return commentImgs;
    }
    public void setCommentImgs(List<String> commentImgs) {
        this.commentImgs = commentImgs;
    }
    public String getCommentLikeId() {
        return commentLikeId;
    }
    public void setCommentLikeId(String commentLikeId) {
        this.commentLikeId = commentLikeId;
    }
    /**
     * The counts here are long, unlike the int counts in LiveSliceLikeCommentNumInfo.
     */
    public long getCommentLikeNums() {
        return commentLikeNums;
    }
    public void setCommentLikeNums(long commentLikeNums) {
        this.commentLikeNums = commentLikeNums;
    }
    public long getCommentNums() {
        return commentNums;
    }
    public void setCommentNums(long commentNums) {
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
}
