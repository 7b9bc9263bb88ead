/*
 * Cache key for course search history, built from this interface and a name.
 */
package net.vellarex.club.commonscommon.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface CourseKeys {
    /**
     * 课程搜索历史
     */
    String Course_Search_History = CacheKeyFactory.create(CourseKeys.class, "Course_Search_History");
}
