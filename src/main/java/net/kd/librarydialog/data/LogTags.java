/*
 * Supplies one shared tag string; interface fields are implicitly public, static and final.
 */
package net.kd.librarydialog.data;

public interface LogTags {
    String Tag = "library-dialog";
}
