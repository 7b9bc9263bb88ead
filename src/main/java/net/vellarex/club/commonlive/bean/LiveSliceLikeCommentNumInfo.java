/*
 * Holds the like state and the comment and like counts for one live slice, using plain getters and
 * setters with no checks; the values default to false and 0.
 */
package net.vellarex.club.commonlive.bean;

public class LiveSliceLikeCommentNumInfo {
    //是否已点赞
    private boolean myLike;
    //评论数量
    private int commentNum;
    //点赞数量
    private int likeNum;

    public boolean isMyLike() {
        return myLike;
    }
    public void setMyLike(boolean myLike) {
        this.myLike = myLike;
    }
    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
