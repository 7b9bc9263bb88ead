/*
 * Defines one notify event action key, built by EventActionFactory.createNotify, for course
 * purchase.
 */
package net.vellarex.club.commoncourse.event;

import net.kd.baseevent.util.EventActionFactory;

public interface CourseEvent {

    //Course details, buy
    String Course_Details_Buy = EventActionFactory.createNotify(CourseEvent.class, "Course_Details_Buy");

}
