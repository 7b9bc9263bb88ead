/*
 * ARouter provider interface through which other modules ask the course module to send a T130
 * click log for a course.
 */
package net.vellarex.club.commoncourse.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface ICourseProvider extends IProvider {
    void sendT130ClickLog(String courseId,String courseName);
}
