/*
 * Carries one host's key, display name, id, logo, number and follow state. The constructor fills
 * all six fields in one call, and the setters change them afterwards.
 */
package net.vellarex.club.commonysh.bean;

/**
 * desc   : 企业/商会主持人
 */
public class CommonHostInfo {

    private String ckey;
    private String ckeyName;
    private String id;
    private String chamberLogo;
    private String chamberNum;

    /**
     * Follow state as a boolean; its accessors are isFollowStatu and setFollowStatu, matching the
     * field's spelling.
     */
    private boolean followStatu;


    /**
     * Arguments follow the field order. The five strings sit next to each other, so swapping two
     * of them still compiles but mislabels the data.
     */
    public CommonHostInfo(String ckey, String ckeyName, String id, String chamberLogo, String chamberNum, boolean followStatu) {
        this.ckey = ckey;
        this.ckeyName = ckeyName;
        this.id = id;
        this.chamberLogo = chamberLogo;
        this.chamberNum = chamberNum;
        this.followStatu = followStatu;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getCkeyName() {
        return ckeyName;
    }

    public void setCkeyName(String ckeyName) {
        this.ckeyName = ckeyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChamberLogo() {
        return chamberLogo;
    }

    public void setChamberLogo(String chamberLogo) {
        this.chamberLogo = chamberLogo;
    }

    public String getChamberNum() {
        return chamberNum;
    }

    public void setChamberNum(String chamberNum) {
        this.chamberNum = chamberNum;
    }

    public boolean isFollowStatu() {
        return followStatu;
    }

    public void setFollowStatu(boolean followStatu) {
        this.followStatu = followStatu;
    }
}
