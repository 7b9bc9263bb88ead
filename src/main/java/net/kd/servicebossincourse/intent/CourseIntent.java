/*
 * Holds intent extra keys for course pages. Each key is built by IntentKeyFactory from this
 * interface and the constant's own name, so no two keys are created from the same name argument.
 */
package net.kd.servicebossincourse.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface CourseIntent {
    String Course_Location_Kind_Id = IntentKeyFactory.create(CourseIntent.class, "Course_Location_Kind_Id");
    String Course_Kind_Id = IntentKeyFactory.create(CourseIntent.class, "Course_Kind_Id");
    String Course_Id = IntentKeyFactory.create(CourseIntent.class, "Course_Id");
    String Course_Catalogue_List = IntentKeyFactory.create(CourseIntent.class, "Course_Catalogue_List");
}
