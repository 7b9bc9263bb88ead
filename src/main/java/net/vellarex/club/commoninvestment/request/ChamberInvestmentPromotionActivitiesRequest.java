package net.vellarex.club.commoninvestment.request;

public class ChamberInvestmentPromotionActivitiesRequest {
}
