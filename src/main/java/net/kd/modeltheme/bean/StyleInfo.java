/*
 * Serializable style holder: normal and selected icon lists and font sizes, plus a color and an
 * icon.
 */
package net.kd.modeltheme.bean;

import java.io.Serializable;

public class StyleInfo implements Serializable {
    public String[] icons;
    public String[] selIcons;
    public String color;
    public String icon;
    public int fontSize;
    public int selFontSize;
}
