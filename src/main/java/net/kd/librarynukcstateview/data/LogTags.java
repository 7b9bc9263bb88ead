/*
 * Declares one shared string constant, Tag, as an interface field.
 */
package net.kd.librarynukcstateview.data;

public interface LogTags {
    String Tag = "-library-nukcstateview";
}
