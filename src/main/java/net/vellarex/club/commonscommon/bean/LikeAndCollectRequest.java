/*
 * Carries three values, a status, a target id and a type, which the constructor sets together.
 * They can be read through either the public fields or the accessors.
 */
package net.vellarex.club.commonscommon.bean;

public class LikeAndCollectRequest {
    public int status;
    public String tarId;
    public int type;
    /**
     * These type codes are plain ints, and the field accepts any int, so nothing limits type to
     * these values.
     */
    public static final int Type_1 = 1;
    public static final int Type_2 = 2;
    public static final int Type_3 = 3;
    public static final int Type_4 = 4;
    public static final int Type_5 = 5;
    public static final int Type_6 = 6;
    public static final int Type_7 = 7;
    public static final int Type_8 = 8;//微站
    public static final int Type_9 = 9;
    public static final int Type_10 = 10;
    public static final int Type_11 = 11;
    public static final int Type_12 = 12;

    /**
     * 图文直播
     */
    public static final int Type_Picture_Live = 2000;
    public static final int Cancel_Type = 0;
    public static final int Confirm_Type = 1;

    /**
     * status and type are both int, so swapping them still compiles. For example, new
     * LikeAndCollectRequest(Confirm_Type, id, Type_8) gives status 1 and type 8.
     */
    public LikeAndCollectRequest(int status, String tarId, int type) {
        this.status = status;
        this.tarId = tarId;
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTarId() {
        return tarId;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
