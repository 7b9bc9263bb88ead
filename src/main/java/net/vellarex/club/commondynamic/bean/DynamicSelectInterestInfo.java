/*
 * Models a selectable interest label with an identifier, a label id, label text and a select flag
 * that callers can toggle through its setter.
 */
package net.vellarex.club.commondynamic.bean;

public class DynamicSelectInterestInfo {
    private boolean select;
    private String identifier;
    private String labelId;
    private String label;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * labelId can be written but has no getter here, while identifier can be read but not written.
     */
    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
