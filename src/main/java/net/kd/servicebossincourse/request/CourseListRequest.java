/*
 * Page query for courses of one kind: the caller supplies the page number and page size.
 */
package net.kd.servicebossincourse.request;

public class CourseListRequest {

    public String courseKindId;
    public int limit;
    public int page;

    public CourseListRequest(String courseKindId, int limit, int page) {
        this.courseKindId = courseKindId;
        this.limit = limit;
        this.page = page;
    }

}
