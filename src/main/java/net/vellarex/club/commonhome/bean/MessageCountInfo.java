/*
 * Holds a single integer count that is 0 until assigned.
 */
package net.vellarex.club.commonhome.bean;

public class MessageCountInfo {
    public int count;
}
