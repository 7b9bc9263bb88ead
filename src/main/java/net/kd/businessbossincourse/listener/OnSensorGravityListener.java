/*
 * Callback that receives an orientation code such as those CourseSensorUtils reports.
 */
package net.kd.businessbossincourse.listener;

public interface OnSensorGravityListener {
    void onChanged(int currentOrientation);
}
