/*
 * Holds an industry entry with code, lbmc and two flags, plus a one-level list of ChildDTO entries
 * that carry their own code, lbmc and selected flag. Unlike the parent, ChildDTO has setters for
 * all three of its fields and implements Serializable, so callers can build or edit a child. The
 * parent's selected flag is not derived from its children.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.io.Serializable;
import java.util.List;

public class SupplyUserIndustryLabelInfo {
    private boolean clicked;
    /**
     * There is no setter, so this stays null unless filled by reflection.
     */
    private List<SupplyUserIndustryLabelInfo.ChildDTO> child;
    private String code;
    private boolean selected;
    private String lbmc;

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public List<SupplyUserIndustryLabelInfo.ChildDTO> getChild() {
        return child;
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

    public static class ChildDTO implements Serializable {
        private String code;
        private String lbmc;
        private boolean selected;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLbmc() {
            return lbmc;
        }

        public void setLbmc(String lbmc) {
            this.lbmc = lbmc;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
