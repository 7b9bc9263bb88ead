package net.vellarex.club.commonactivity.bean;

public class ActivityLabelInfo {
    private String label;

    public String getLabel() {
        return label;
    }
}
