/*
 * Integer constants naming the four sides a refresh can come from.
 */
package net.kd.functionwidget.common.data;

public interface Refreshes {
  interface Direction{
    int Left = 0;
    int Top = 1;
    int Right = 2;
    int Bottom = 3;
  }
}
