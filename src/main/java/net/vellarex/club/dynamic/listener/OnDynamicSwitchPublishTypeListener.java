/*
 * Callbacks reporting a publish-type switch, true for image-text, and setting the residue degree
 * count.
 */
package net.vellarex.club.dynamic.listener;

public interface OnDynamicSwitchPublishTypeListener {
    void onSwitch(boolean isImageTextDynamic);

    void setResidueDegree(int residueDegree);
}
