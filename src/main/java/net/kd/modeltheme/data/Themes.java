/*
 * Type values that ThemeInfo compares its type field against.
 */
package net.kd.modeltheme.data;

public interface Themes {
    String Type_Force = "force";
    String Type_Default = "default";
}
