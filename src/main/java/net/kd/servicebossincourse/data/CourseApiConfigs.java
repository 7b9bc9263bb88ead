/*
 * Holds a release flag, true by default, changed through a static setter.
 */
package net.kd.servicebossincourse.data;

public class CourseApiConfigs {
    private static boolean mIsRelease = true;

    public static void setIsRelease(boolean isRelease) {
        mIsRelease = isRelease;
    }
}
