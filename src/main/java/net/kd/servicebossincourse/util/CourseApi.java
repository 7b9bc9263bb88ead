/*
 * Returns the CourseApiImpl implementation supplied by the NetWorkManager singleton.
 */
package net.kd.servicebossincourse.util;

import net.kd.librarynetwork.NetWorkManager;
import net.kd.servicebossincourse.service.CourseApiImpl;

public class CourseApi {

    public static CourseApiImpl get() {
        return NetWorkManager.getInstance().getApi(CourseApiImpl.class);
    }

}
