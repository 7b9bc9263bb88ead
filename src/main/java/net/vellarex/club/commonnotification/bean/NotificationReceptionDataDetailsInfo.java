/*
 * Serializable, read-only record of a name, a showDoubt flag, and two value and label pairs (left
 * with leftName, right with rightName); every field is a String except the flag.
 */
package net.vellarex.club.commonnotification.bean;

import java.io.Serializable;

public class NotificationReceptionDataDetailsInfo implements Serializable {
    private String name;
    /**
     * Defaults to false when not assigned.
     */
    private boolean showDoubt;
    private String left;
    private String leftName;
    private String right;
    private String rightName;

    public String getName() {
        return name;
    }

    public boolean isShowDoubt() {
        return showDoubt;
    }

    public String getLeft() {
        return left;
    }

    public String getLeftName() {
        return leftName;
    }

    public String getRight() {
        return right;
    }

    public String getRightName() {
        return rightName;
    }
}
