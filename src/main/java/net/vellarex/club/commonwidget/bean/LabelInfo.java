/*
 * A mutable pair of label text and a name. Both are nullable Strings stored without checks.
 */
package net.vellarex.club.commonwidget.bean;

/**
 * 标签
 */
public class LabelInfo {
    private String labelText;
    private String name;

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
