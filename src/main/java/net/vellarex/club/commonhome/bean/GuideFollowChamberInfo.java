/*
 * Empty class with no members; its only information is its type.
 */
package net.vellarex.club.commonhome.bean;

public class GuideFollowChamberInfo {
}
