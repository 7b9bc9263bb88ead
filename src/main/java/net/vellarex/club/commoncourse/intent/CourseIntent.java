/*
 * Defines keys for passing course data between screens through intents, each built by
 * IntentKeyFactory.create from an owner class and a name. The first three keys use this interface
 * as owner. The classification, label, list-name and module keys use
 * net.kd.servicebossincourse.intent.CourseIntent, a different interface with the same simple name,
 * so those keys are created under that interface rather than this one.
 */
package net.vellarex.club.commoncourse.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface CourseIntent {

    /**
     * The owner is this interface. The name string is lowercase "id" although the field is Id, so
     * code that rebuilds this key must copy the string, not the field name.
     */
    String Id = IntentKeyFactory.create(CourseIntent.class, "id");


    //course type
    String Type = IntentKeyFactory.create(CourseIntent.class, "Type");

    //Course details selected
    String Item = IntentKeyFactory.create(CourseIntent.class, "Item");

    /**********************************************************************************************************************/

    //class classification id
    String Course_Classification_Id = IntentKeyFactory.create(net.kd.servicebossincourse.intent.CourseIntent.class,
            "Course_Classification_Id");

    //course label id
    String Course_Label_Id = IntentKeyFactory.create(net.kd.servicebossincourse.intent.CourseIntent.class,
            "Course_Label_Id");

    //course label name
    String Course_Label_Name = IntentKeyFactory.create(net.kd.servicebossincourse.intent.CourseIntent.class,
            "Course_Label_Name");

    //A name for other class lists
    String Course_Other_List_Name = IntentKeyFactory.create(net.kd.servicebossincourse.intent.CourseIntent.class,
            "Course_Other_List_Name");

    /**********************************************************************************************************************/

    /**
     * Module: Courses
     */


    //class module id
    String Course_Module_Id = IntentKeyFactory.create(net.kd.servicebossincourse.intent.CourseIntent.class,
            "Course_Module_Id");

    //Logo of the class module
    String Course_Module_Logo = IntentKeyFactory.create(net.kd.servicebossincourse.intent.CourseIntent.class,
            "Course_Module_Logo");

    //course kind id
    String Course_Kind_Id = IntentKeyFactory.create(net.kd.servicebossincourse.intent.CourseIntent.class,
            "Course_Kind_Id");

}
