/*
 * Describes one listing entry with accessor pairs only: its id, title, creation time, read and
 * chat counts, status and type codes, image count, label names, closing reason and avatar. No
 * values are derived or checked.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

public class ChamberSupplyDemandListInfo {

    private String createdTs;
    /**
     * Both people counts are Strings while imgs is an int, so only imgs can be used in arithmetic
     * without parsing.
     */
    private String readPeopleNum;
    private String chatPeopleNum;
    /**
     * managerType, contentType, status and tarType are ints that default to 0, and no constants
     * for them are defined here. An unset code therefore reads the same as a real 0.
     */
    private int managerType;
    /**
     * This flag and hot are primitive booleans, so each reads false when unset.
     */
    private boolean chatStatus;
    /**
     * A nullable String that is separate from status; nothing here makes one depend on the other.
     */
    private String closeReason;
    private int contentType;
    private boolean hot;
    private String id;
    private int imgs;
    /**
     * May be null when no labels were set, so check it before iterating.
     */
    private List<String> lableNames;
    private int status;
    private int tarType;
    private String title;
    private String uavatar;

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    public String getReadPeopleNum() {
        return readPeopleNum;
    }

    public void setReadPeopleNum(String readPeopleNum) {
        this.readPeopleNum = readPeopleNum;
    }

    public String getChatPeopleNum() {
        return chatPeopleNum;
    }

    public void setChatPeopleNum(String chatPeopleNum) {
        this.chatPeopleNum = chatPeopleNum;
    }

    public int getManagerType() {
        return managerType;
    }

    public void setManagerType(int managerType) {
        this.managerType = managerType;
    }

    public boolean isChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(boolean chatStatus) {
        this.chatStatus = chatStatus;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImgs() {
        return imgs;
    }

    public void setImgs(int imgs) {
        this.imgs = imgs;
    }

    public List<String> getLableNames() {
        return lableNames;
    }

    public void setLableNames(List<String> lableNames) {
        this.lableNames = lableNames;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTarType() {
        return tarType;
    }

    public void setTarType(int tarType) {
        this.tarType = tarType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUavatar() {
        return uavatar;
    }

    public void setUavatar(String uavatar) {
        this.uavatar = uavatar;
    }
}
