/*
 * Serializable course category with an id and name; Tab_Titles_Size is a writable static shared by
 * every instance.
 */
package net.kd.modelbossincourse;

import java.io.Serializable;

public class CourseKindInfo implements Serializable {
    public static int Tab_Titles_Size = 2;

    public int courseKindId;
    public String name;
}
