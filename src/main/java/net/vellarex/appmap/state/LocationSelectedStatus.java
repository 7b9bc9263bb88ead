/*
 * Integer constants marking whether a location entry is selected (1) or not (0).
 */
package net.vellarex.appmap.state;

public class LocationSelectedStatus {
    /**
     * 未选中
     */
    public static final int UNSELECTED = 0;
    /**
     * 已选中
     */
    public static final int SELECTED = 1;

}
