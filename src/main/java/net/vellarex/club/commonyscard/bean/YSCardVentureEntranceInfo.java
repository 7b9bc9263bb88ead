/*
 * Carries one flag, false unless set, that tells callers whether to show an entrance.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardVentureEntranceInfo {
    private boolean showEntrance;

    public boolean isShowEntrance() {
        return showEntrance;
    }
}
