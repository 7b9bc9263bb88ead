/*
 * Serializable wrapper for one label string; with no serialVersionUID, Java derives one from the
 * class shape.
 */
package net.vellarex.club.commonactivity.bean;

import java.io.Serializable;

public class ActivityLabelInfo implements Serializable {
    private String label;

    public String getLabel() {
        return label;
    }
}
