/*
 * Sends the Commit_Join_Chamber_Apply_Success event through EventManager and lets a receiver test
 * an incoming IEvent against that same constant.
 */
package net.vellarex.commonchamber.utils;

import net.kd.baseevent.IEvent;
import net.kd.libraryevent.EventManager;
import net.vellarex.commonchamber.event.ChamberEvent;

public class ChamberEvenUtils {
    public static void sendCommitJoinChamberApplySuccess() {
        EventManager.send(ChamberEvent.Commit_Join_Chamber_Apply_Success);
    }

    public static boolean isCommitJoinChamberApplySuccess(IEvent iEvent) {
        return iEvent.isIt(ChamberEvent.Commit_Join_Chamber_Apply_Success);
    }
}
