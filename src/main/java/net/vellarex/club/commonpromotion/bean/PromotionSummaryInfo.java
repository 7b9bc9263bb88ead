/*
 * Install and register counts, held as public strings rather than numbers.
 */
package net.vellarex.club.commonpromotion.bean;

public class PromotionSummaryInfo {
    public String installCount;
    public String registerCount;
}
