/*
 * Holds sign-in related activity data: the activity and its chamber by id and name, the type, list
 * image, seating, and the extra seat and extra sign-in values. It also holds a nested UserVOInfo
 * for a user. All values are Strings or lists of Strings with unchecked getters and setters, so
 * counts arrive as text and callers must parse them.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class ActivitySignPrefixInfo {

    private String activityId;
    private String activityName;
    private String activityType;
    private String chamberId;
    private String chamberName;
    /**
     * Stored as a String rather than a boolean or number, so callers decide how to read the text;
     * nothing here converts it.
     */
    private String extraSeat;
    private String extraSignin;
    private String listImage;
    private String seating;
    private UserVOInfo userVO;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getChamberId() {
        return chamberId;
    }

    public void setChamberId(String chamberId) {
        this.chamberId = chamberId;
    }

    public String getChamberName() {
        return chamberName;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public String getExtraSeat() {
        return extraSeat;
    }

    public void setExtraSeat(String extraSeat) {
        this.extraSeat = extraSeat;
    }

    public String getExtraSignin() {
        return extraSignin;
    }

    public void setExtraSignin(String extraSignin) {
        this.extraSignin = extraSignin;
    }

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String getSeating() {
        return seating;
    }

    public void setSeating(String seating) {
        this.seating = seating;
    }

    public UserVOInfo getUserVO() {
        return userVO;
    }

    public void setUserVO(UserVOInfo userVO) {
        this.userVO = userVO;
    }

    /**
     * Static, so it can be built without an ActivitySignPrefixInfo; it stays null in the outer
     * object until setUserVO is called.
     */
    public static class UserVOInfo {

        /**
         * allSeated and seated are separate lists held by reference; their setters store the given
         * list without copying, so later changes to that list show through the getters.
         */
        private List<String> allSeated;
        private String lastTimeTurnout;
        private String name;
        /**
         * Like lastTimeTurnout and subscribeTotal, this is text with no parsing or range check
         * here.
         */
        private String residueTurnout;
        private List<String> seated;
        private String subscribeTotal;
        private String wxUserId;

        public List<String> getAllSeated() {
            return allSeated;
        }

        public void setAllSeated(List<String> allSeated) {
            this.allSeated = allSeated;
        }

        public String getLastTimeTurnout() {
            return lastTimeTurnout;
        }

        public void setLastTimeTurnout(String lastTimeTurnout) {
            this.lastTimeTurnout = lastTimeTurnout;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResidueTurnout() {
            return residueTurnout;
        }

        public void setResidueTurnout(String residueTurnout) {
            this.residueTurnout = residueTurnout;
        }

        public List<String> getSeated() {
            return seated;
        }

        public void setSeated(List<String> seated) {
            this.seated = seated;
        }

        public String getSubscribeTotal() {
            return subscribeTotal;
        }

        public void setSubscribeTotal(String subscribeTotal) {
            this.subscribeTotal = subscribeTotal;
        }

        public String getWxUserId() {
            return wxUserId;
        }

        public void setWxUserId(String wxUserId) {
            this.wxUserId = wxUserId;
        }
    }
}
