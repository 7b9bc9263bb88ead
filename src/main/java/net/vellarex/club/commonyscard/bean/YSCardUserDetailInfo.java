/*
 * Declares a class with no members, so its instances carry no data.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardUserDetailInfo {
}
