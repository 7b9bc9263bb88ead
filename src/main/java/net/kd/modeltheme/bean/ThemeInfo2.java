/*
 * Serializable theme record with an id, name, priority, start and end times, and an array of
 * StyleInfo styles.
 */
package net.kd.modeltheme.bean;

import java.io.Serializable;

public class ThemeInfo2 implements Serializable {

    public long id;
    public String name;
    public long priority;
    public long startTime;
    public long endTime;
    public StyleInfo[] styles;
}
