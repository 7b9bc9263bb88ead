/*
 * Declares one notify event action, built by EventActionFactory, for updates to the course
 * catalogue location.
 */
package net.kd.servicebossincourse.event;

import net.kd.baseevent.util.EventActionFactory;

public interface CourseEvent {
    String Course_Update_Catalogue_Locate = EventActionFactory.createNotify(CourseEvent.class, "Course_Update_Catalogue_Locate");
}
