/*
 * Holds one node of a region tree: value and label strings, two independent flags, and a children
 * list of this same type, shaped like the industry tree.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.util.List;

public class SupplyDemandRegionInfo {
    /**
     * There is no setter, so this stays null unless filled by reflection; check it before
     * recursing.
     */
    private List<SupplyDemandRegionInfo> children;
    private boolean clicked;
    private String value;
    private boolean selected;
    private String label;

    public List<SupplyDemandRegionInfo> getChildren() {
        return children;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
