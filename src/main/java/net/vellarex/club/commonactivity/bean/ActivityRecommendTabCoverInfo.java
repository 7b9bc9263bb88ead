/*
 * Holds only an empty static nested class with no fields or methods.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityRecommendTabCoverInfo {
    public static class ChannelQueryListVOInfo {
    }
}
