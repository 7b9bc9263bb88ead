package net.vellarex.club.commonactivity.bean;

public class ActivityTicketOrderInfo {
}
