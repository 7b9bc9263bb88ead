/*
 * Seat request data covering whether the user joins the activity, the quota, the seats picked and
 * their names. Each value is a public field and is also wrapped by a getter and setter that read
 * and write that same field.
 */
package net.vellarex.club.commoninvestment.bean;

import java.util.ArrayList;

/**
 * pageName:邀请投资人
 * pageDes:申请加座 实体
 */
public class InviteInvesmentSeatNumberInfo {
    public boolean participateActivity;//是否参与活动
    public String subscribeTotal;//活动名额
    public String seating;//已挑选座位
    public ArrayList<String> seatName;//座位名称

    public boolean isParticipateActivity() {
        return participateActivity;
    }

    public void setParticipateActivity(boolean participateActivity) {
        this.participateActivity = participateActivity;
    }

    public String getSubscribeTotal() {
        return subscribeTotal;
    }

    public void setSubscribeTotal(String subscribeTotal) {
        this.subscribeTotal = subscribeTotal;
    }

    /**
     * Returns the field itself, so edits made by a caller change this object; it is null until
     * set.
     */
    public ArrayList<String> getSeatName() {
        return seatName;
    }

    public void setSeatName(ArrayList<String> seatName) {
        this.seatName = seatName;
    }

    public String getSeating() {
        return seating;
    }

    public void setSeating(String seating) {
        this.seating = seating;
    }
}
