/*
 * Holds the single log tag used by this network library's loggers.
 */
package net.kd.librarynetwork.data;

public interface LogTags {

    String Tag = "library-network";

}
