/*
 * Marks a load-more entry for a recommendation list by its type and a show flag.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityRecommendListLoadMoreInfo {

    public static final int On_Live = 1;


    public static final int On_Apply = 2;
    public static final int On_Playback = 3;

    /**
     * A plain int: the setter accepts any value, not only 1, 2 or 3, and the field defaults to 0.
     */
    private int loadMoreType;
    private boolean showState;

    public int getLoadMoreType() {
        return loadMoreType;
    }

    public void setLoadMoreType(int loadMoreType) {
        this.loadMoreType = loadMoreType;
    }

    public boolean isShowState() {
        return showState;
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }
}
