/*
 * Describes a guest with account, portrait, identities, friend and limit flags and theme labels,
 * and also serves as a page of guests through totalPages and a list of this same type. The outer
 * object and each list element share one class, and nothing here separates page fields from guest
 * fields, so a reader must know which role an instance plays.
 */
package net.vellarex.club.commonsdep.bean;

import java.util.List;

public class SDEPGuestInfo {
    private String wxUserId;
    private boolean friendFlag;
    private String name;
    private String account;
    private String guestNumber;
    private boolean freeLimitStatus;
    private Integer totalPages;
    /**
     * Self-typed, so elements can themselves carry list and totalPages, and the structure may nest
     * to any depth.
     */
    private List<SDEPGuestInfo> list;
    private String portrait;
    private String identities;
    private List<SDEPGuestInfo.ThemeListDTO> themeList;
    private String content;

    public String getWxUserId() {
        return wxUserId;
    }

    public boolean isFriendFlag() {
        return friendFlag;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getGuestNumber() {
        return guestNumber;
    }

    public boolean isFreeLimitStatus() {
        return freeLimitStatus;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<SDEPGuestInfo> getList() {
        return list;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getIdentities() {
        return identities;
    }

    public List<SDEPGuestInfo.ThemeListDTO> getThemeList() {
        return themeList;
    }

    public String getContent() {
        return content;
    }

    /**
     * Each theme entry carries a secondThemeName and a parentThemeId, both as text.
     */
    public static class ThemeListDTO {
        private String secondThemeName;
        private String parentThemeId;

        public String getSecondThemeName() {
            return secondThemeName;
        }

        public String getParentThemeId() {
            return parentThemeId;
        }
    }
}
