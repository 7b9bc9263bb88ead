/*
 * Holds two string fields, tarId and tarType, both null until assigned. The class has no other
 * behavior.
 */
package net.vellarex.club.commonhome.bean;

public class HomeExceptListInfo {
    /**
     * tarId : e38b93f1-ffd7-2b70-b20b-77fc9c0ffc97
     * tarType : 3
     */

    private String tarId;
    private String tarType;

    public String getTarId() {
        return tarId;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }
}
