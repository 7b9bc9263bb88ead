/*
 * Implements the course provider interface with an empty init and forwards T130 clicks to
 * CourseLogUtils, with cpName passed as the extra parameter.
 */
package net.vellarex.club.course.provider;

import android.content.Context;

import net.vellarex.club.commoncourse.provider.ICourseProvider;
import net.vellarex.club.course.utils.CourseLogUtils;

public class CourseProvider implements ICourseProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void sendT130ClickLog(String id, String cpName) {
        CourseLogUtils.sendT130ClickLog(id, cpName);
    }
}
