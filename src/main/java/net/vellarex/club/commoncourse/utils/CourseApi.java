/*
 * Hands callers the CourseApiService implementation, asking the NetWorkManager singleton for it on
 * each call.
 */
package net.vellarex.club.commoncourse.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commoncourse.service.CourseApiService;

public class CourseApi {
    public static CourseApiService get() {
        return (CourseApiService) NetWorkManager.getInstance().getApi(CourseApiService.class);
    }
}
