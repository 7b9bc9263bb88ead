/*
 * Holds string constants naming the before-login upstream event and its id.
 */
package net.vellarex.club.commonysh.uslink;

//上游事件
public class USLinkEvent {

    public interface Event{
        //登录之前事件
        String Login_Event = "beforeLogin";

    }

    public interface EventId {
        //登录之前事件Id
        String Login_Event_Id = "eve1001";

    }

}
