/*
 * Mutable settings holder; its Boolean fields default to null and its ints to zero.
 */
package net.kd.librarylogger.bean;

public class LoggerConfig {
    public String globalTag;
    public Boolean showBorder;
    public int methodOffset;
    public Boolean printStack;
    public int stackDepth;
    public Boolean printThread;
}
