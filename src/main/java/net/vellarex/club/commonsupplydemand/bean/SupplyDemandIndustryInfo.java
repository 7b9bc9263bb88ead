/*
 * Holds one node of an industry tree: code and lbmc strings, two independent boolean flags, and a
 * child list of nodes of this same type.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.util.List;

public class SupplyDemandIndustryInfo {
    /**
     * There is no setter, so this stays null unless it is filled by reflection; code that walks
     * the tree should check for null before recursing.
     */
    private List<SupplyDemandIndustryInfo> child;
    private boolean clicked;
    private String code;
    private boolean selected;
    private String lbmc;

    public List<SupplyDemandIndustryInfo> getChild() {
        return child;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLbmc() {
        return lbmc;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }
}
