/*
 * Carries a card's identities in two lists, shown and not shown, with getters only and no setters
 * or constructor.
 */
package net.vellarex.club.commoncard.bean;

import java.util.List;

/**
 * 名片身份管理：展示的和不展示的身份
 */
public class CardIdentityInfo {
    private List<CardIdentityDisplayListInfo> showList;
    private List<CardIdentityDisplayListInfo> noShowList;

    /**
     * Returns the stored list itself, which is null until something sets the field.
     */
    public List<CardIdentityDisplayListInfo> getShowList() {
        return showList;
    }

    public List<CardIdentityDisplayListInfo> getNoShowList() {
        return noShowList;
    }
}
