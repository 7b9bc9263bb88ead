/*
 * Declares two notify event actions, built by EventActionFactory.createNotify with this interface
 * as owner: one for dismissing a dialog and one for updating income.
 */
package net.vellarex.club.commonwallet.event;

import net.kd.baseevent.util.EventActionFactory;

public interface WalletEvent {

    String Dismiss_Dialog = EventActionFactory.createNotify(WalletEvent.class, "Dismiss_Dialog");
    String Update_Income = EventActionFactory.createNotify(WalletEvent.class, "Update_Income");
}
