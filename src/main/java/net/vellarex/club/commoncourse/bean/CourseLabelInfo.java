/*
 * Pairs a course label's text with a color held as a raw int, which reads 0 when unset.
 */
package net.vellarex.club.commoncourse.bean;

public class CourseLabelInfo {
    private String labelName;
    private int labelColor;

    public String getLabelName() {
        return labelName;
    }

    public int getLabelColor() {
        return labelColor;
    }
}
