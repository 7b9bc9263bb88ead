/*
 * Event-type names for log records; each constant's value is its name without any Event_ prefix.
 */
package net.vellarex.club.commonsls.event;

public interface LogEvent {
    String Event_Start = "Start";
    String Event_End = "End";
    String Event_EnterPage = "EnterPage";
    String Event_Exposure = "Exposure";
    String Event_Click = "Click";
    String Event_Praise = "Praise";
    String Event_Install = "Install";
    String Event_Register = "Register";
    String Event_Login = "Login";
    String Other = "Other";
}
