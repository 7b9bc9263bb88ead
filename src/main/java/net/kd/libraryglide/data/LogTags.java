/*
 * Declares one shared string constant, Tag, as an interface field.
 */
package net.kd.libraryglide.data;

public interface LogTags {
    String Tag = "-library-glide";
}
