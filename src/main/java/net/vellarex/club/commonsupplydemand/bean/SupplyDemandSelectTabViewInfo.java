/*
 * View state for one selectable tab: its position, title and two flags. The no-argument
 * constructor leaves position 0, both flags false and title null.
 */
package net.vellarex.club.commonsupplydemand.bean;

public class SupplyDemandSelectTabViewInfo {
    public int position;
    public boolean isSelect;
    public boolean isPup;
    public String title;

    public SupplyDemandSelectTabViewInfo(int position, boolean isSelect, boolean isPup, String title) {
        this.position = position;
        this.isSelect = isSelect;
        this.isPup = isPup;
        this.title = title;
    }

    public SupplyDemandSelectTabViewInfo() {
    }
}
