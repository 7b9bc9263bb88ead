/*
 * Plain data holder pairing an api string with a source string.
 */
package net.kd.librarynetwork.bean;

public class SourceBean {

    public String api;
    public String source;
}
