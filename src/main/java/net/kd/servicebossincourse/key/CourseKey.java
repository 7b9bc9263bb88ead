package net.kd.servicebossincourse.key;

/**
 * Description:本地持久化key
 */
public interface CourseKey {
}
