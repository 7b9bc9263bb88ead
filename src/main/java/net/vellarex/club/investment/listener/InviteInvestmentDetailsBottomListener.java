/*
 * Four no-argument callbacks that an implementer receives for bottom-action events.
 */
package net.vellarex.club.investment.listener;

public interface InviteInvestmentDetailsBottomListener {
    // 去报名
    void toSignUp();
    void onUnderway();
    void registrationRejected();
    void goApplyDetails();
}
