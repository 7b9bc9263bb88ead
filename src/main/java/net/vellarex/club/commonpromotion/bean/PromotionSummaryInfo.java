package net.vellarex.club.commonpromotion.bean;

public class PromotionSummaryInfo {
    public CharSequence installCount;
    public CharSequence registerCount;
}
