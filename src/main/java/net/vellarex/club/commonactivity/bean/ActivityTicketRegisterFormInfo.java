/*
 * Groups the real-name participants, ticket, activity and address data for a ticket registration
 * form as public fields with no accessors.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class ActivityTicketRegisterFormInfo {
    public List<ActivityRealNameParticipantInfo> realNameParticipants;
    public ActivityNewInfo.TicketInfo ticketsVO;
    public ActivityFormRegister.ActivityInfoBean activityInfo;
    public ActivityFormRegister.AddressInfoBean addressInfo;
}
