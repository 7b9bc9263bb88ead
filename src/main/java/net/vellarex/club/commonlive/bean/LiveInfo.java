/*
 * Serializable description of one live or video item: ids, cover, name, url, type, liveStatus and
 * duration, plus nested Chamber, LiveSliceCollectionVO and MlChannelRoleSpeakerVO records. Most
 * fields have only getters. The flags curr, compilation, needRefreshFollow, follow and
 * followChamber, and the counters like, comments and virtualLikes, also have setters, so a caller
 * can change them on the same object.
 */
package net.vellarex.club.commonlive.bean;

import java.io.Serializable;

public class LiveInfo implements Serializable {
    private String id;
    /**
     * Defaults to false and changes only through setCurr.
     */
    private boolean curr;
    private String cover;
    private String name;
    /**
     * Null when absent; check it before reading its name or id.
     */
    private LiveInfo.LiveSliceCollectionVO liveSliceCollectionVO;
    private int sort;
    private boolean compilation;
    private boolean needRefreshFollow;
    /**
     * A ckey also sits on the nested Chamber, and nothing here keeps the two in step.
     */
    private String ckey;
    /**
     * followChamber and follow are separate flags with their own setters, and changing one leaves
     * the other as it was.
     */
    private boolean followChamber;
    private String channelId;
    private boolean follow;
    private String type;
    private String channelIntroduce;
    private String liveStatus;
    /**
     * Kept as a String, unlike the numeric comments and virtualLikes, so callers must parse it to
     * count with it.
     */
    private String like;
    /**
     * comments is an int and virtualLikes a long; both default to 0 when not filled.
     */
    private int comments;
    private long virtualLikes;
    private String videoPoolId;
    private String url;
    private LiveInfo.Chamber chamber;
    private LiveInfo.MlChannelRoleSpeakerVO mlChannelRoleSpeakerVO;
    private String activityId;
    /**
     * A long that defaults to 0 when not filled.
     */
    private long duration;

    public String getId() {
        return id;
    }

    public boolean isCurr() {
        return curr;
    }

    public void setCurr(boolean curr) {
        this.curr = curr;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public LiveInfo.LiveSliceCollectionVO getLiveSliceCollectionVO() {
        return liveSliceCollectionVO;
    }

    public int getSort() {
        return sort;
    }

    public boolean isCompilation() {
        return compilation;
    }

    public void setCompilation(boolean compilation) {
        this.compilation = compilation;
    }

    public boolean isNeedRefreshFollow() {
        return needRefreshFollow;
    }

    public void setNeedRefreshFollow(boolean needRefreshFollow) {
        this.needRefreshFollow = needRefreshFollow;
    }

    public String getCkey() {
        return ckey;
    }

    public boolean isFollowChamber() {
        return followChamber;
    }

    public void setFollowChamber(boolean followChamber) {
        this.followChamber = followChamber;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getType() {
        return type;
    }

    public String getChannelIntroduce() {
        return channelIntroduce;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public long getVirtualLikes() {
        return virtualLikes;
    }

    public void setVirtualLikes(long virtualLikes) {
        this.virtualLikes = virtualLikes;
    }

    public String getVideoPoolId() {
        return videoPoolId;
    }

    public String getUrl() {
        return url;
    }

    public LiveInfo.Chamber getChamber() {
        return chamber;
    }

    public LiveInfo.MlChannelRoleSpeakerVO getMlChannelRoleSpeakerVO() {
        return mlChannelRoleSpeakerVO;
    }

    public String getActivityId() {
        return activityId;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Holds systemLogo, name and ckey, with getters only.
     */
    public static class Chamber implements Serializable {
        private String systemLogo;
        private String name;
        private String ckey;

        public String getSystemLogo() {
            return systemLogo;
        }

        public String getName() {
            return name;
        }

        public String getid() {
            return null;
        }

        public String getCkey() {
            return ckey;
        }
    }

    /**
     * Holds name, liveSliceCollectionId and the hasCollection flag; the flag's getter is
     * getHasCollection, not an is-prefixed one.
     */
    public static class LiveSliceCollectionVO implements Serializable {
        private String name;
        private String liveSliceCollectionId;
        private boolean hasCollection;

        public String getName() {
            return name;
        }

        public String getLiveSliceCollectionId() {
            return liveSliceCollectionId;
        }

        public boolean getHasCollection() {
            return hasCollection;
        }
    }

    /**
     * Holds avatar and nickname, with getters only.
     */
    public static class MlChannelRoleSpeakerVO implements Serializable {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
