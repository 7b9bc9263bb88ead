/*
 * Counts, flags and status values that drive the bottom buttons. Two constructors fill either the
 * full set for a detail view or the subset for a list item, and status and freeze codes are
 * exposed as int constants.
 */
package net.vellarex.club.commonsupplydemand.bean;

/**
 * 此类用于供需详情底部按钮显示信息
 */
public class SupplyDemandBottomViewInfo {
    /**
     * Values repeat across groups (1 and 2 each appear twice). Compare the freeze constants only
     * with freezeStatus and the others only with status, or unrelated states will match.
     */
    public static final int Success_Status = 1;//审核成功状态
    public static final int Freeze_Status = 2;//冻结状态
    public static final int Un_Freeze_Status = 1;//取消冻结状态
    public static final int Close_Expire_Status = 2;//关闭状态 过期
    public static final int Close_Success_Status = 3;//关闭状态 撮合成功
    public static final int Close_Finish_Status = 4;//关闭状态 主动关闭
    public String id;
    public int likeNum;
    public int shareNum;
    public int sharePeopleNum;
    public int collectNum;
    public int repostPeopleNum;
    public int status;//状态
    public int freezeStatus;//1未冻结 2已冻结
    public int chatPeopleNum;//直接沟通
    public String title;//标题
    public boolean like;//是否喜欢
    public boolean collect;//是否收藏
    public boolean isSelf;//是否本人的推荐信息


    /**
     * Argument order differs from field order: like, collect and isSelf come before freezeStatus,
     * chatPeopleNum and title. Callers must match the signature position by position.
     */
    public SupplyDemandBottomViewInfo(String id, int likeNum, int shareNum, int sharePeopleNum, int collectNum, int repostPeopleNum, int status, boolean like, boolean collect, boolean isSelf, int freezeStatus, int chatPeopleNum, String title) {
        this.id = id;
        this.likeNum = likeNum;
        this.shareNum = shareNum;
        this.sharePeopleNum = sharePeopleNum;
        this.collectNum = collectNum;
        this.repostPeopleNum = repostPeopleNum;
        this.status = status;
        this.like = like;
        this.collect = collect;
        this.isSelf = isSelf;
        this.freezeStatus = freezeStatus;
        this.chatPeopleNum = chatPeopleNum;
        this.title = title;
    }

    //此类用于供需列表底部分享，收藏按钮显示信息
    public SupplyDemandBottomViewInfo(String id, int shareNum, int sharePeopleNum, int collectNum, int status, boolean collect, String title) {
        // Fields this constructor skips keep Java defaults: likeNum, repostPeopleNum and
        // chatPeopleNum are 0, like and isSelf are false, and freezeStatus is 0, which matches
        // neither freeze constant.
        this.id = id;
        this.shareNum = shareNum;
        this.sharePeopleNum = sharePeopleNum;
        this.collectNum = collectNum;
        this.status = status;
        this.collect = collect;
        this.title = title;
    }
}
